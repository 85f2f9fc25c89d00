package unnamed;

/** A server found on the local network: its message and address, and its players as a ping of the address finds them; a click selects it. */
public class ServerEntry implements SlotList.Entry {
    private final ServerSelectScreen screen;
    private final LanDiscovery.LanServerInfo server;
    private final StringTable2 status = new StringTable2();

    public ServerEntry(final ServerSelectScreen screen, final LanDiscovery.LanServerInfo server) {
        this.screen = screen;
        this.server = server;
        new Thread("Server pinger") {
            @Override
            public void run() {
                try {
                    screen.getLanPinger().ping(server.getAddress(), ServerEntry.this.status);
                } catch (Exception e) {
                    ServerEntry.this.status.label = e.toString();
                }
            }
        }.start();
    }

    public LanDiscovery.LanServerInfo getLanServer() {
        return this.server;
    }

    @Override
    public void setSelected(int entryId, int x, int y) {
    }

    @Override
    public void drawEntry(int entryId, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean selected) {
        GameClient.fontRenderer.drawString(this.server.getMotd(), x + 35, y + 1, 16777215);
        GameClient.fontRenderer.drawString(this.server.getAddress(), x + 35, y + 12, 3158064);
        GameClient.fontRenderer.drawString(this.status.text, x + listWidth - 20, y + 1, 8421504);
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
