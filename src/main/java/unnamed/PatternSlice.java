/*
 * Holds an owner's tab list and a depth; getEntry falls back to SpectatorMenu.emptyItem for
 * out-of-range indices or null entries.
 */
package unnamed;

import com.google.common.base.Objects;

import java.util.List;

public class PatternSlice {
    private final TabProvider owner;
    private final List<Tab> entries;
    private final int depth;

    public PatternSlice(TabProvider owner, List<Tab> entries, int depth) {
        this.owner = owner;
        // The list is stored by reference, so later changes to it show through getEntry.
        this.entries = entries;
        this.depth = depth;
    }

    public Tab getEntry(int index){
        return index >= 0 && index < this.entries.size() ? Objects.firstNonNull(this.entries.get(index), SpectatorMenu.emptyItem) : SpectatorMenu.emptyItem;
    }

    public int getDepth(){
        return this.depth;
    }
}
