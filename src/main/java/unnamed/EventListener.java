package unnamed;

/** Marks an object that listens to the cheat client's events. */
public interface EventListener {
}
