// Stand-in for the game's server entry (engine class not in this program): a server's name and address, and whether it was found on the local network.
package unnamed;

public class ServerData {
    public String serverName;
    public String serverIP;
    private final boolean lanServer;

    public ServerData(String name, String ip, boolean isLan) {
        this.serverName = name;
        this.serverIP = ip;
        this.lanServer = isLan;
    }

    public boolean isOnLan() {
        return this.lanServer;
    }
}
