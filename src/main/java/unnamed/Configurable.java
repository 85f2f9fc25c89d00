package unnamed;

/** Marks the cheat client's settings objects. */
public interface Configurable {
}
