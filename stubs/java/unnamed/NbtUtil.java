// Stand-in for the game's tag helpers (engine class not in this program): tells whether one tag is held in another.
package unnamed;

public class NbtUtil {
    /**
     * True when every entry of the expected tag stands equal in the actual tag; with partialLists, each element of an
     * expected list only needs an equal element somewhere in the actual list.
     */
    public static boolean tagsEqual(Tag2 expected, Tag2 actual, boolean partialLists) {
        if (expected == actual || expected == null) {
            return true;
        }
        if (actual == null || expected.getClass() != actual.getClass()) {
            return false;
        }
        if (expected instanceof CompoundTag) {
            CompoundTag expectedCompound = (CompoundTag) expected;
            CompoundTag actualCompound = (CompoundTag) actual;
            for (String key : expectedCompound.getAllKeys()) {
                if (!tagsEqual(expectedCompound.get(key), actualCompound.get(key), partialLists)) {
                    return false;
                }
            }
            return true;
        }
        if (expected instanceof ListTag && partialLists) {
            ListTag expectedList = (ListTag) expected;
            ListTag actualList = (ListTag) actual;
            for (int i = 0; i < expectedList.size(); ++i) {
                boolean found = false;
                for (int j = 0; j < actualList.size() && !found; ++j) {
                    found = tagsEqual(expectedList.get(i), actualList.get(j), partialLists);
                }
                if (!found) {
                    return false;
                }
            }
            return true;
        }
        return expected.equals(actual);
    }

    /** Writes the profile's name and id (as text) into the tag. */
    public static CompoundTag writeGameProfile(CompoundTag tag, com.mojang.authlib.GameProfile profile) {
        // Unlike the game, properties are not written, and an empty name still is.
        if (profile.getName() != null) {
            tag.setString("Name", profile.getName());
        }
        if (profile.getId() != null) {
            tag.setString("Id", profile.getId().toString());
        }
        return tag;
    }

    /** The profile written by writeGameProfile, or null when the tag holds neither a name nor an id. */
    public static com.mojang.authlib.GameProfile readGameProfile(CompoundTag tag) {
        String name = tag.hasTagOfType("Name", 8) ? tag.getString("Name") : null;
        java.util.UUID id = null;
        if (tag.hasTagOfType("Id", 8)) {
            try {
                id = java.util.UUID.fromString(tag.getString("Id"));
            } catch (IllegalArgumentException e) {
                id = null;
            }
        }
        // Unlike the game, empty strings count as present and no properties are read back.
        return name == null && id == null ? null : new com.mojang.authlib.GameProfile(id, name);
    }
}
