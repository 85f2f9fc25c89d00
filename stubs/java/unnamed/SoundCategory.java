// Stand-in for the game's sound categories (engine class not in this program): each has its own volume in the options.
package unnamed;

public enum SoundCategory {
    MASTER,
    DEFAULT;

    public String getName() {
        return this.name().toLowerCase();
    }

    /** The category of that name, or null when there is none. */
    public static SoundCategory getByName(String name) {
        for (SoundCategory category : values()) {
            if (category.getName().equals(name)) {
                return category;
            }
        }
        // Names of the game's other categories give null here.
        return null;
    }
}
