// Stand-in for the game's server login handler (engine class not in this program): it takes over a connection that asks to log in; the login steps are not in this program.
package unnamed;

public class PacketContext implements TagAcceptor {
    private final GameServer server;
    private final NetworkManager connection;

    public PacketContext(GameServer server, NetworkManager connection) {
        this.server = server;
        this.connection = connection;
    }

    @Override
    public void onDisconnect(ChatComponent reason) {
    }
}
