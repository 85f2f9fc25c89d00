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

	public static class ServerStatusResponseSerializer implements JsonDeserializer<ServerStatusResponse>, JsonSerializer<ServerStatusResponse> {
		public ServerStatusResponse deserializeResponse(JsonElement p_deserializeResponse_1_, Type p_deserializeResponse_2_,
				JsonDeserializationContext p_deserializeResponse_3_) throws JsonParseException {
			JsonObject jsonobject = JsonUtils.getJsonObject(p_deserializeResponse_1_, decodeString(new char[] {}, "", 156));
			ServerStatusResponse serverstatusresponse = new ServerStatusResponse();

			if (jsonobject.has(decodeString(new char[] {}, "", 180))) {
				serverstatusresponse.setDescription((ChatComponent)p_deserializeResponse_3_.deserialize(jsonobject.get(decodeString(new char[] {}, "", 180)), ChatComponent.class));
			}

			if (jsonobject.has(decodeString(new char[] {}, "", 142))) {
				serverstatusresponse.setPlayers((Players)p_deserializeResponse_3_.deserialize(jsonobject.get(decodeString(new char[] {}, "", 142)), Players.class));
			}

			if (jsonobject.has(decodeString(new char[] {}, "", 151))) {
				serverstatusresponse.setVersion((ServerVersion)p_deserializeResponse_3_.deserialize(jsonobject.get(decodeString(new char[] {}, "", 151)), ServerVersion.class));
			}

			if (jsonobject.has(decodeString(new char[] {}, "", 195))) {
				serverstatusresponse.setFavicon(JsonUtils.getString(jsonobject, decodeString(new char[] {}, "", 195)));
			}

			return serverstatusresponse;
		}

		public JsonElement serializeResponse(ServerStatusResponse p_serializeResponse_1_, Type p_serializeResponse_2_,
				JsonSerializationContext p_serializeResponse_3_) {
			JsonObject jsonobject = new JsonObject();

			if (p_serializeResponse_1_.getDescription() != null) {
				jsonobject.add(decodeString(new char[] {}, "", 180), p_serializeResponse_3_.serialize(p_serializeResponse_1_.getDescription()));
			}

			if (p_serializeResponse_1_.getPlayers() != null) {
				jsonobject.add(decodeString(new char[] {}, "", 142), p_serializeResponse_3_.serialize(p_serializeResponse_1_.getPlayers()));
			}

			if (p_serializeResponse_1_.getVersion() != null) {
				jsonobject.add(decodeString(new char[] {}, "", 151), p_serializeResponse_3_.serialize(p_serializeResponse_1_.getVersion()));
			}

			if (p_serializeResponse_1_.getFavicon() != null) {
				jsonobject.addProperty(decodeString(new char[] {}, "", 195), p_serializeResponse_1_.getFavicon());
			}

			return jsonobject;
		}

		@Override
		public JsonElement serialize(ServerStatusResponse p_serialize_1_, Type p_serialize_2_, JsonSerializationContext p_serialize_3_) {
			return this.serializeResponse(p_serialize_1_, p_serialize_2_, p_serialize_3_);
		}

		@Override
		public ServerStatusResponse deserialize(JsonElement p_deserialize_1_, Type p_deserialize_2_, JsonDeserializationContext p_deserialize_3_) throws JsonParseException {
			return this.deserializeResponse(p_deserialize_1_, p_deserialize_2_, p_deserialize_3_);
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
			public Players deserializePlayers(JsonElement p_deserialize_1_, Type p_deserialize_2_, JsonDeserializationContext p_deserialize_3_) throws JsonParseException {
				JsonObject jsonobject = JsonUtils.getJsonObject(p_deserialize_1_, decodeString(new char[] {}, "", 193));
				Players serverstatusresponse$players = new Players(JsonUtils.getInt(jsonobject, decodeString(new char[] {}, "", 144)), JsonUtils.getInt(jsonobject, decodeString(new char[] {}, "", 141)));

				if (JsonUtils.isJsonArray(jsonobject, decodeString(new char[] {}, "", 222))) {
					JsonArray jsonarray = JsonUtils.getJsonArray(jsonobject, decodeString(new char[] {}, "", 222));

					if (jsonarray.size() > 0) {
						GameProfile[] agameprofile = new GameProfile[jsonarray.size()];

						for (int i = 0; i < agameprofile.length; ++i) {
							JsonObject jsonobject1 = JsonUtils.getJsonObject(jsonarray.get(i), new StringBuilder(decodeString(new char[] {}, "", 124)).append(i).append(decodeString(new char[] {}, "", 174)).toString());
							String s = JsonUtils.getString(jsonobject1, decodeString(new char[] {}, "", 202));
							agameprofile[i] = new GameProfile(UUID.fromString(s), JsonUtils.getString(jsonobject1, decodeString(new char[] {}, "", 227)));
						}

						serverstatusresponse$players.setSample(agameprofile);
					}
				}

				return serverstatusresponse$players;
			}

			public JsonElement serializePlayers(Players p_serializePlayers_1_, Type p_serializePlayers_2_, JsonSerializationContext p_serializePlayers_3_) {
				JsonObject jsonobject = new JsonObject();
				jsonobject.addProperty(decodeString(new char[] {}, "", 144), Integer.valueOf(p_serializePlayers_1_.getMaxPlayers()));
				jsonobject.addProperty(decodeString(new char[] {}, "", 141), Integer.valueOf(p_serializePlayers_1_.getOnlinePlayers()));

				if (p_serializePlayers_1_.getSample() != null && p_serializePlayers_1_.getSample().length > 0) {
					JsonArray jsonarray = new JsonArray();

					for (int i = 0; i < p_serializePlayers_1_.getSample().length; ++i) {
						JsonObject jsonobject1 = new JsonObject();
						UUID uuid = p_serializePlayers_1_.getSample()[i].getId();
						jsonobject1.addProperty(decodeString(new char[] {}, "", 202), uuid == null ? "" : uuid.toString());
						jsonobject1.addProperty(decodeString(new char[] {}, "", 227), p_serializePlayers_1_.getSample()[i].getName());
						jsonarray.add(jsonobject1);
					}

					jsonobject.add(decodeString(new char[] {}, "", 222), jsonarray);
				}

				return jsonobject;
			}

			@Override
			public JsonElement serialize(Players p_serialize_1_, Type p_serialize_2_, JsonSerializationContext p_serialize_3_) {
				return this.serializePlayers(p_serialize_1_, p_serialize_2_, p_serialize_3_);
			}

			@Override
			public Players deserialize(JsonElement p_deserialize_1_, Type p_deserialize_2_, JsonDeserializationContext p_deserialize_3_) throws JsonParseException {
				return this.deserializePlayers(p_deserialize_1_, p_deserialize_2_, p_deserialize_3_);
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
			public ServerVersion deserializeVersion(JsonElement p_deserialize_1_, Type p_deserialize_2_, JsonDeserializationContext p_deserialize_3_) throws JsonParseException {
				JsonObject jsonobject = JsonUtils.getJsonObject(p_deserialize_1_, decodeString(new char[] {}, "", 209));
				return new ServerVersion(JsonUtils.getString(jsonobject, decodeString(new char[] {}, "", 233)), JsonUtils.getInt(jsonobject, decodeString(new char[] {}, "", 212)));
			}

			public JsonElement serializeVersion(ServerVersion p_serializeVersion_1_, Type p_serializeVersion_2_, JsonSerializationContext p_serializeVersion_3_) {
				JsonObject jsonobject = new JsonObject();
				jsonobject.addProperty(decodeString(new char[] {}, "", 233), p_serializeVersion_1_.getName());
				jsonobject.addProperty(decodeString(new char[] {}, "", 212), Integer.valueOf(p_serializeVersion_1_.getProtocol()));
				return jsonobject;
			}

			@Override
			public JsonElement serialize(ServerVersion p_serialize_1_, Type p_serialize_2_, JsonSerializationContext p_serialize_3_) {
				return this.serializeVersion(p_serialize_1_, p_serialize_2_, p_serialize_3_);
			}

			@Override
			public ServerVersion deserialize(JsonElement p_deserialize_1_, Type p_deserialize_2_, JsonDeserializationContext p_deserialize_3_) throws JsonParseException {
				return this.deserializeVersion(p_deserialize_1_, p_deserialize_2_, p_deserialize_3_);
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
}
