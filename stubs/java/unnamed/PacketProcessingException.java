// Stand-in for the game's packet hand-off signal (engine class not in this program): a handler throws it to stop handling a packet on the network thread.
package unnamed;

public class PacketProcessingException extends RuntimeException {
}
