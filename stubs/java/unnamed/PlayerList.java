// Stand-in for the game's server player list (engine class not in this program): the players online, the server's worlds,
// the ban, address-ban and allow lists and operators, and sending packets to players.
package unnamed;

import com.mojang.authlib.GameProfile;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PlayerList {
    private final GameServer server;
    private final List<ServerPlayer> players = new ArrayList<ServerPlayer>();
    private final BanList playerBanList = new BanList(new File("player-bans.json"));
    private final JsonList<String, IpBanEntry> ipBanList = new JsonList<String, IpBanEntry>(new File("address-bans.json"));
    private final ProfileWhitelist whitelist = new ProfileWhitelist(new File("allowed-players.json"));
    /** The operators: each with its permission level and whether it may join a full server. */
    private final ProfileBanList ops = new ProfileBanList(new File("operators.json"));
    private final List<ChatComponent> messages = new ArrayList<ChatComponent>();
    private ServerWorld[] worlds;
    private boolean whitelistEnforced;
    protected int maxPlayers = 8;

    public PlayerList(GameServer server) {
        this.server = server;
    }

    protected int viewDistance;

    public void setViewDistance(int viewDistance) {
        this.viewDistance = viewDistance;
    }

    public int getViewDistance() {
        return this.viewDistance;
    }

    /** Writes the player's data through the overworld's save handler, and its stats to its stats file. */
    protected void writePlayerData(ServerPlayer player) {
        if (this.worlds != null && this.worlds[0] != null) {
            this.worlds[0].getSaveHandler().getIndex().writePlayerData(player);
        }
        ((ServerStatisticsManager) player.getStats()).saveToFile();
    }

    /** Why the profile may not join (banned, not allowed, server full), or null when it may. */
    public String checkLogin(java.net.SocketAddress address, GameProfile profile) {
        // The address is never looked up. Unlike the game's list, an address ban here does not
        // stop a login.
        if (this.playerBanList.get(profile) != null) {
            return "banned";
        }
        if (this.whitelistEnforced && !this.isOp(profile) && !java.util.Arrays.asList(this.getWhitelistedNames()).contains(profile.getName())) {
            return "not on the allow list";
        }
        return this.players.size() >= this.maxPlayers && !this.ops.contains(profile) ? "server full" : null;
    }

    /** The host player's data kept with the world; a list without a host player has none. */
    public CompoundTag getHostPlayerNbt() {
        return null;
    }

    /** The player the server makes for a profile that logged in, in the overworld, with the stats its stats file holds. */
    public ServerPlayer createPlayerForUser(GameProfile profile) {
        File statsDir = new File(this.worlds[0].getSaveHandler().getRootDir(), "stats");
        ServerStatisticsManager stats = new ServerStatisticsManager(this.server, new File(statsDir, profile.getId() + ".json"));
        stats.loadFromFile();
        return new ServerPlayer(this.worlds[0], profile, stats);
    }

    /** The player joins: its saved data is read (a new player stands on the spawn point), it gets its play connection,
     *  the world's game mode, a place in the world and the list, and its client is told it joined. */
    public void initializeConnectionToPlayer(NetworkManager netManager, ServerPlayer player) {
        ServerWorld world = this.worlds[0];
        CompoundTag data = world.getSaveHandler().getIndex().readPlayerData(player);
        if (data == null) {
            IntVec3 spawn = world.getSpawnPoint();
            player.setLocationAndAngles(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, 0.0F, 0.0F);
        }
        player.setGameType(world.getWorldInfo().getExtraData());
        PlayerConnection connection = new PlayerConnection(netManager, player);
        if (netManager != null) {
            netManager.setPacketListener(connection);
        }
        this.players.add(player);
        world.spawnEntityInWorld(player);
        connection.sendPacket(new PacketJoinGame());
    }

    public GameServer getServer() {
        return this.server;
    }

    public void setWorlds(ServerWorld[] worlds) {
        this.worlds = worlds;
    }

    public ServerWorld[] getWorlds() {
        return this.worlds;
    }

    public List<ServerPlayer> getPlayers() {
        return this.players;
    }

    public int getCurrentPlayerCount() {
        return this.players.size();
    }

    public int getMaxPlayers() {
        return this.maxPlayers;
    }

    public String[] getAvailablePlayerNames() {
        String[] names = new String[this.players.size()];
        for (int i = 0; i < names.length; ++i) {
            names[i] = this.players.get(i).getName();
        }
        return names;
    }

    public GameProfile[] getAvailableProfiles() {
        GameProfile[] profiles = new GameProfile[this.players.size()];
        for (int i = 0; i < profiles.length; ++i) {
            profiles[i] = this.players.get(i).getGameProfile();
        }
        return profiles;
    }

    public ServerPlayer getPlayerByUsername(String name) {
        for (ServerPlayer player : this.players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public List<ServerPlayer> getPlayersByIp(String address) {
        List<ServerPlayer> found = new ArrayList<ServerPlayer>();
        for (ServerPlayer player : this.players) {
            if (player.getPlayerIp().equals(address)) {
                found.add(player);
            }
        }
        return found;
    }

    /** Each player's data goes through the save handler; then the worlds' saved data is written. */
    public void saveAllPlayerData() {
        for (ServerPlayer player : this.players) {
            this.writePlayerData(player);
        }
        if (this.worlds != null) {
            for (ServerWorld world : this.worlds) {
                if (world != null) {
                    world.getSaveHandler().saveWorldInfo(world.getWorldInfo());
                }
            }
        }
    }

    /** Takes every player off the server. */
    public void sendUpdatesToAllPlayers() {
        this.players.clear();
    }

    public String getStats(boolean withIds) {
        StringBuilder text = new StringBuilder();
        for (ServerPlayer player : this.players) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(player.getName());
            if (withIds) {
                text.append(" (").append(player.getGameProfile().getId()).append(')');
            }
        }
        return text.toString();
    }

    public void sendMessage(ChatComponent message) {
        // Unlike the game's list, no player is sent the message. It is only kept in the list that
        // getMessages returns.
        this.messages.add(message);
    }

    public List<ChatComponent> getMessages() {
        return this.messages;
    }

    public void sendToAll(PacketSerializer packet) {
        for (ServerPlayer player : this.players) {
            player.connection.sendPacket(packet);
        }
    }

    public void sendRules(PacketSerializer packet, int dimension) {
        for (ServerPlayer player : this.players) {
            if (player.dimension == dimension) {
                player.connection.sendPacket(packet);
            }
        }
    }

    public void sendToAllNear(double x, double y, double z, double radius, int dimension, PacketSerializer packet) {
        this.sendToAllNearExcept(null, x, y, z, radius, dimension, packet);
    }

    public void sendToAllNearExcept(EntityPlayer except, double x, double y, double z, double radius, int dimension, PacketSerializer packet) {
        for (ServerPlayer player : this.players) {
            if (player != except && player.dimension == dimension && player.getDistanceSq(x, y, z) < radius * radius) {
                player.connection.sendPacket(packet);
            }
        }
    }

    public BanList getPlayerBanList() {
        return this.playerBanList;
    }

    public JsonList<String, IpBanEntry> getIpBanList() {
        return this.ipBanList;
    }

    public ProfileWhitelist getPlayerProfileSource() {
        return this.whitelist;
    }

    public void setWhitelistEnabled(boolean enabled) {
        this.whitelistEnforced = enabled;
    }

    public boolean isWhitelistEnabled() {
        return this.whitelistEnforced;
    }

    public String[] getWhitelistedNames() {
        return this.whitelist.getKeys();
    }

    public void addToWhitelist(GameProfile profile) {
        this.whitelist.put(new ProfileEntry(profile));
    }

    public void removeFromWhitelist(GameProfile profile) {
        this.whitelist.remove(profile);
    }

    /** The allow list is kept in memory only, so there is nothing to read again. */
    public void reloadWhitelist() {
    }

    public boolean isOp(GameProfile profile) {
        return this.ops.get(profile) != null;
    }

    /** Makes the profile an operator at the highest permission level (4), without a place on a full server. */
    public void addOp(GameProfile profile) {
        this.ops.put(new ProfileBanEntry(profile, 4, false));
    }

    /** The online player with that id, or null when none has it. */
    public ServerPlayer getPlayerByUUID(UUID id) {
        for (ServerPlayer player : this.players) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }
}
