/*
 * Loads and saves ban entries through JsonList, where each stored JSON object becomes a
 * ProfileBanEntry via createEntry. Entries are keyed by the profile's UUID string. Lookups by
 * profile or by name scan the stored values.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class ProfileBanList extends JsonList {

	public ProfileBanList(File saveFile) {
		super(saveFile);
	}

	@Override
	protected ConfigValue<GameProfile> createEntry(JsonObject entryData) {
		return new ProfileBanEntry(entryData);
	}

	@Override
	public String[] getKeys() {
		String[] entries = new String[this.getValues().size()];
		int currentIndex = 0;

		ProfileBanEntry profileBansEntry;
		// The update clause runs after the body, so each entry's name is stored right after that
		// entry is fetched, in map iteration order.
		for (Iterator iterator = this.getValues().values().iterator(); iterator.hasNext(); entries[currentIndex++] = profileBansEntry.getValue().getName()) {
			profileBansEntry = (ProfileBanEntry) iterator.next();
		}

		return entries;
	}

	/**
	 * Returns the active flag of the profile's entry, or false if the profile has no entry.
	 */
	public boolean contains(GameProfile gameprofile) {
		ProfileBanEntry profileBansEntry = (ProfileBanEntry) this.get(gameprofile);
		// An entry that exists but is inactive counts as not contained.
		return profileBansEntry != null ? profileBansEntry.isActive() : false;
	}

	protected String getKey(GameProfile obj) {
		return obj.getId().toString();
	}

	/**
	 * Finds a listed profile by name, ignoring case.
	 */
	public GameProfile getByUsername(String username) {
		Iterator i$ = this.getValues().values().iterator();

		// The scan is linear and returns the first name match in map iteration order.
		ProfileBanEntry profileBansEntry;
		do {
			if (!i$.hasNext()) {
				return null;
			}

			profileBansEntry = (ProfileBanEntry) i$.next();
		} while (!username.equalsIgnoreCase(profileBansEntry.getValue().getName()));

		return profileBansEntry.getValue();
	}

	@Override
	protected String getKey(Object obj) {
		// The cast sends JsonList's untyped calls to the GameProfile overload, which keys by UUID
		// string.
		return getKey((GameProfile) obj);
	}
}
