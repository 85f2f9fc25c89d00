// Stand-in for the game's game-state change packet (engine class not in this program): a state number and its value;
// the client's visitor hears it as the state packet.
package unnamed;

import java.io.IOException;

public class ExperienceStatus extends StatePacket {
    private int state;
    private float value;

    public ExperienceStatus() {
    }

    public ExperienceStatus(int state, float value) {
        this.state = state;
        this.value = value;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.state = buf.readUnsignedByte();
        this.value = buf.readFloat();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeByte(this.state);
        buf.writeFloat(this.value);
    }

    public int getState() {
        return this.state;
    }

    public float getValue() {
        return this.value;
    }
}
