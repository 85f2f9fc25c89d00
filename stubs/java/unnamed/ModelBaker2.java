// Stand-in for the game's model bakery (engine class not in this program): bakes the models a reload makes; this program ships no model files, so it bakes the missing model (a cube with the atlas' missing image) under the default key.
package unnamed;

public class ModelBaker2 {
    public static final ResourceVariantLocation DEFAULT_KEY = new ResourceVariantLocation("builtin/missing", "missing");
    private final ResourceManager2 resourceManager;
    private final TextureMap textures;
    private final BlockModelShapes blockModelShapes;

    public ModelBaker2(ResourceManager2 resourceManager, TextureMap textures, BlockModelShapes blockModelShapes) {
        this.resourceManager = resourceManager;
        this.textures = textures;
        this.blockModelShapes = blockModelShapes;
    }

    public KeyValueStore<ResourceVariantLocation, ContentProvider> bake() {
        KeyValueStore<ResourceVariantLocation, ContentProvider> models = new AbstractRegistry<ResourceVariantLocation, ContentProvider>();
        models.put(DEFAULT_KEY, BlockModelBaker.makeBakedModel(this.textures.getMissingImage(), -1));
        return models;
    }
}
