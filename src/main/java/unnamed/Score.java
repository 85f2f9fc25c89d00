/*
 * One holder's value on one objective, tied to the scoreboard that owns it. Every value change
 * goes through setScore, which tells the scoreboard so it can react. The add, remove and increment
 * calls reject objectives whose criterion is read-only. updateScore skips that check and stores
 * whatever the criterion computes from the given players. COMPARATOR orders scores for display.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public class Score
{
    /**
     * Sorts ascending by score. Ties are broken by reverse case-insensitive name order: with equal
     * scores, "bob" sorts before "alice".
     */
    public static final Comparator<Score> COMPARATOR = new Comparator()
    {
        public int compareScores(Score first, Score second)
        {
            return first.getScore() > second.getScore() ? 1 : (first.getScore() < second.getScore() ? -1 : second.getPlayerName().compareToIgnoreCase(first.getPlayerName()));
        }
        @Override
        public int compare(final Object first, final Object second) {
            return compareScores((Score) first, (Score) second);
        }
    };
    private final Scoreboard scoreboard;
    private final Score2 objective;
    private final String playerName;
    private int score;
    private boolean locked;
    /**
     * Starts true so the first setScore notifies the scoreboard even when the new value equals the
     * default 0. It is cleared after that first notification.
     */
    private boolean forceUpdate;

    public Score(Scoreboard theScoreboardIn, Score2 theScoreObjectiveIn, String scorePlayerNameIn)
    {
        this.scoreboard     = theScoreboardIn;
        this.objective      = theScoreObjectiveIn;
        this.playerName     = scorePlayerNameIn;
        this.forceUpdate    = true;
    }

    public void addScore(int amount)
    {
        if (this.objective.getObjective().isReadOnly())
        {
            throw new IllegalStateException(decodeString(new char[] {}, "", 169));
        }
        else
        {
            this.setScore(this.getScore() + amount);
        }
    }

    public void removeScore(int amount)
    {
        if (this.objective.getObjective().isReadOnly())
        {
            throw new IllegalStateException(decodeString(new char[] {}, "", 169));
        }
        else
        {
            this.setScore(this.getScore() - amount);
        }
    }

    public void increment()
    {
        if (this.objective.getObjective().isReadOnly())
        {
            throw new IllegalStateException(decodeString(new char[] {}, "", 169));
        }
        else
        {
            // The read-only check here repeats the one inside addScore, so the same exception
            // results either way.
            this.addScore(1);
        }
    }

    public int getScore()
    {
        return this.score;
    }

    public void setScore(int points)
    {
        int i = this.score;
        this.score = points;

        // Setting an unchanged value after the first update sends no notification, so the
        // scoreboard hears only of real changes.
        if (i != points || this.forceUpdate)
        {
            this.forceUpdate = false;
            this.getScoreboard().onScoreUpdated(this);
        }
    }

    public Score2 getObjective()
    {
        return this.objective;
    }

    public String getPlayerName()
    {
        return this.playerName;
    }

    public Scoreboard getScoreboard()
    {
        return this.scoreboard;
    }

    public boolean isLocked()
    {
        return this.locked;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    public void updateScore(List<EntityPlayer> players)
    {
        // Read-only criteria get their values this way, because no read-only check is made on this
        // path.
        this.setScore(this.objective.getObjective().calculateScore(players));
    }

    /**
     * Shifts each char by the offset minus the key char at the same index, cycling through the
     * key. The array is changed in place before it is wrapped.
     */
    private static String decodeString(char[] chars, String key, int offset)
    {
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] = (char)((chars[i] + offset) - key.charAt(i % key.length()));
        }

        return new String(chars);
    }
}
