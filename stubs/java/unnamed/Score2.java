// Stand-in for the game's scoreboard objective (class not in this program): its scoreboard, name and criteria.
package unnamed;

public class Score2 {
    private final Scoreboard scoreboard;
    private final String name;
    private final ScoreCriteria criteria;

    public Score2(Scoreboard scoreboard, String name, ScoreCriteria criteria) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criteria = criteria;
    }

    public String getName() {
        return this.name;
    }

    public ScoreCriteria getObjective() {
        return this.criteria;
    }
}
