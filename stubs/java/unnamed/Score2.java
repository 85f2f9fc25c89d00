// Stand-in for the game's scoreboard objective (class not in this program): its scoreboard, name and criteria.
package unnamed;

public class Score2 {
    private final Scoreboard scoreboard;
    private final String name;
    private final ScoreCriteria criteria;
    private String displayName;

    public Score2(Scoreboard scoreboard, String name, ScoreCriteria criteria) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criteria = criteria;
        this.displayName = name;
    }

    public String getName() {
        return this.name;
    }

    /** The name shown for it; it starts as the objective's name. */
    public String getDisplayName() {
        return this.displayName;
    }

    public ScoreCriteria getObjective() {
        return this.criteria;
    }
}
