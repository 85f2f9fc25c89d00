/*
 * Carries a ServerStatusResponse as JSON text: read parses a buffer string into the response,
 * write serializes it back, and accept routes the packet to a ServerPacketHandler.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

public class JsonPacket implements PacketSerializer {
	/**
	 * One shared Gson, built once, with custom serializers for the response and its version and
	 * player parts, plus chat components and styles registered by type hierarchy so subclasses use
	 * them too.
	 */
	private static final Gson gson = new GsonBuilder().registerTypeAdapter(ServerStatusResponse.ServerVersion.class, new ServerStatusResponse.ServerVersion.Serializer()).registerTypeAdapter(ServerStatusResponse.Players.class, new ServerStatusResponse.Players.Serializer()).registerTypeAdapter(ServerStatusResponse.class, new ServerStatusResponse.ServerStatusResponseSerializer()).registerTypeHierarchyAdapter(ChatComponent.class, new ChatComponent.Serializer()).registerTypeHierarchyAdapter(Style.class, new Style.Serializer()).registerTypeAdapterFactory(new ChatComponentTypeAdapterFactory()).create();
	private ServerStatusResponse response;

	public JsonPacket() {
	}

	public JsonPacket(ServerStatusResponse responseIn) {
		this.response = responseIn;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		// The string read is capped at 32767 characters.
		this.response = gson.fromJson(buf.readString(32767), ServerStatusResponse.class);
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeString(gson.toJson(this.response));
	}

	public void handle(ServerPacketHandler handler) {
		handler.handle(this);
	}

	public ServerStatusResponse getResponse() {
		return this.response;
	}

	@Override
	public void accept(TagAcceptor m) {
		// The cast means any acceptor other than a ServerPacketHandler throws ClassCastException.
		handle((ServerPacketHandler) m);
	}
}
