/*
 * Stores whitelisted profiles through JsonList, turning each JSON object into a ProfileEntry when
 * loading and keying entries by UUID string. It mirrors the ban list, but has no active-flag
 * check.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class ProfileWhitelist extends JsonList {
	public ProfileWhitelist(File file) {
		super(file);
	}

	@Override
	protected ConfigValue<GameProfile> createEntry(JsonObject entryData) {
		return new ProfileEntry(entryData);
	}

	@Override
	public String[] getKeys() {
		String[] entries = new String[this.getValues().size()];
		int currentIndex = 0;

		ProfileEntry profileEntry;
		// Each name is written after its entry is fetched, so the array follows map iteration
		// order.
		for (Iterator iterator = this.getValues().values().iterator(); iterator.hasNext(); entries[currentIndex++] = profileEntry.getValue().getName()) {
			profileEntry = (ProfileEntry) iterator.next();
		}

		return entries;
	}

	protected String getKey(GameProfile obj) {
		return obj.getId().toString();
	}

	/**
	 * Scans the entries in order and returns the first profile whose name matches, ignoring case,
	 * or null if none matches.
	 */
	public GameProfile getByUsername(String username) {
		Iterator i$ = this.getValues().values().iterator();

		ProfileEntry entry;
		do {
			if (!i$.hasNext()) {
				return null;
			}

			entry = (ProfileEntry) i$.next();
		} while (!username.equalsIgnoreCase(entry.getValue().getName()));

		return entry.getValue();
	}

	@Override
	protected String getKey(Object obj) {
		return getKey((GameProfile) obj);
	}
}
