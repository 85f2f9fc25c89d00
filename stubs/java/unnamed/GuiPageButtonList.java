// Stand-in for the game's paged button list (engine class not in this program): only its listener, told when a slider or toggle button changes.
package unnamed;

public class GuiPageButtonList {
    public interface LayerListener {
        void onValueChanged(int id, float value);

        void setEntryValue(int id, boolean value);
    }
}
