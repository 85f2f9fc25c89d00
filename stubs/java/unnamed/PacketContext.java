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

    /** A client asks to log in with a name: refused with the player list's reason, or told it succeeded and then made a
     *  player of the server's player list on the server's thread. */
    public void handleLoginStart(ClientStatusPacket packet) {
        final PlayerList playerList = this.server.getConfigManager();
        // The game derives offline ids from "OfflinePlayer:" plus the name; this stub hashes the
        // bare name.
        final com.mojang.authlib.GameProfile profile = new com.mojang.authlib.GameProfile(java.util.UUID.nameUUIDFromBytes(packet.getUsername().getBytes(java.nio.charset.StandardCharsets.UTF_8)), packet.getUsername());
        String reason = playerList.checkLogin(this.connection.getRemoteAddress(), profile);
        if (reason != null) {
            ChatComponentText2 message = new ChatComponentText2(reason);
            this.connection.sendPacket(new LoginCustomPayloadPacket(message));
            this.connection.closeChannel(message);
            return;
        }
        this.connection.sendPacket(new LoginSuccessPacket(profile));
        this.server.submitTask(new Runnable() {
            @Override
            public void run() {
                playerList.initializeConnectionToPlayer(PacketContext.this.connection, playerList.createPlayerForUser(profile));
            }
        });
    }
}
