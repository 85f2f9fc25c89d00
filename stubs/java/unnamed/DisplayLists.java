// Stand-in for the game's GL display-list allocator (engine class not in this program): hands out consecutive list ids; makes no GL lists.
package unnamed;

public class DisplayLists {
    private static int nextList = 1;

    /** The first of range new consecutive list ids. */
    public static synchronized int generateLists(int range) {
        int first = nextList;
        nextList += range;
        return first;
    }
}
