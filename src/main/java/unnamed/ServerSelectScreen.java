package unnamed;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The multiplayer screen: the saved servers with their status, the servers found on the local network. The typed text
 * is an address: button 3 adds it as a server, 4 gives it to the selected server; 1 joins the selected server, 2
 * deletes it, 0 goes back.
 */
public class ServerSelectScreen extends ChatOverlayScreen {
    private static final Logger LOGGER = LogManager.getLogger();
    private final ChatOverlayScreen parentScreen;
    private final ServerPinger pinger = new ServerPinger();
    private final ServerPinger3 lanPinger = new ServerPinger3();
    private ServerList savedServers;
    private ServerSelectionList serverListSelector;
    private LanDiscovery.LanServerList lanServerList;
    private LanDiscovery.ListenerThread lanServerDetector;
    private GuiTextField addressField;
    private ServerConnector connector;
    private GuiButton joinButton;
    private GuiButton deleteButton;
    private GuiButton editButton;

    public ServerSelectScreen(ChatOverlayScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui() {
        this.savedServers = new ServerList(this.mc);
        this.serverListSelector = new ServerSelectionList(this, this.mc, this.width, this.height, 32, this.height - 64, 36);
        this.serverListSelector.refreshServerList(this.savedServers);
        this.lanServerList = new LanDiscovery.LanServerList();
        try {
            this.lanServerDetector = new LanDiscovery.ListenerThread(this.lanServerList);
            this.lanServerDetector.start();
        } catch (IOException e) {
            LOGGER.error("the local network is not searched: " + e);
        }
        this.addressField = new GuiTextField(0, this.fontRenderer, this.width / 2 - 100, this.height - 84, 200, 20);
        this.addressField.setMaxStringLength(128);
        this.buttonList.add(this.joinButton = new GuiButton(1, this.width / 2 - 154, this.height - 52, 100, 20, "Join"));
        this.buttonList.add(new GuiButton(3, this.width / 2 - 50, this.height - 52, 100, 20, "Add"));
        this.buttonList.add(this.editButton = new GuiButton(4, this.width / 2 + 54, this.height - 52, 100, 20, "Edit"));
        this.buttonList.add(this.deleteButton = new GuiButton(2, this.width / 2 - 154, this.height - 28, 150, 20, "Delete"));
        this.buttonList.add(new GuiButton(0, this.width / 2 + 4, this.height - 28, 150, 20, "Back"));
        this.selectServer(-1);
    }

    public ServerPinger getPinger() {
        return this.pinger;
    }

    public ServerPinger3 getLanPinger() {
        return this.lanPinger;
    }

    /** The screen a connection made from here goes back to when it ends: this list. */
    public ChatOverlayScreen getPreviousScreen() {
        return this;
    }

    /** Selects the entry at the index (-1: none): any server can be joined, a saved one edited and deleted. */
    public void selectServer(int index) {
        this.serverListSelector.setSelectedIndex(index);
        SlotList.Entry entry = index < 0 ? null : this.serverListSelector.getEntry(index);
        this.joinButton.enabled = entry instanceof ServerListEntry || entry instanceof ServerEntry;
        this.editButton.enabled = entry instanceof ServerListEntry;
        this.deleteButton.enabled = entry instanceof ServerListEntry;
    }

    @Override
    public void updateScreen() {
        this.pinger.tickAll();
        this.lanPinger.tick();
        if (this.connector != null) {
            this.connector.tick();
        }
        if (this.lanServerList.isDirty()) {
            this.lanServerList.resetDirty();
            this.serverListSelector.refreshLanServerList(this.lanServerList.getServers());
        }
    }

    @Override
    public void onGuiClosed() {
        if (this.lanServerDetector != null) {
            this.lanServerDetector.interrupt();
        }
        this.pinger.disconnectAll();
        this.lanPinger.removeAll();
    }

    @Override
    protected void actionPerformed(GuiButton button) throws IOException {
        int index = this.serverListSelector.getSelectedIndex();
        SlotList.Entry entry = index < 0 ? null : this.serverListSelector.getEntry(index);
        if (button.id == 0) {
            this.mc.displayGuiScreen(this.parentScreen);
        } else if (button.id == 1 && entry instanceof ServerListEntry) {
            this.connect(((ServerListEntry) entry).getServerData().serverIP);
        } else if (button.id == 1 && entry instanceof ServerEntry) {
            this.connect(((ServerEntry) entry).getLanServer().getAddress());
        } else if (button.id == 3) {
            this.savedServers.add(new ServerInfo(this.addressField.getText(), this.addressField.getText(), false));
        } else if (button.id == 4 && entry instanceof ServerListEntry) {
            this.savedServers.set(index, new ServerInfo(this.addressField.getText(), this.addressField.getText(), false));
        } else if (button.id == 2 && entry instanceof ServerListEntry) {
            this.savedServers.remove(index);
        }
        if (button.id >= 2) {
            this.savedServers.saveServers();
            this.serverListSelector.refreshServerList(this.savedServers);
            this.selectServer(-1);
            this.addressField.setText("");
        }
    }

    private void connect(String address) {
        HostAndPort hostAndPort = HostAndPort.parse(address);
        this.connector = new ServerConnector(this);
        this.connector.connect(hostAndPort.getIP(), hostAndPort.getPort());
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == 1) {
            this.mc.displayGuiScreen(this.parentScreen);
        } else {
            this.addressField.textboxKeyTyped(typedChar, keyCode);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.serverListSelector.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        this.serverListSelector.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.serverListSelector.drawScreen(mouseX, mouseY, partialTicks);
        this.addressField.drawTextBox();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
