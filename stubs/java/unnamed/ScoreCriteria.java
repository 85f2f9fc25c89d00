// Stand-in for the game's score criteria (interface not in this program): how a score is counted.
package unnamed;

import java.util.List;

public interface ScoreCriteria {
    boolean isReadOnly();

    int calculateScore(List<EntityPlayer> players);
}
