/*
 * Draws a number setting as a bar filled in proportion to its value, and maps a left click's x
 * position inside the bar back to a value between the setting's bounds, saving the settings after
 * each change.
 */
package unnamed;

/** The slider of the click GUI: a left click sets a number setting by where it falls between the setting's bounds. */
public class SpecialEntry extends SettingEntry {
    public SpecialEntry(PanelEntry iparent, Setting iset) {
        parent = iparent;
        setting = iset;
        super.setup();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The filled share of the width: with min 0, max 10, value 2.5 and width 100 it is 25.
        double filled = (setting.getValue() - setting.getMin()) / (setting.getMax() - setting.getMin()) * width;
        GlShapeDrawer.drawRect((int) x, (int) y, (int) (x + width), (int) (y + height), Integer.MIN_VALUE);
        GlShapeDrawer.drawRect((int) x, (int) y, (int) (x + filled), (int) (y + height), Client.getColor());
        FontUtil.drawString(name + " " + setting.getValue(), x + 4.0, y + 3.0, -1);
    }

    @Override
    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0 || !isHovered(mouseX, mouseY)) {
            return false;
        }
        // The inverse of the fill: with x 100, width 100 and bounds 0 and 10, a click at 150 gives
        // 5.0; isHovered takes both edges, so results span min to max.
        double value = setting.getMin() + (setting.getMax() - setting.getMin()) * (mouseX - x) / width;
        // Math.round gives a long, widened back to double: 4.6 becomes 5.0.
        setting.setNumber(setting.isOnlyInt() ? Math.round(value) : value);
        SettingsFile.saveState();
        return true;
    }
}
