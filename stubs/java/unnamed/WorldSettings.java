// Stand-in for the game's new-world settings (engine class not in this program): seed, game mode, world type and flags.
package unnamed;

/**
 * Holds the seed, game mode, world type and flags for a new world, taken as arguments or copied
 * from saved world data.
 */
public final class WorldSettings {
    private final long seed;
    private final GameType gameType;
    private final boolean mapFeatures;
    private final boolean hardcore;
    private final Variant worldType;
    private boolean commandsAllowed;
    private boolean bonusChest;
    private String generatorOptions = "";

    public WorldSettings(long seed, GameType gameType, boolean mapFeatures, boolean hardcore, Variant worldType) {
        this.seed = seed;
        this.gameType = gameType;
        this.mapFeatures = mapFeatures;
        this.hardcore = hardcore;
        this.worldType = worldType;
    }

    public WorldSettings(WorldData info) {
        this(info.getSeed(), info.getExtraData(), info.isMapFeatures(), info.isHardcore(), info.getGameType());
        this.commandsAllowed = info.isAllowCommands();
        this.generatorOptions = info.getGeneratorSettings();
    }

    public WorldSettings enableDemo() {
        this.bonusChest = true;
        return this;
    }

    public boolean isDemo() {
        return this.bonusChest;
    }

    public void enableBonusChest() {
        this.bonusChest = true;
    }

    public void enableCommands() {
        this.commandsAllowed = true;
    }

    public WorldSettings setGeneratorOptions(String options) {
        this.generatorOptions = options;
        return this;
    }

    public long getSeed() {
        return this.seed;
    }

    public GameType getRules() {
        return this.gameType;
    }

    public boolean isMapFeaturesEnabled() {
        return this.mapFeatures;
    }

    public boolean isHardcore() {
        return this.hardcore;
    }

    public Variant getGameType() {
        return this.worldType;
    }

    public String getGeneratorSettings() {
        return this.generatorOptions;
    }

    public boolean isAllowCommands() {
        return this.commandsAllowed;
    }

    /** Game modes by id; an unknown id gives survival. */
    /** The game mode with that id; survival when none has it. */
    public static GameType getGameTypeById(int id) {
        for (GameType type : GameType.values()) {
            if (type.id == id) {
                return type;
            }
        }
        return GameType.SURVIVAL;
    }

    /**
     * Lacks the game's not-set mode with id -1, so that id, or its empty name, gives survival
     * here.
     */
    public static enum GameType {
        SURVIVAL(0, "survival"),
        CREATIVE(1, "creative"),
        ADVENTURE(2, "adventure"),
        SPECTATOR(3, "spectator");

        private final int id;
        private final String name;

        GameType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getID() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public boolean isCreativeMode() {
            return this == CREATIVE;
        }

        public boolean isSurvivalMode() {
            return this == SURVIVAL || this == ADVENTURE;
        }

        public static GameType getByName(String name) {
            for (GameType type : values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return SURVIVAL;
        }
    }
}
