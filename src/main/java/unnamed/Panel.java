package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/** A panel of the click GUI: the modules of one category below a title bar; a right click on the bar folds it. */
public class Panel {
    public String title;
    public Category category;
    public double x;
    public double y;
    public double width = 100.0;
    public double barHeight = 14.0;
    public boolean extended = true;
    /** The height from the top of the bar that the bar, the entries and their open settings take. */
    public int visibleHeight;
    public final ArrayList<PanelEntry> entries = new ArrayList<PanelEntry>();

    public Panel(Category category, double x, double y) {
        this.category = category;
        this.title = category.name();
        this.x = x;
        this.y = y;
        for (Module module : Client.instance.manager.getModuleList()) {
            if (module.getCategory() == category) {
                this.entries.add(new PanelEntry(module, this));
            }
        }
        this.layout();
    }

    /** Places the entries, and the settings of the open ones, one below another under the bar. */
    public void layout() {
        double top = this.y + this.barHeight;
        for (PanelEntry entry : this.entries) {
            entry.x = this.x + 2.0;
            entry.y = top;
            entry.width = this.width - 4.0;
            top += entry.height + 2.0;
            if (entry.extended) {
                for (SettingEntry child : entry.children) {
                    child.x = entry.x;
                    child.y = top;
                    child.width = entry.width;
                    top += child.height;
                }
            }
        }
        this.visibleHeight = (int) ((this.extended ? top : this.y + this.barHeight) - this.y);
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.layout();
        GlShapeDrawer.drawRect((int) this.x, (int) this.y, (int) (this.x + this.width), (int) this.y + this.visibleHeight, 0xCC111111);
        FontUtil.drawString(this.title, this.x + 3.0, this.y + 3.0, -1);
        if (this.extended) {
            for (PanelEntry entry : this.entries) {
                entry.render(mouseX, mouseY, partialTicks);
                if (entry.extended) {
                    for (SettingEntry child : entry.children) {
                        child.drawScreen(mouseX, mouseY, partialTicks);
                    }
                }
            }
        }
    }

    /** A click on the bar, an entry or an open setting of this panel; true when the panel took it. */
    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        this.layout();
        if (mouseX >= this.x && mouseX <= this.x + this.width && mouseY >= this.y && mouseY < this.y + this.barHeight) {
            if (mouseButton == 1) {
                this.extended = !this.extended;
            }
            return true;
        }
        if (this.extended) {
            for (PanelEntry entry : this.entries) {
                if (entry.click(mouseX, mouseY, mouseButton)) {
                    return true;
                }
                if (entry.extended) {
                    for (SettingEntry child : entry.children) {
                        if (child.mouseClicked(mouseX, mouseY, mouseButton)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** A key for an entry waiting for its new bind key; true when one took it. */
    public boolean keyTyped(char typedChar, int keyCode) throws IOException {
        for (PanelEntry entry : this.entries) {
            if (entry.keyTyped(typedChar, keyCode)) {
                return true;
            }
        }
        return false;
    }
}
