// Stand-in for the game's scoreboard team (class not in this program): its scoreboard, name and member names.
package unnamed;

import java.util.Collection;
import java.util.HashSet;

public class PlayerTeam {
    private final Scoreboard scoreboard;
    private final String name;
    private final Collection<String> members = new HashSet<String>();

    public PlayerTeam(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    private String prefix = "";

    /** The text put before the names of the team's players (a formatting code gives their colour). */
    public String getPrefix() {
        return this.prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getName() {
        return this.name;
    }

    public Collection<String> getMembers() {
        return this.members;
    }
}
