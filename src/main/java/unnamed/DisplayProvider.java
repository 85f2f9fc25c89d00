package unnamed;

/**
 * Something with an owner: the owner's id and the owner's entity.
 */
public interface DisplayProvider {
    String getOwnerId();
    Entity getOwnerEntity();
}
