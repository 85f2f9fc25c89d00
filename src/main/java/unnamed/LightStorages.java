/*
 * Keeps one WorldRenderer2 per BlockRenderLayer, indexed by layer ordinal; only SOLID, CUTOUT,
 * CUTOUT_MIPPED and TRANSLUCENT get one, each built with its own constructor argument.
 */
package unnamed;

public class LightStorages {
    private final WorldRenderer2[] storages = new WorldRenderer2[BlockRenderLayer.values().length];

    public LightStorages() {
        storages[BlockRenderLayer.SOLID.ordinal()] = new WorldRenderer2(2097152);
        storages[BlockRenderLayer.CUTOUT.ordinal()] = new WorldRenderer2(131072);
        storages[BlockRenderLayer.CUTOUT_MIPPED.ordinal()] = new WorldRenderer2(131072);
        storages[BlockRenderLayer.TRANSLUCENT.ordinal()] = new WorldRenderer2(262144);
    }

    public WorldRenderer2 getStorage(BlockRenderLayer layer) {
        return storages[layer.ordinal()];
    }

    /**
     * The id must be a valid layer ordinal, or the array access throws.
     */
    public WorldRenderer2 getStorage(int id) {
        return storages[id];
    }
}
