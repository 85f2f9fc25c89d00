package unnamed;

/** What set the rotation the client sends (RotationHandler.set): a module that turns the player. */
public interface RotationSetter {
}
