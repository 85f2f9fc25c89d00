// Stand-in for a packet the game sends to the client (engine class not in this program): the program uses none of its fields, so it carries nothing and only passes itself to the client's packet visitor.
package unnamed;

import java.io.IOException;

public class SPacketSetSlot implements PacketSerializer {
    private int windowId;
    private int slot;
    private AdventureBlockData item;

    public SPacketSetSlot() {
    }

    /** The stack now in a slot of a window (window 0: the player's inventory). */
    public SPacketSetSlot(int windowId, int slot, AdventureBlockData item) {
        this.windowId = windowId;
        this.slot = slot;
        this.item = item == null ? null : item.copy();
    }

    /**
     * Nothing travels here; the game's packet carries the window, slot and stack.
     */
    @Override
    public void read(PacketBuffer buf) throws IOException {
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((Visitor) handler).visit(this);
    }
}
