/*
 * Holds one ban record: a GameProfile plus an integer level and an active flag, built either
 * directly or from a JSON object, and written back by serialize. When reading, the profile comes
 * from readProfile, while level and active fall back to 0 and false if their keys are absent.
 * serialize writes the id and name first, then the superclass fields, then level and active.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class ProfileBanEntry extends ConfigValue<GameProfile> {
	private final int level;
	private final boolean active;

	public ProfileBanEntry(GameProfile gameprofile, int level, boolean active) {
		super(gameprofile);
		this.level = level;
		this.active = active;
	}

	public ProfileBanEntry(JsonObject jsonobject) {
		super(readProfile(jsonobject), jsonobject);
		// The same decoded key is used here and in serialize, so a stored level is read back under
		// the key it was written with.
		this.level = jsonobject.has(decodeString(new char[] { }, "", 187)) ? jsonobject.get(decodeString(new char[] { }, "", 187)).getAsInt() : 0;
		this.active = jsonobject.has(decodeString(new char[] { }, "", 217)) ? jsonobject.get(decodeString(new char[] { }, "", 217)).getAsBoolean() : false;
	}

	public int getLevel() {
		return this.level;
	}

	public boolean isActive() {
		return this.active;
	}

	@Override
	protected void serialize(JsonObject jsonobject) {
		// With no profile, nothing is written, not even the superclass fields.
		if (this.getValue() != null) {
			// A profile without an id is stored as an empty string, which readProfile later fails
			// to parse as a UUID, giving a null profile.
			jsonobject.addProperty(decodeString(new char[] { }, "", 210), this.getValue().getId() == null ? "" : this.getValue().getId().toString());
			jsonobject.addProperty(decodeString(new char[] { }, "", 161), this.getValue().getName());
			super.serialize(jsonobject);
			jsonobject.addProperty(decodeString(new char[] { }, "", 187), Integer.valueOf(this.level));
			jsonobject.addProperty(decodeString(new char[] { }, "", 217), Boolean.valueOf(this.active));
		}
	}

	private static GameProfile readProfile(JsonObject jsonobject) {
		// Both the id key and the name key must be present; otherwise the entry gets a null
		// profile.
		if (jsonobject.has(decodeString(new char[] { }, "", 210)) && jsonobject.has(decodeString(new char[] { }, "", 161))) {
			String value = jsonobject.get(decodeString(new char[] { }, "", 210)).getAsString();
			UUID uuid;

			try {
				uuid = UUID.fromString(value);
			}catch(Throwable throwable) {
				return null;
			}

			return new GameProfile(uuid, jsonobject.get(decodeString(new char[] { }, "", 161)).getAsString());
		}else {
			return null;
		}
	}

	/**
	 * Shifts each char in place by offset minus the key char at the same position, cycling through
	 * the key, and builds the string from the changed array.
	 */
	private static String decodeString(char[] chars, String key, int offset) {
		int keyCurrentIteration = 0;

		for(int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] + offset - key.charAt(keyCurrentIteration % key.length()));
			keyCurrentIteration++;
		}

		return new String(chars);
	}
}
