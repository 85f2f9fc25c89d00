package unnamed;

import java.util.ArrayList;

/** The mode list of the click GUI: shows a mode setting's option; a left click steps to the next option. */
public class FolderEntry extends SettingEntry {
    public FolderEntry(PanelEntry iparent, Setting iset) {
        parent = iparent;
        setting = iset;
        super.setup();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        GlShapeDrawer.drawRect((int) x, (int) y, (int) (x + width), (int) (y + height), Integer.MIN_VALUE);
        FontUtil.drawString(name, x + 4.0, y + 3.0, -1);
        // Right-aligned with a 4-pixel margin, in the accent colour.
        FontUtil.drawString(setting.getMode(), x + width - FontUtil.getStringWidth(setting.getMode()) - 4.0, y + 3.0, Client.getColor());
    }

    @Override
    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0 || !isHovered(mouseX, mouseY)) {
            return false;
        }
        ArrayList<String> options = setting.getOptions();
        // Wraps to the first option after the last; a mode missing from the list gives index -1 +
        // 1 = 0, the first option.
        setting.setMode(options.get((options.indexOf(setting.getMode()) + 1) % options.size()));
        // Saved on every change, not only when the GUI closes.
        SettingsFile.saveState();
        return true;
    }
}
