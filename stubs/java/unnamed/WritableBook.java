// Stand-in for the game's book and quill item (engine class not in this program): the check that a book's tag holds a sound list of pages.
package unnamed;

public class WritableBook extends Item {
    /** Whether the tag holds a list of at most 50 text pages, none longer than 32767 characters. */
    public static boolean isNBTValid(CompoundTag nbt) {
        if (nbt == null || !nbt.hasTagOfType("pages", 9)) {
            return false;
        }
        ListTag pages = nbt.getList("pages", 8);
        if (pages.size() > 50) {
            return false;
        }
        for (int i = 0; i < pages.size(); ++i) {
            if (pages.getString(i).length() > 32767) {
                return false;
            }
        }
        return true;
    }
}
