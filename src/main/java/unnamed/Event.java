package unnamed;

/** An event of the cheat client's event bus. */
public interface Event {
}
