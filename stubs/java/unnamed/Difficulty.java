// Stand-in for the game's difficulty levels (engine enum not in this program): id and name key of each level.
package unnamed;

public enum Difficulty {
    PEACEFUL(0, "peaceful"),
    EASY(1, "easy"),
    NORMAL(2, "normal"),
    HARD(3, "hard");

    private final int id;
    private final String resourceKey;

    Difficulty(int id, String resourceKey) {
        this.id = id;
        this.resourceKey = resourceKey;
    }

    public int getId() {
        return this.id;
    }

    public String getResourceKey() {
        return this.resourceKey;
    }

    /** Ids wrap around the four levels. */
    public static Difficulty byId(int id) {
        return values()[(id % 4 + 4) % 4];
    }
}
