package unnamed;

/**
 * getOptions returns an Entity; rely on the type, not the name.
 */
public interface DisplayProvider {
    String getOwnerId();
    Entity getOptions();
}
