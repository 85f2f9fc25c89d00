package unnamed;

/** A player on the cheat client's friend list. */
public class Friend {
    private final String name;

    public Friend(String name) {
        // The name is set once here and never changes.
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
