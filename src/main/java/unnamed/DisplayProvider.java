package unnamed;

/**
 * getOptions returns an Entity; rely on the type, not the name.
 */
public interface DisplayProvider {
    String getDisplayName();
    Entity getOptions();
}
