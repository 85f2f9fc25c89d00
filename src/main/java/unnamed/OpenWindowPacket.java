/*
 * Describes a window to open: its id, a gui type string, a chat-component title, a slot count and,
 * for one gui type, an entity id. read and write use the same field order (byte, string,
 * component, byte, then an optional int), so what write produces parses back through read.
 */
package unnamed;

import java.io.IOException;

public class OpenWindowPacket implements PacketSerializer {

    private int windowId;
    private String guiId;
    private ChatComponent windowTitle;
    private int slotCount;
    private int entityId;

    public OpenWindowPacket() {
    }

    public OpenWindowPacket(int windowId, String guiId, ChatComponent windowTitle) {
        // The three-argument form sets slotCount to 0, so hasSlots reports false, and leaves
        // entityId at its default 0.
        this(windowId, guiId, windowTitle, 0);
    }

    public OpenWindowPacket(int windowId, String guiId, ChatComponent windowTitle, int slotCount) {
        this.windowId = windowId;
        this.guiId = guiId;
        this.windowTitle = windowTitle;
        this.slotCount = slotCount;
    }

    public OpenWindowPacket(int windowId, String guiId, ChatComponent windowTitle, int slotCount, int entityId) {
        this(windowId, guiId, windowTitle, slotCount);
        this.entityId = entityId;
    }

    public void accept(Visitor handler) {
        handler.visit(this);
    }

    @Override
    public void read(PacketBuffer in) throws IOException {
        this.windowId = in.readUnsignedByte();
        // Reading accepts a gui id of at most 32 characters; write passes no such limit.
        this.guiId = in.readString(32);
        this.windowTitle = in.readChatComponent();
        this.slotCount = in.readUnsignedByte();
        // The trailing int is present only when the gui id matches the decoded constant, and write
        // runs the same test, so both ends agree on whether the entity id follows.
        if(this.guiId.equals(decode(new char[] {}, "", 175)))
            this.entityId = in.readInt();
    }

    @Override
    public void write(PacketBuffer out) throws IOException {
        out.writeByte(this.windowId);
        out.writeString(this.guiId);
        out.writeChatComponent(this.windowTitle);
        out.writeByte(this.slotCount);
        if(this.guiId.equals(decode(new char[] {}, "", 175)))
            out.writeInt(this.entityId);
    }

    public int getWindowId() {
        return this.windowId;
    }

    public String getGuiId() {
        return this.guiId;
    }

    public ChatComponent getWindowTitle() {
        return this.windowTitle;
    }

    public int getSlotCount() {
        return this.slotCount;
    }

    public int getEntityId() {
        return this.entityId;
    }

    /**
     * Because slotCount is read as an unsigned byte, it stays within 0 to 255, and 0 means the
     * window declares no slots.
     */
    public boolean hasSlots() {
        return this.slotCount > 0;
    }

    @Override
    public void accept(TagAcceptor acceptor) {
        this.accept((Visitor) acceptor);
    }

    // Shifts each char by the offset minus the matching (cycled) key char.
    private static String decode(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
