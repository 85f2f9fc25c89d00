package unnamed;

/** A saved server in the multiplayer list: its name, and its status as the pinger finds it; a click selects it. */
public class ServerListEntry implements SlotList.Entry {
    private final ServerSelectScreen screen;
    private final ServerInfo server;

    /** The server is pinged at once; a ping that fails leaves its error as the server's message. */
    public ServerListEntry(final ServerSelectScreen screen, final ServerInfo server) {
        this.screen = screen;
        this.server = server;
        new Thread("Server pinger") {
            @Override
            public void run() {
                try {
                    screen.getPinger().ping(server);
                } catch (Exception e) {
                    server.serverMOTD = e.toString();
                    server.pingToServer = -1L;
                    System.out.println("server " + server.serverIP + ": " + e);
                }
            }
        }.start();
    }

    public ServerInfo getServerData() {
        return this.server;
    }

    @Override
    public void setSelected(int entryId, int x, int y) {
    }

    @Override
    public void drawEntry(int entryId, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean selected) {
        GameClient.fontRenderer.drawString(this.server.serverName, x + 35, y + 1, 16777215);
        GameClient.fontRenderer.drawString(this.server.serverMOTD, x + 35, y + 12, 8421504);
        GameClient.fontRenderer.drawString(this.server.populationInfo, x + listWidth - 20, y + 1, 8421504);
    }

    @Override
    public boolean mousePressed(int index, int mouseX, int mouseY, int button, int relX, int relY) {
        this.screen.selectServer(index);
        return false;
    }

    @Override
    public void mouseReleased(int index, int mouseX, int mouseY, int button, int relX, int relY) {
    }
}
