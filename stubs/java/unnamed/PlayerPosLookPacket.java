// Stand-in for the game's player position packet (engine class not in this program): where the server puts a player, and which parts are relative.
package unnamed;

import java.io.IOException;
import java.util.EnumSet;
import java.util.Set;

/**
 * Where the server puts a player: three doubles, two floats, then one byte whose bit n marks the
 * flag with ordinal n as relative, so X with Y_ROT packs to 1 + 8 = 9.
 */
public class PlayerPosLookPacket implements PacketSerializer {
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    private Set<EnumFlags> flags;

    public PlayerPosLookPacket() {
    }

    public PlayerPosLookPacket(double x, double y, double z, float yaw, float pitch, Set<EnumFlags> flags) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.flags = flags;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.yaw = buf.readFloat();
        this.pitch = buf.readFloat();
        this.flags = EnumFlags.unpack(buf.readUnsignedByte());
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeFloat(this.yaw);
        buf.writeFloat(this.pitch);
        buf.writeByte(EnumFlags.pack(this.flags));
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }

    /** A coordinate that is relative to where the player stands; one bit each. */
    public static enum EnumFlags {
        X,
        Y,
        Z,
        Y_ROT,
        X_ROT;

        public static Set<EnumFlags> unpack(int mask) {
            Set<EnumFlags> set = EnumSet.noneOf(EnumFlags.class);
            for (EnumFlags flag : values()) {
                if ((mask & 1 << flag.ordinal()) != 0) {
                    set.add(flag);
                }
            }
            return set;
        }

        public static int pack(Set<EnumFlags> set) {
            int mask = 0;
            for (EnumFlags flag : set) {
                mask |= 1 << flag.ordinal();
            }
            return mask;
        }
    }
}
