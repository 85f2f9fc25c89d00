/*
 * Carries a client's language, view value, chat visibility, colour switch and model-part bit
 * flags. write emits them in a fixed order and read takes them back in that same order. accept
 * passes the packet to a NetHandler.
 */
package unnamed;

import java.io.IOException;

import unnamed.Player.ChatVisibility;

public class PacketClientSettings implements PacketSerializer {
    private String lang;
    private int view;
    private ChatVisibility chatVisibility;
    private boolean enableColors;
    private int modelPartFlags;

    public PacketClientSettings() {
    }

    public PacketClientSettings(String langIn, int viewIn, ChatVisibility chatVisibilityIn, boolean enableColorsIn, int modelPartFlagsIn) {
        lang = langIn;
        view = viewIn;
        chatVisibility = chatVisibilityIn;
        enableColors = enableColorsIn;
        modelPartFlags = modelPartFlagsIn;
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void read(PacketBuffer buf) throws IOException {
        // The field order here must match write exactly because the stream carries no field tags.
        // The language string is read with a maximum length of 7.
        lang = buf.readString(7);
        view = buf.readByte();
        chatVisibility = ChatVisibility.byId(buf.readByte());
        enableColors = buf.readBoolean();
        // Read as unsigned so that all eight flag bits give a value from 0 to 255 rather than a
        // negative number.
        modelPartFlags = buf.readUnsignedByte();
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(lang);
        buf.writeByte(view);
        // Chat visibility travels as its numeric id, and read turns it back into the enum through
        // ChatVisibility.byId.
        buf.writeByte(chatVisibility.getId());
        buf.writeBoolean(enableColors);
        buf.writeByte(modelPartFlags);
    }

    public void handle(NetHandler handler) {
        handler.handleClientSettings(this);
    }

    public String getLang() {
        return this.lang;
    }

    public ChatVisibility getChatVisibility() {
        return this.chatVisibility;
    }

    public boolean isEnableColors() {
        return this.enableColors;
    }

    public int getModelPartFlags() {
        return this.modelPartFlags;
    }

	@Override
	public void accept(TagAcceptor m) {
		// The cast throws ClassCastException if the acceptor is not a NetHandler.
		handle((NetHandler)m);
	}
}
