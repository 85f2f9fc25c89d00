// Stand-in for the game's server entry (engine class not in this program): a server's name and address, whether it was
// found on the local network, what its last ping told (message, players, version, latency, icon), kept in the server list file.
package unnamed;

public class ServerInfo {
    public String serverName;
    public String serverIP;
    private final boolean lanServer;
    /** The server's message of the day, its players as "online/max", their names, its version name and protocol. */
    public String serverMOTD;
    public String populationInfo;
    public String playerList;
    public String gameVersion;
    public int version;
    /** The ping's round trip in milliseconds (-1 while pinging). */
    public long pingToServer;
    private String base64EncodedIconData;

    public ServerInfo(String name, String ip, boolean isLan) {
        this.serverName = name;
        this.serverIP = ip;
        this.lanServer = isLan;
    }

    public boolean isOnLan() {
        return this.lanServer;
    }

    public String getBase64EncodedIconData() {
        return this.base64EncodedIconData;
    }

    public void setBase64EncodedIconData(String icon) {
        this.base64EncodedIconData = icon;
    }

    /** The entry as the server list file keeps it: name, address and icon. */
    public CompoundTag toNbt() {
        // The game's entry also stores whether the server's resource packs are accepted; this stub
        // neither saves nor reads it.
        CompoundTag tag = new CompoundTag();
        tag.put("name", new StringTag(this.serverName));
        tag.put("ip", new StringTag(this.serverIP));
        if (this.base64EncodedIconData != null) {
            tag.put("icon", new StringTag(this.base64EncodedIconData));
        }
        return tag;
    }

    public static ServerInfo read(CompoundTag tag) {
        ServerInfo server = new ServerInfo(tag.getString("name"), tag.getString("ip"), false);
        if (tag.hasTagOfType("icon", 8)) {
            server.setBase64EncodedIconData(tag.getString("icon"));
        }
        return server;
    }
}
