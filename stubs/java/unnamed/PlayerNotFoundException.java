// Stand-in for the game's entity-not-found command exception (engine class not in this program): a command error with its message key and arguments.
package unnamed;

public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException() {
        this("", new Object[0]);
    }

    public PlayerNotFoundException(String message, Object... args) {
        super(message, args);
    }
}
