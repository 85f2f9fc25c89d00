/*
 * Sets one slot of a window to an item, with the window id as a byte, the slot index as a short
 * and then the item stack, in the same order for read and write.
 */
package unnamed;

import java.io.IOException;

public class SetSlotPacket2 implements PacketSerializer {

    private int windowId;
    private int slot;
    private AdventureBlockData item;

    public SetSlotPacket2() {
    }

    public SetSlotPacket2(int windowIdIn, int slotIn, AdventureBlockData itemIn) {
        this.windowId = windowIdIn;
        this.slot = slotIn;
        // Copying the stack means later changes to the caller's item do not alter what this packet
        // carries; a null item stays null.
        this.item = itemIn == null ? null : itemIn.copy();
    }

    public void accept(Visitor handler) {
        handler.visit(this);
    }

    @Override
    public void read(PacketBuffer in) throws IOException {
        // readByte is signed, so a window id above 127 that writeByte sent comes back negative.
        this.windowId = in.readByte();
        this.slot = in.readShort();
        this.item = in.readItemStack();
    }

    @Override
    public void write(PacketBuffer out) throws IOException {
        out.writeByte(this.windowId);
        out.writeShort(this.slot);
        out.writeItemStack(this.item);
    }

    public int getWindowId() {
        return this.windowId;
    }

    public int getSlot() {
        return this.slot;
    }

    public AdventureBlockData getItem() {
        return this.item;
    }

    @Override
    public void accept(TagAcceptor acceptor) {
        this.accept((Visitor) acceptor);
    }
}
