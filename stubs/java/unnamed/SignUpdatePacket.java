// Stand-in for the game's sign text packet (engine class not in this program): a sign's position and its lines; the world stays with the sender.
package unnamed;

import java.io.IOException;

public class SignUpdatePacket implements PacketSerializer {
    private World world;
    private IntVec3 pos;
    private ChatComponent[] lines;

    public SignUpdatePacket() {
    }

    public SignUpdatePacket(World world, IntVec3 pos, ChatComponent[] lines) {
        this.world = world;
        this.pos = pos;
        this.lines = lines;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.pos = buf.readBlockPos();
        this.lines = new ChatComponent[buf.readVarInt()];
        for (int i = 0; i < this.lines.length; i++) {
            this.lines[i] = buf.readChatComponent();
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeBlockPos(this.pos);
        // A count leads here; the game's sends four lines, no count.
        buf.writeVarInt(this.lines.length);
        for (ChatComponent line : this.lines) {
            buf.writeChatComponent(line);
        }
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }
}
