/*
 * Holds a server status reply and converts it to and from Gson JSON trees. The reply has a
 * description, player counts with an optional sample of profiles, a version and favicon text. Each
 * nested serializer handles one type. The outer one reads or writes the top-level object and hands
 * the description, players and version entries to the Gson context, which routes them by class.
 * Every JSON key comes from a private decodeString helper given a fixed offset, and each field
 * uses the same offset on read and write so the two directions pair up.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.util.UUID;

/**
 * Mutable holder whose four fields start null and are replaced by the setters without checks, so
 * callers must null-check each getter.
 */
public class ServerStatusResponse {
	private ChatComponent description;
	private Players players;
	private ServerVersion version;
	private String favicon;

	public ChatComponent getDescription() {
		return this.description;
	}

	public void setDescription(ChatComponent motd) {
		this.description = motd;
	}

	public Players getPlayers() {
		return this.players;
	}

	public void setPlayers(Players countData) {
		this.players = countData;
	}

	public ServerVersion getVersion() {
		return this.version;
	}

	public void setVersion(ServerVersion protocolVersionData) {
		this.version = protocolVersionData;
	}

	public void setFavicon(String faviconBlob) {
		this.favicon = faviconBlob;
	}

	public String getFavicon() {
		return this.favicon;
	}

	/**
	 * Gson adapter for the whole response; the interface methods forward to the named methods,
	 * which hold the logic.
	 */
	public static class ServerStatusResponseSerializer implements JsonDeserializer<ServerStatusResponse>, JsonSerializer<ServerStatusResponse> {
		public ServerStatusResponse deserializeResponse(JsonElement json, Type type,
				JsonDeserializationContext context) throws JsonParseException {
			// All later lookups read from this object, obtained through JsonUtils.getJsonObject
			// with a second argument decoded from offset 156.
			JsonObject jsonobject = JsonUtils.getJsonObject(json, decodeString(new char[] {}, "", 156));
			ServerStatusResponse serverstatusresponse = new ServerStatusResponse();

			// Each entry is tested with has() first, so a missing key leaves that field null
			// instead of failing the read.
			if (jsonobject.has(decodeString(new char[] {}, "", 180))) {
				// The context deserializes by class, so the adapter registered with Gson for
				// ChatComponent does the actual parsing.
				serverstatusresponse.setDescription((ChatComponent)context.deserialize(jsonobject.get(decodeString(new char[] {}, "", 180)), ChatComponent.class));
			}

			if (jsonobject.has(decodeString(new char[] {}, "", 142))) {
				serverstatusresponse.setPlayers((Players)context.deserialize(jsonobject.get(decodeString(new char[] {}, "", 142)), Players.class));
			}

			if (jsonobject.has(decodeString(new char[] {}, "", 151))) {
				serverstatusresponse.setVersion((ServerVersion)context.deserialize(jsonobject.get(decodeString(new char[] {}, "", 151)), ServerVersion.class));
			}

			if (jsonobject.has(decodeString(new char[] {}, "", 195))) {
				// The favicon is kept as a plain string and not passed through the context.
				serverstatusresponse.setFavicon(JsonUtils.getString(jsonobject, decodeString(new char[] {}, "", 195)));
			}

			return serverstatusresponse;
		}

		public JsonElement serializeResponse(ServerStatusResponse response, Type type,
				JsonSerializationContext context) {
			JsonObject jsonobject = new JsonObject();

			// Null fields are left out of the output, which mirrors the read side where absent
			// keys stay null.
			if (response.getDescription() != null) {
				jsonobject.add(decodeString(new char[] {}, "", 180), context.serialize(response.getDescription()));
			}

			if (response.getPlayers() != null) {
				jsonobject.add(decodeString(new char[] {}, "", 142), context.serialize(response.getPlayers()));
			}

			if (response.getVersion() != null) {
				jsonobject.add(decodeString(new char[] {}, "", 151), context.serialize(response.getVersion()));
			}

			if (response.getFavicon() != null) {
				jsonobject.addProperty(decodeString(new char[] {}, "", 195), response.getFavicon());
			}

			return jsonobject;
		}

