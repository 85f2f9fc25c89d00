/*
 * Holds one static list of entries that all instances share; constructing any instance empties it.
 */
package unnamed;

import java.util.ArrayList;

public class EntryRegistry
{

    public EntryRegistry()
    {
        entries.clear();
    }

    public static ArrayList<Entry> entries = new ArrayList<Entry>();

}
