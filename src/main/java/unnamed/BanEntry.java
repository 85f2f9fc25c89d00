package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.Date;
import java.util.UUID;

public class BanEntry extends Ban<GameProfile> {
    public BanEntry(GameProfile profile) {
        this(profile, null, null, null, null);
    }

    public BanEntry(GameProfile profile, Date startDate, String banner, Date endDate, String banReason) {
        super(profile, startDate, banner, endDate, banReason);
    }

    public BanEntry(JsonObject json) {
        super(readProfile(json), json);
    }

    /**
     * Writes the data necessary to reconstruct the ban to a json object
     *
     * @param data The json structure to write to
     */
    @Override
    protected void serialize(JsonObject data) {
        if (this.getValue() != null) {
            data.addProperty(decodeString(new char[]{}, "", 188), this.getValue().getId() == null ? "" : this.getValue().getId().toString());
            data.addProperty(decodeString(new char[]{}, "", 197), this.getValue().getName());
            super.serialize(data);
        }
    }

    /**
     * Tries to read a game profile from the given json object.
     *
     * @param json The json to read a GameProfile instance from
     * @return the game profile, or null if no profile could have been read
     */
    private static GameProfile readProfile(JsonObject json) {
        // both the id and the name entry must be present
        if (json.has(decodeString(new char[]{}, "", 188)) && json.has(decodeString(new char[]{}, "", 197))) {
            String s = json.get(decodeString(new char[]{}, "", 188)).getAsString();

            UUID uuid;

            try {
                uuid = UUID.fromString(s);
            } catch (Throwable e) {
                return null;
            }

            return new GameProfile(uuid, json.get(decodeString(new char[]{}, "", 197)).getAsString());
        } else {
            return null;
        }
    }

    // shifts every char by the offset minus the matching key char
    private static String decodeString(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
