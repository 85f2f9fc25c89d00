// Stand-in for the game's explosion packet (engine class not in this program): the push an explosion gives the player.
package unnamed;

import java.io.IOException;

public class ExplosionPacket implements PacketSerializer {
    public float motionX;
    public float motionY;
    public float motionZ;

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // The game's packet sends the position, strength and blocks ahead of the push.
        this.motionX = buf.readFloat();
        this.motionY = buf.readFloat();
        this.motionZ = buf.readFloat();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeFloat(this.motionX);
        buf.writeFloat(this.motionY);
        buf.writeFloat(this.motionZ);
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }
}
