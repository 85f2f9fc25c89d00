// Stand-in for the game's block model shapes (engine class not in this program): which model each block state is drawn with, by the state mappers registered for blocks, kept after each model reload.
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class BlockModelShapes {
    private final ModelManager modelManager;
    private final Map<Block, IStateMapper> stateMappers = Maps.newLinkedHashMap();
    private final Map<SortedCollections, ContentProvider> bakedModelStore = Maps.newHashMap();

    public BlockModelShapes(ModelManager modelManager) {
        this.modelManager = modelManager;
        // The game's class registers mappers for many more blocks; here only these two get their
        // own models.
        this.registerBlockWithStateMapper(Constants.QUARTZ_BLOCK, new BlockModelShapes$1(this));
        this.registerBlockWithStateMapper(Constants.constantLX, new StateNameFunction.Builder().property(VariantBlock.VARIANT).ignore(BlockLeaves.CHECK_DECAY, BlockLeaves.DECAYABLE).build());
    }

    public void registerBlockWithStateMapper(Block block, IStateMapper mapper) {
        this.stateMappers.put(block, mapper);
    }

    /** The model of the state; the manager's default model for a state no mapper names. */
    public ContentProvider getModelForState(SortedCollections state) {
        ContentProvider model = this.bakedModelStore.get(state);
        return model == null ? this.modelManager.getDefaultModel() : model;
    }

    /** Takes each mapped state's model from the manager anew. */
    public void reload() {
        this.bakedModelStore.clear();
        for (Map.Entry<Block, IStateMapper> entry : this.stateMappers.entrySet()) {
            for (Map.Entry<SortedCollections, ResourceVariantLocation> state : entry.getValue().getStateMap(entry.getKey()).entrySet()) {
                this.bakedModelStore.put(state.getKey(), this.modelManager.getModel(state.getValue()));
            }
        }
    }
}
