// Stand-in for the game's entity velocity packet (engine class not in this program): an entity's id and its motion in 1/8000 blocks a tick.
package unnamed;

import java.io.IOException;

public class MotionPacket implements PacketSerializer {
    private int entityId;
    public int motionX;
    public int motionY;
    public int motionZ;

    public MotionPacket() {
    }

    public MotionPacket(int entityId, double motionX, double motionY, double motionZ) {
        this.entityId = entityId;
        // No limit here, unlike the game's packet, which first clamps each motion to -3.9..3.9 so
        // the scaled value fits a short.
        this.motionX = (int) (motionX * 8000.0D);
        this.motionY = (int) (motionY * 8000.0D);
        this.motionZ = (int) (motionZ * 8000.0D);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.entityId = buf.readVarInt();
        this.motionX = buf.readShort();
        this.motionY = buf.readShort();
        this.motionZ = buf.readShort();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.entityId);
        buf.writeShort(this.motionX);
        buf.writeShort(this.motionY);
        buf.writeShort(this.motionZ);
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getMotionX() {
        return this.motionX;
    }

    public int getMotionY() {
        return this.motionY;
    }

    public int getMotionZ() {
        return this.motionZ;
    }
}
