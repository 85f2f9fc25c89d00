// Stand-in for the game's title packet (engine class not in this program): shows, times, clears or resets the title on a player's screen.
package unnamed;

import java.io.IOException;

/**
 * Writes a title command as its type's index, then a chat message only for TITLE or SUBTITLE, or
 * the fade-in, display and fade-out times only for TIMES; CLEAR and RESET carry the type alone,
 * and read expects the same order.
 */
public class ServerPacket implements PacketSerializer {
    private Type type;
    private ChatComponent message;
    private int fadeInTime;
    private int displayTime;
    private int fadeOutTime;

    public ServerPacket() {
    }

    public ServerPacket(int fadeInTime, int displayTime, int fadeOutTime) {
        this.type = Type.TIMES;
        this.fadeInTime = fadeInTime;
        this.displayTime = displayTime;
        this.fadeOutTime = fadeOutTime;
    }

    public ServerPacket(Type type, ChatComponent message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.type = Type.values()[buf.readVarInt()];
        if (this.type == Type.TITLE || this.type == Type.SUBTITLE) {
            this.message = buf.readChatComponent();
        }
        if (this.type == Type.TIMES) {
            this.fadeInTime = buf.readInt();
            this.displayTime = buf.readInt();
            this.fadeOutTime = buf.readInt();
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.type.ordinal());
        if (this.type == Type.TITLE || this.type == Type.SUBTITLE) {
            buf.writeChatComponent(this.message);
        }
        if (this.type == Type.TIMES) {
            buf.writeInt(this.fadeInTime);
            buf.writeInt(this.displayTime);
            buf.writeInt(this.fadeOutTime);
        }
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }

    public static enum Type {
        TITLE,
        SUBTITLE,
        TIMES,
        CLEAR,
        RESET;

        /** The type whose lower-case name is given; an unknown name means TITLE. */
        public static Type byName(String name) {
            for (Type type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return TITLE;
        }

        public static String[] getNames() {
            String[] names = new String[values().length];
            for (Type type : values()) {
                names[type.ordinal()] = type.name().toLowerCase();
            }
            return names;
        }
    }
}
