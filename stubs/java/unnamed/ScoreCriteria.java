// Stand-in for the game's score criteria (interface not in this program): how a score is counted.
package unnamed;

import java.util.List;

public interface ScoreCriteria {
    /** Every criteria by its name; each criteria puts itself in when made. */
    java.util.Map<String, ScoreCriteria> criteriaByName = new java.util.HashMap<String, ScoreCriteria>();

    /** Criteria of objectives that players may set for themselves with the trigger command. */
    ScoreCriteria TRIGGER = new DummyCriteria("trigger");

    /** The players' health, shown as hearts. */
    ScoreCriteria HEALTH = new HealthCriteria("health");

    /** Kills of players of each team colour, by the colour's index. */
    ScoreCriteria[] TEAM_KILL = byColor("teamkill.");

    /** A criteria for each of the sixteen team colours, named by the prefix and the colour. */
    static ScoreCriteria[] byColor(String prefix) {
        ScoreCriteria[] criteria = new ScoreCriteria[16];
        for (int i = 0; i < criteria.length; ++i) {
            criteria[i] = new SimpleCriteria(prefix, TextFormatting.byColorIndex(i));
        }
        return criteria;
    }

    String getName();

    boolean isReadOnly();

    int calculateScore(List<EntityPlayer> players);

    RenderType getRenderType();

    /** How a score of the criteria is shown: a number or hearts; it travels by its lower-case name. */
    enum RenderType {
        INTEGER,
        HEARTS;

        public String getName() {
            return this.name().toLowerCase();
        }

        /** The type with that name; an unknown name means INTEGER. */
        public static RenderType getByName(String name) {
            for (RenderType type : values()) {
                if (type.getName().equals(name)) {
                    return type;
                }
            }
            return INTEGER;
        }
    }
}
