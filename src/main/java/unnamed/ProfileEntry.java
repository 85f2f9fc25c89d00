/*
 * Stores a GameProfile as a config value and converts it to and from JSON, with the id and the
 * name under two properties. Reading needs both properties and a parseable UUID, or the value
 * becomes null. Writing skips everything, including the parent's fields, when the value is null.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class ProfileEntry extends ConfigValue<GameProfile> {

    public ProfileEntry(GameProfile value) {
        super(value);
    }

    public ProfileEntry(JsonObject data) {
        super(fromJson(data), data);
    }

    @Override
    protected void serialize(JsonObject data) {
        if(getValue() != null) {
            data.addProperty(decode(new char[] {}, "", 139),
                    getValue().getId() == null ? "" : getValue().getId().toString());
            data.addProperty(decode(new char[] {}, "", 131), getValue().getName());
            super.serialize(data);
        }
    }

    private static GameProfile fromJson(JsonObject data) {
        if(data.has(decode(new char[] {}, "", 139)) &&
            data.has(decode(new char[] {}, "", 131))) {
            String uuid = data.get(decode(new char[] {}, "", 139)).getAsString();
            UUID id;
            try {
                id = UUID.fromString(uuid);
            } catch (Throwable t) {
                return null;
            }
            return new GameProfile(id, data.get(decode(new char[] {}, "", 131)).getAsString());
        }

        // If either property is missing, the entry also loads as null.
        return null;
    }

    // Shifts each char by the offset minus the matching key char and returns the result
    private static String decode(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }
}
