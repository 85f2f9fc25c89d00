// Stand-in for the game's command result stats (engine class not in this program): per result type, the score holder and objective a sender's results go to.
package unnamed;

public class CommandResultStats {
    private final String[] entityNames = new String[Type.values().length];
    private final String[] objectiveNames = new String[Type.values().length];

    // Sets the bound holder's score in the bound objective of the sender's world scoreboard to the amount.
    public void addStat(Player sender, Type type, int amount) {
        // Unlike the game's class, the stored holder name is used as it stands: no entity selector
        // in it is resolved to a name before the score is looked up.
        String entityName = this.entityNames[type.ordinal()];
        String objectiveName = this.objectiveNames[type.ordinal()];
        if (entityName != null && objectiveName != null && sender.getEntityWorld() != null) {
            Scoreboard scoreboard = sender.getEntityWorld().getScoreboard();
            Score2 objective = scoreboard.getObjective(objectiveName);
            if (objective != null && scoreboard.playerHasObjective(entityName, objective)) {
                scoreboard.getOrCreateScore(entityName, objective).setScore(amount);
            }
        }
    }

    public void readStatsFromNBT(CompoundTag tag) {
        if (tag.hasTagOfType("CommandStats", 10)) {
            CompoundTag stats = tag.getCompound("CommandStats");
            for (Type type : Type.values()) {
                String entityKey = type.getTypeName() + "Name";
                String objectiveKey = type.getTypeName() + "Objective";
                if (stats.hasTagOfType(entityKey, 8) && stats.hasTagOfType(objectiveKey, 8)) {
                    setScoreBoardStat(this, type, stats.getString(entityKey), stats.getString(objectiveKey));
                }
            }
        }
    }

    public void writeStatsToNBT(CompoundTag tag) {
        CompoundTag stats = new CompoundTag();
        for (Type type : Type.values()) {
            String entityName = this.entityNames[type.ordinal()];
            String objectiveName = this.objectiveNames[type.ordinal()];
            if (entityName != null && objectiveName != null) {
                stats.setString(type.getTypeName() + "Name", entityName);
                stats.setString(type.getTypeName() + "Objective", objectiveName);
            }
        }
        if (!stats.isEmpty()) {
            tag.put("CommandStats", stats);
        }
    }

    // Binds a result type to a score holder and an objective; null names clear the binding.
    public static void setScoreBoardStat(CommandResultStats stats, Type type, String entityName, String objectiveName) {
        if (entityName != null && entityName.length() != 0 && objectiveName != null && objectiveName.length() != 0) {
            stats.entityNames[type.ordinal()] = entityName;
            stats.objectiveNames[type.ordinal()] = objectiveName;
        } else {
            stats.entityNames[type.ordinal()] = null;
            stats.objectiveNames[type.ordinal()] = null;
        }
    }

    public enum Type {
        SUCCESS_COUNT("SuccessCount"),
        AFFECTED_BLOCKS("AffectedBlocks"),
        AFFECTED_ENTITIES("AffectedEntities"),
        AFFECTED_ITEMS("AffectedItems"),
        QUERY_RESULT("QueryResult");

        private final String typeName;

        Type(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return this.typeName;
        }

        public static String[] getNames() {
            String[] names = new String[values().length];
            for (Type type : values()) {
                names[type.ordinal()] = type.getTypeName();
            }
            return names;
        }

        public static Type getTypeByName(String name) {
            for (Type type : values()) {
                if (type.getTypeName().equals(name)) {
                    return type;
                }
            }
            return null;
        }
    }
}
