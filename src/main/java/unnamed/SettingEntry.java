package unnamed;

/** An element of the click GUI that shows one setting of a panel entry's module, below the entry while its settings are open. */
public class SettingEntry {
    public PanelEntry parent;
    public Setting setting;
    public String name;
    public double x;
    public double y;
    public double width;
    public double height;

    public void setup() {
        this.name = this.setting.getName();
        this.height = GameClient.fontRenderer.FONT_HEIGHT + 6;
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    }

    /** Handles a click on the element; true when the click was taken. */
    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        return false;
    }

    public boolean isHovered(int mouseX, int mouseY) {
        return mouseX >= this.x && mouseX <= this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
    }
}
