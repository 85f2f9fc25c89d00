package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/** The cheat client's click GUI: a panel per category, where modules are toggled, their settings opened and their keys bound. */
public class ClickGui extends ChatOverlayScreen {
    public static ArrayList<Panel> panels = new ArrayList<Panel>();

    /** Makes the panels of the registered modules, four to a row, then puts them where they were saved. */
    public ClickGui() {
        // The panel list is static, so each new GUI clears the old panels before building its own.
        panels.clear();
        for (Category category : Category.values()) {
            int index = panels.size();
            // Four panels to a row, 105 apart across and 120 down: index 4 starts a new row at (5,
            // 125).
            panels.add(new Panel(category, 5.0 + index % 4 * 105.0, 5.0 + index / 4 * 120.0));
        }
        // Runs after the panels exist, so saved positions replace the grid defaults.
        PanelLayout.loadPanelPositions();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (Panel panel : panels) {
            panel.drawScreen(mouseX, mouseY, partialTicks);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        for (Panel panel : panels) {
            // The first panel to take the click ends the search; the screen sees the click only
            // when no panel takes it.
            if (panel.mouseClicked(mouseX, mouseY, mouseButton)) {
                return;
            }
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    /** A key goes to an entry waiting for its bind key first; otherwise Esc closes the GUI. */
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        for (Panel panel : panels) {
            if (panel.keyTyped(typedChar, keyCode)) {
                return;
            }
        }
        super.keyTyped(typedChar, keyCode);
    }

    @Override
    public void onGuiClosed() {
        // Saves on every close, so moved panels keep their place in the next GUI.
        PanelLayout.savePanelPositions();
    }
}
