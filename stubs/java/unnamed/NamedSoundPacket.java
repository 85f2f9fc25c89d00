// Stand-in for the game's named sound packet (engine class not in this program): a sound name played at a point with a volume and pitch.
package unnamed;

import java.io.IOException;

public class NamedSoundPacket implements PacketSerializer {
    private String soundName;
    private double x;
    private double y;
    private double z;
    private float volume;
    private float pitch;

    public NamedSoundPacket() {
    }

    public NamedSoundPacket(String soundName, double x, double y, double z, float volume, float pitch) {
        this.soundName = soundName;
        this.x = x;
        this.y = y;
        this.z = z;
        this.volume = volume;
        this.pitch = pitch;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.soundName = buf.readString(256);
        // The game writes the point as ints in eighths of a block and the pitch as one byte.
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.volume = buf.readFloat();
        this.pitch = buf.readFloat();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(this.soundName);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeFloat(this.volume);
        buf.writeFloat(this.pitch);
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }
}
