// Stand-in for the game's command feedback listener (engine class not in this program): told of each command that notifies operators.
package unnamed;

public interface AdminLogger {
    void logCommand(Player sender, ServerCommand command, int flags, String msgFormat, Object... msgParams);
}
