// Stand-in for the game's block render dispatcher (engine class not in this program): keeps the block state it was last asked to draw and how bright, and hands a block drawn as its tile entity to the chest renderer; draws nothing.
package unnamed;

public class BlockRendererDispatcher {
    private SortedCollections lastState;
    private float lastBrightness;
    private final TintedModelRenderer chestRenderer = new TintedModelRenderer();

    /** A block drawn as its tile entity (render type 2) is drawn by the chest renderer. */
    public void renderBlockBrightness(SortedCollections state, float brightness) {
        this.lastState = state;
        this.lastBrightness = brightness;
        if (state.getBlock().getRenderType() == 2) {
            this.chestRenderer.renderBlock(state.getBlock(), brightness);
        }
    }

    public SortedCollections getLastState() {
        return this.lastState;
    }

    public float getLastBrightness() {
        return this.lastBrightness;
    }
}
