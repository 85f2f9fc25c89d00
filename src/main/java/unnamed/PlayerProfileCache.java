/*
 * Keeps a two-way cache of game profiles, keyed by lowercased name and by UUID, plus a list
 * ordered most recent first, and stores it as JSON in a file. The constructor builds a Gson
 * instance with the entry adapter and reads the file at once. A name lookup purges an expired
 * entry, moves a hit to the front, or on a miss asks the server's profile repository and adds the
 * result. Every add and every name lookup rewrites the file with at most the 1000 most recent
 * entries.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

public class PlayerProfileCache {
	/**
	 * Shared by serialize and deserialize, so written expiration strings must parse back with this
	 * same pattern.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(decodeString(new char[]{ }, "", 228));
	/**
	 * Both maps hold the same entry object for a profile; add and getProfile(String) keep them and
	 * recentProfiles in step.
	 */
	private final Map<String, PlayerProfileCache.ProfileEntry> profilesByName = Maps.<String, ProfileEntry>newHashMap();
	private final Map<UUID, PlayerProfileCache.ProfileEntry> profilesByUuid = Maps.<UUID, ProfileEntry>newHashMap();
	/**
	 * Front is most recent; this order decides which entries save keeps and the order in the file.
	 */
	private final LinkedList<GameProfile> recentProfiles = Lists.<GameProfile>newLinkedList();
	private final GameServer server;
	protected final Gson gson;
	private final File cacheFile;
	/**
	 * Describes List<ProfileEntry> so Gson reads each element through the registered adapter
	 * instead of as a generic map.
	 */
	private static final ParameterizedType profileListType = new ParameterizedType() {
		public Type[] getActualTypeArguments() {
			return new Type[] {PlayerProfileCache.ProfileEntry.class};
		}
		public Type getRawType() {
			return List.class;
		}
		public Type getOwnerType() {
			return null;
		}
	};


	/**
	 * load runs last because it needs gson and cacheFile set, and each entry it replays goes
	 * through add, which calls save.
	 */
	public PlayerProfileCache(GameServer server, File cacheFile) {
		this.server = server;
		this.cacheFile = cacheFile;
		GsonBuilder gsonbuilder = new GsonBuilder();
		gsonbuilder.registerTypeHierarchyAdapter(PlayerProfileCache.ProfileEntry.class, new PlayerProfileCache.ProfileEntrySerializer());
		this.gson = gsonbuilder.create();
		this.load();
	}


	/**
	 * The one-element array lets the anonymous callback hand its result out; it stays null if
	 * neither callback method runs.
	 */
	private static GameProfile lookupGameProfile(GameServer server, String username) {
		final GameProfile[] profiles = new GameProfile[1];
		ProfileLookupCallback callback = new ProfileLookupCallback() {
			public void onProfileLookupSucceeded(GameProfile profile) {
				profiles[0] = profile;
			}
			public void onProfileLookupFailed(GameProfile profile, Exception exception) {
				profiles[0] = null;
			}
		};
		server.getProfileRepository().findProfilesByNames(new String[] { username }, Agent.MINECRAFT, callback);

		// Not found and not in online mode: build a profile with a locally derived id
		if (!server.isOnlineMode() && profiles[0] == null) {
			UUID uuid = PlayerUuids.getUuid(new GameProfile((UUID)null, username));
			GameProfile gameprofile = new GameProfile(uuid, username);
			callback.onProfileLookupSucceeded(gameprofile);
		}

		return profiles[0];
	}


	public void add(GameProfile gameProfile) {
		this.add(gameProfile, (Date)null);
	}


	/**
	 * A null date means a fresh entry; load passes the stored date, but one that failed to parse
	 * also arrives as null and gets the default.
	 */
	private void add(GameProfile gameProfile, Date expirationDate) {
		UUID uuid = gameProfile.getId();
		if (expirationDate == null) {
			// Default expiration: one month from now
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			// Field 2 is Calendar.MONTH, so this adds one calendar month.
			calendar.add(2, 1);
			expirationDate = calendar.getTime();
		}

		String s = gameProfile.getName().toLowerCase(Locale.ROOT);
		ProfileEntry profileEntry = new PlayerProfileCache.ProfileEntry(gameProfile, expirationDate);

		// If the UUID is already cached under another name, the old name key is dropped first;
		// e.g. an id stored as "alice" and re-added as "Bob" leaves only "bob".
		if (this.profilesByUuid.containsKey(uuid)) {
			PlayerProfileCache.ProfileEntry profileCache$profileentry = this.profilesByUuid.get(uuid);
			this.profilesByName.remove(profileCache$profileentry.getProfile().getName().toLowerCase(Locale.ROOT));
			// Removal from the recent list relies on GameProfile equality matching the stored
			// profile.
			this.recentProfiles.remove(gameProfile);
		}

		this.profilesByName.put(gameProfile.getName().toLowerCase(Locale.ROOT), profileEntry);
		this.profilesByUuid.put(uuid, profileEntry);
		this.recentProfiles.addFirst(gameProfile);
		// Writing on every add means load also rewrites the file once per entry it replays.
		this.save();
	}


	/**
	 * Lookup is case-insensitive since keys are lowercased; a miss falls back to the repository,
	 * and the result is read back by the lowercased key.
	 */
	public GameProfile getProfile(String username) {
		String s = username.toLowerCase(Locale.ROOT);
		PlayerProfileCache.ProfileEntry profileEntry = this.profilesByName.get(s);

		// An entry counts as expired once the current time reaches its expiration, equality
		// included.
		if (profileEntry != null && new Date().getTime() >= profileEntry.expirationDate.getTime()) {
			this.profilesByUuid.remove(profileEntry.getProfile().getId());
			this.profilesByName.remove(profileEntry.getProfile().getName().toLowerCase(Locale.ROOT));
			this.recentProfiles.remove(profileEntry.getProfile());
			profileEntry = null;
		}

		if (profileEntry != null) {
			GameProfile gameprofile = profileEntry.getProfile();
			this.recentProfiles.remove(gameprofile);
			this.recentProfiles.addFirst(gameprofile);
		} else {
			GameProfile gameprofile1 = lookupGameProfile(this.server, s);

			if (gameprofile1 != null) {
				this.add(gameprofile1);
				profileEntry = this.profilesByName.get(s);
			}
		}

		// Saves even on a plain hit so the file records the new recency order.
		this.save();
		return profileEntry == null ? null : profileEntry.getProfile();
	}


	/**
	 * Returns the lowercased keys, in the map's unspecified iteration order.
	 */
	public String[] getUsernames() {
		List<String> list = Lists.<String>newArrayList(this.profilesByName.keySet());
		return (String[])list.toArray(new String[list.size()]);
	}


	/**
	 * Unlike the name lookup, this neither checks expiry nor changes recency nor saves.
	 */
	public GameProfile getProfile(UUID uuid) {
		PlayerProfileCache.ProfileEntry profileEntry = this.profilesByUuid.get(uuid);
		return profileEntry == null ? null : profileEntry.getProfile();
	}


	/**
	 * Moves a found profile to the front of the recent list as a side effect.
	 */
	private PlayerProfileCache.ProfileEntry getEntry(UUID uuid) {
		PlayerProfileCache.ProfileEntry profileEntry = this.profilesByUuid.get(uuid);

		if (profileEntry != null) {
			GameProfile gameprofile = profileEntry.getProfile();
			this.recentProfiles.remove(gameprofile);
			this.recentProfiles.addFirst(gameprofile);
		}

		return profileEntry;
	}


	/**
	 * The maps are cleared only after parsing succeeds, so a missing file or bad JSON leaves the
	 * current contents in place.
	 */
	public void load() {
		BufferedReader bufferedreader = null;

		try {
			bufferedreader = Files.newReader(this.cacheFile, Charsets.UTF_8);
			List<PlayerProfileCache.ProfileEntry> list = (List<PlayerProfileCache.ProfileEntry>)this.gson.fromJson(bufferedreader, profileListType);
			this.profilesByName.clear();
			this.profilesByUuid.clear();
			this.recentProfiles.clear();

			// Walks the list backwards because add puts each profile at the front; file order [A,
			// B, C] is replayed C, B, A and ends as A, B, C. Null elements, which the adapter
			// returns for bad records, are skipped.
			for (PlayerProfileCache.ProfileEntry profileCache$profileentry : Lists.reverse(list != null ? list : Lists.<PlayerProfileCache.ProfileEntry>newArrayList())) {
				if (profileCache$profileentry != null) {
					this.add(profileCache$profileentry.getProfile(), profileCache$profileentry.getExpirationDate());
				}
			}
		} catch (FileNotFoundException e) {
			;
		} catch (JsonParseException e) {
			;
		} finally {
			IOUtils.closeQuietly(bufferedreader);
		}
	}


	/**
	 * Only the 1000 most recent profiles are written, so older ones stay in memory but leave the
	 * file. Write errors are ignored.
	 */
	public void save() {
		String s = this.gson.toJson(this.getRecentEntries(1000));
		BufferedWriter bufferedwriter = null;

		try {
			bufferedwriter = Files.newWriter(this.cacheFile, Charsets.UTF_8);
			bufferedwriter.write(s);
		} catch (FileNotFoundException e) {
			;
		} catch (IOException e) {
			;
		} finally {
			IOUtils.closeQuietly(bufferedwriter);
		}
	}


	private List<PlayerProfileCache.ProfileEntry> getRecentEntries(int limitSize) {
		ArrayList<PlayerProfileCache.ProfileEntry> arraylist = Lists.newArrayList();

		// Iterates a copy because getEntry removes and re-inserts profiles in recentProfiles while
		// the loop runs.
		for (GameProfile gameprofile : Lists.newArrayList(Iterators.limit(this.recentProfiles.iterator(), limitSize))) {
			PlayerProfileCache.ProfileEntry profileEntry = this.getEntry(gameprofile.getId());

			if (profileEntry != null) {
				arraylist.add(profileEntry);
			}
		}

		return arraylist;
	}
	/**
	 * Holds a profile and its expiration. It is an inner class, so building one needs an enclosing
	 * cache instance.
	 */
	class ProfileEntry {
		private final GameProfile profile;
		private final Date expirationDate;

		private ProfileEntry(GameProfile gameProfileIn, Date expirationDateIn) {
			this.profile = gameProfileIn;
			this.expirationDate = expirationDateIn;
		}

		public GameProfile getProfile() {
			return this.profile;
		}

		public Date getExpirationDate() {
			return this.expirationDate;
		}
	}
	class ProfileEntrySerializer implements JsonDeserializer<PlayerProfileCache.ProfileEntry>, JsonSerializer<PlayerProfileCache.ProfileEntry> {
		private ProfileEntrySerializer() {;}

		/**
		 * A null id is written as an empty string; on reading, that string fails UUID parsing and
		 * the record is dropped.
		 */
		public JsonElement serialize(PlayerProfileCache.ProfileEntry entry, Type type, JsonSerializationContext context) {
			JsonObject jsonobject = new JsonObject();
			jsonobject.addProperty(decodeString(new char[] { }, "", 194), entry.getProfile().getName());
			UUID uuid = entry.getProfile().getId();
			jsonobject.addProperty(decodeString(new char[] { }, "", 226), uuid == null ? "" : uuid.toString());
			jsonobject.addProperty(decodeString(new char[] { }, "", 194), PlayerProfileCache.dateFormat.format(entry.getExpirationDate()));
			return jsonobject;
		}

		/**
		 * Returns null instead of throwing when the element is not an object, when the name or id
		 * field is missing, or when the id is not a valid UUID. An unparsable date becomes null,
		 * and add then gives it the default one-month expiry.
		 */
		public PlayerProfileCache.ProfileEntry deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
			if (element.isJsonObject()) {
				JsonObject jsonobject = element.getAsJsonObject();
				JsonElement jsonelement = jsonobject.get(decodeString(new char[] { }, "", 194));
				JsonElement jsonelement1 = jsonobject.get(decodeString(new char[] { }, "", 226));
				JsonElement jsonelement2 = jsonobject.get(decodeString(new char[] { }, "", 194));

				if (jsonelement != null && jsonelement1 != null) {
					String s = jsonelement1.getAsString();
					String s1 = jsonelement.getAsString();
					Date date = null;

					if (jsonelement2 != null) {
						try {
							date = PlayerProfileCache.dateFormat.parse(jsonelement2.getAsString());
						} catch (ParseException e) {
							date = null;
						}
					}

					if (s1 != null && s != null) {
						UUID uuid;

						try {
							// UUID.fromString rejects malformed text with an exception, which is
							// caught here and turns the record into null.
							uuid = UUID.fromString(s);
						} catch (Throwable e) {
							return null;
						}

						// The qualified new is needed because ProfileEntry is a non-static inner
						// class of the cache.
						PlayerProfileCache.ProfileEntry profileCache$profileentry = PlayerProfileCache.this.new ProfileEntry(new GameProfile(uuid, s1), date);
						return profileCache$profileentry;
					} else {
						return null;
					}
				} else {
					return null;
				}
			} else {
				return null;
			}
		}

		
// Shifts each char by the offset minus the matching key char
private String decodeString(char[] chars, String key, int shift) {
	int v = 0;
// Writes into the passed array in place, and v cycles through the key via modulo its length.
for (int i = 0;i < chars.length; i++) {chars[i] = (char) (chars[i] + shift - key.charAt(v % key.length()));v++;}
return new String(chars);
}

	}

// Shifts each char by the offset minus the matching key char
private static String decodeString(char[] chars, String key, int shift) {
	int v = 0;
// Works the same as the inner copy and also changes the caller's array.
for (int i = 0;i < chars.length; i++) {chars[i] = (char) (chars[i] + shift - key.charAt(v % key.length()));v++;}
return new String(chars);
}

}