		/**
		 * Gson's entry points; keeping them as one-line forwards means changes belong in the named
		 * methods.
		 */
		@Override
		public JsonElement serialize(ServerStatusResponse response, Type type, JsonSerializationContext context) {
			return this.serializeResponse(response, type, context);
		}

		@Override
		public ServerStatusResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
			return this.deserializeResponse(json, type, context);
		}

		// Shifts each char by offset minus the matching key char.
		private static String decodeString(char[] chars,
                String key, int offset) {
			// The array is rewritten in place and the key is reused cyclically through k %
			// key.length(), with k always equal to j; for a key of length 3, index 4 uses key char
			// 1.
			int k = 0;
			for (int j = 0; j < chars.length; j++) {
				chars[j] = (char) (chars[j] + offset - key.charAt(k % key.length()));
				k++;
			}
			return new String(chars);
		}

	}

	/**
	 * The counts are fixed at construction; only the sample can change afterwards, and setSample
	 * stores the given array reference itself.
	 */
	public static class Players {
		private final int maxPlayers;
		private final int onlinePlayers;
		private GameProfile[] sample;

		public Players(int maxOnlinePlayers, int onlinePlayers) {
			this.maxPlayers = maxOnlinePlayers;
			this.onlinePlayers = onlinePlayers;
		}

		public int getMaxPlayers() {
			return this.maxPlayers;
		}

		public int getOnlinePlayers() {
			return this.onlinePlayers;
		}

		public GameProfile[] getSample() {
			return this.sample;
		}

		public void setSample(GameProfile[] playersIn) {
			this.sample = playersIn;
		}

		public static class Serializer implements JsonDeserializer<Players>, JsonSerializer<Players> {
			public Players deserializePlayers(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
				JsonObject jsonobject = JsonUtils.getJsonObject(json, decodeString(new char[] {}, "", 193));
				// Argument order matters: the offset-144 entry becomes maxPlayers and the
				// offset-141 entry becomes onlinePlayers, matching the keys serializePlayers
				// writes.
				Players serverstatusresponse$players = new Players(JsonUtils.getInt(jsonobject, decodeString(new char[] {}, "", 144)), JsonUtils.getInt(jsonobject, decodeString(new char[] {}, "", 141)));

				// The sample is read only when its entry is an array, and an empty array leaves
				// sample null, the same state serializePlayers treats as having no sample.
				if (JsonUtils.isJsonArray(jsonobject, decodeString(new char[] {}, "", 222))) {
					JsonArray jsonarray = JsonUtils.getJsonArray(jsonobject, decodeString(new char[] {}, "", 222));

					if (jsonarray.size() > 0) {
						GameProfile[] agameprofile = new GameProfile[jsonarray.size()];

						for (int i = 0; i < agameprofile.length; ++i) {
							// Each element is converted with a label made of two decoded parts
							// around the index; index 2 gives prefix, then "2", then suffix.
							JsonObject jsonobject1 = JsonUtils.getJsonObject(jsonarray.get(i), new StringBuilder(decodeString(new char[] {}, "", 124)).append(i).append(decodeString(new char[] {}, "", 174)).toString());
							String s = JsonUtils.getString(jsonobject1, decodeString(new char[] {}, "", 202));
							// UUID.fromString throws IllegalArgumentException for text not in UUID
							// form, which aborts the whole players read.
							agameprofile[i] = new GameProfile(UUID.fromString(s), JsonUtils.getString(jsonobject1, decodeString(new char[] {}, "", 227)));
						}

						serverstatusresponse$players.setSample(agameprofile);
					}
				}

				return serverstatusresponse$players;
			}

			public JsonElement serializePlayers(Players players, Type type, JsonSerializationContext context) {
				JsonObject jsonobject = new JsonObject();
				// Counts are boxed and always written, whatever their values, unlike the optional
				// sample.
				jsonobject.addProperty(decodeString(new char[] {}, "", 144), Integer.valueOf(players.getMaxPlayers()));
				jsonobject.addProperty(decodeString(new char[] {}, "", 141), Integer.valueOf(players.getOnlinePlayers()));

				// Both a null and an empty sample skip the array entry, so a reader sees no sample
				// key in either case.
				if (players.getSample() != null && players.getSample().length > 0) {
					JsonArray jsonarray = new JsonArray();

					for (int i = 0; i < players.getSample().length; ++i) {
						JsonObject jsonobject1 = new JsonObject();
						UUID uuid = players.getSample()[i].getId();
						// A profile without an ID gets an empty string for it instead of having
						// the property left out.
						jsonobject1.addProperty(decodeString(new char[] {}, "", 202), uuid == null ? "" : uuid.toString());
						jsonobject1.addProperty(decodeString(new char[] {}, "", 227), players.getSample()[i].getName());
						jsonarray.add(jsonobject1);
					}

					jsonobject.add(decodeString(new char[] {}, "", 222), jsonarray);
				}

				return jsonobject;
			}

			@Override
			public JsonElement serialize(Players players, Type type, JsonSerializationContext context) {
				return this.serializePlayers(players, type, context);
			}

			@Override
			public Players deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
				return this.deserializePlayers(json, type, context);
			}

			// Shifts each char by offset minus the matching key char.
			private static String decodeString(char[] chars,
                    String key, int offset) {
				int k = 0;
				for (int j = 0; j < chars.length; j++) {
					chars[j] = (char) (chars[j] + offset - key.charAt(k % key.length()));
					k++;
				}
				return new String(chars);
			}
		}
	}

	/**
	 * Immutable name and protocol-number pair; both fields are set only in the constructor.
	 */
	public static class ServerVersion {
		private final String name;
		private final int protocol;

		public ServerVersion(String nameIn, int protocolIn) {
			this.name = nameIn;
			this.protocol = protocolIn;
		}

		public String getName() {
			return this.name;
		}

		public int getProtocol() {
			return this.protocol;
		}

		public static class Serializer implements JsonDeserializer<ServerVersion>, JsonSerializer<ServerVersion> {
			public ServerVersion deserializeVersion(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
				JsonObject jsonobject = JsonUtils.getJsonObject(json, decodeString(new char[] {}, "", 209));
				// Both entries are read unconditionally, unlike the optional top-level ones: the
				// name comes from offset 233 and the protocol number from offset 212.
				return new ServerVersion(JsonUtils.getString(jsonobject, decodeString(new char[] {}, "", 233)), JsonUtils.getInt(jsonobject, decodeString(new char[] {}, "", 212)));
			}

			public JsonElement serializeVersion(ServerVersion version, Type type, JsonSerializationContext context) {
				JsonObject jsonobject = new JsonObject();
				// Uses the same offsets as deserializeVersion so a written version reads back into
				// the same fields.
				jsonobject.addProperty(decodeString(new char[] {}, "", 233), version.getName());
				jsonobject.addProperty(decodeString(new char[] {}, "", 212), Integer.valueOf(version.getProtocol()));
				return jsonobject;
			}

			@Override
			public JsonElement serialize(ServerVersion version, Type type, JsonSerializationContext context) {
				return this.serializeVersion(version, type, context);
			}

			@Override
			public ServerVersion deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
				return this.deserializeVersion(json, type, context);
			}

			// Shifts each char by offset minus the matching key char.
			private static String decodeString(char[] chars,
                    String key, int offset) {
				// Same routine as the outer serializer's copy; each nested serializer keeps its
				// own private one, so a change must be made in all three.
				int k = 0;
				for (int j = 0; j < chars.length; j++) {
					chars[j] = (char) (chars[j] + offset - key.charAt(k % key.length()));
					k++;
				}
				return new String(chars);
			}
		}
	}
}
