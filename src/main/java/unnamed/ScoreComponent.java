/*
 * Chat text component that shows a player's score on a named objective. Its text is filled in
 * lazily from the scoreboard of world 0 of the running server, the first time text is asked for
 * while no value is held. The value then stays cached until setValue replaces it. Copies carry the
 * cached value, the style and the siblings, while equality ignores the value.
 */
package unnamed;

public class ScoreComponent extends BaseText {
    /** The name of the player that this component displays the score for. */
    private final String name;
    /** The objective to be displayed. */
    private final String objectiveName;
    /** The value of the score for the specified player and objective; empty string until resolved. */
    private String value = "";

    public ScoreComponent(String inName, String inObjective) {
        this.name = inName;
        this.objectiveName = inObjective;
    }

    public String getName() {
        return this.name;
    }


    public String getObjectiveName() {
        return this.objectiveName;
    }

    public void setValue(String valueIn) {
        this.value = valueIn;
    }

    @Override
    public String getUnformattedText() {
        GameServer mc = GameServer.getInstance();

        // The lookup runs only with a server instance that has a work directory and while value is
        // null or empty, so a resolved score is reused and later scoreboard changes are not seen.
        if (mc != null && mc.hasWorkDir() && StringUtil.isNullOrEmpty(this.value)) {
            Scoreboard scoreboard = mc.getWorld(0).getScoreboard();
            Score2 scoreobjective = scoreboard.getObjective(this.objectiveName);

            // If the player has no score on this objective the value is reset to empty, so the
            // next call attempts the lookup again.
            if (scoreboard.playerHasObjective(this.name, scoreobjective)) {
                Score score = scoreboard.getOrCreateScore(this.name, scoreobjective);
                this.setValue(String.format(decrypt(new char[]{ }, "", 223), score.getScore()));
            } else {
                this.value = "";
            }
        }

        return this.value;
    }

    public ScoreComponent copy() {
        ScoreComponent textcomponentscore = new ScoreComponent(this.name, this.objectiveName);
        textcomponentscore.setValue(this.value);
        textcomponentscore.setStyle(this.getStyle().copy());

        // For each sibling the result of createCopy is appended, not the sibling object itself.
        for (ChatComponent itextcomponent : this.getSiblings()) {
            textcomponentscore.appendSibling(itextcomponent.createCopy());
        }

        return textcomponentscore;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScoreComponent)) {
            return false;
        } else {
            ScoreComponent textcomponentscore = (ScoreComponent)other;
            // The cached value takes no part in the comparison, so two components that differ only
            // in resolved score are equal when the name, the objective and the base fields match.
            if (this.name.equals(textcomponentscore.name) && this.objectiveName.equals(textcomponentscore.objectiveName)) {
                return super.equals(other);
            }
            return false;
        }
    }

    @Override
    public String toString() {
        return decrypt(new char[]{ }, "", 128) + this.name + '\'' + decrypt(new char[]{ }, "", 178) + this.objectiveName + '\'' + decrypt(new char[]{ }, "", 123) + this.components + decrypt(new char[]{ }, "", 189) + this.getStyle() + '}';
    }

    @Override
    public ChatComponent createCopy() {
        return this.copy();
    }

    /**
     * Builds a string in place by shifting each char of comp by i minus the key char at the same
     * index, cycling through the key.
     */
    private static String decrypt(char[] comp, String currentOutput, int i) {
        for (int i1 = 0; i1 < comp.length; i1++) {
            comp[i1] = (char) (comp[i1] + i - currentOutput.charAt(i1 % currentOutput.length()));
        }
        return new String(comp);
    }
}
