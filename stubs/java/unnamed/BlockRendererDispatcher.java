// Stand-in for the game's block render dispatcher (engine class not in this program): keeps the block state it was last asked to draw and how bright; draws nothing.
package unnamed;

public class BlockRendererDispatcher {
    private SortedCollections lastState;
    private float lastBrightness;

    public void renderBlockBrightness(SortedCollections state, float brightness) {
        this.lastState = state;
        this.lastBrightness = brightness;
    }

    public SortedCollections getLastState() {
        return this.lastState;
    }

    public float getLastBrightness() {
        return this.lastBrightness;
    }
}
