package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The block positions a finder module marks (the beds it found), for showing them. */
public class BlockTracker {
    private final List<IntVec3> tracked = new ArrayList<IntVec3>();

    public void track(IntVec3 pos) {
        // Duplicates are dropped, so each position is listed once; contains compares with
        // IntVec3's equals.
        if (!this.tracked.contains(pos)) {
            this.tracked.add(pos);
        }
    }

    public List<IntVec3> getTracked() {
        // Returns the live list, not a copy.
        return this.tracked;
    }
}
