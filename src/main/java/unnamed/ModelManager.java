/*
 * Keeps the baked models and a default model, rebuilds both on every resource reload, and answers
 * model lookups with the default as fallback. The reload order matters: models are baked first,
 * the default is taken from them, and only then are the block model shapes reloaded, which
 * received this manager at construction.
 */
package unnamed;

public class ModelManager implements ResourceReloadListener2 {

   private KeyValueStore<ResourceVariantLocation, ContentProvider> bakedModels;
   private final TextureMap textures;
   private final BlockModelShapes blockModelShapes;
   private ContentProvider defaultModel;

   public ModelManager(TextureMap textures) {
      this.textures = textures;
      this.blockModelShapes = new BlockModelShapes(this);
   }

   @Override
   public void onResourceManagerReload(ResourceManager2 resourceManager) {
      ModelBaker2 modelBaker = new ModelBaker2(resourceManager, this.textures, this.blockModelShapes);
      this.bakedModels = modelBaker.bake();
      this.defaultModel = this.bakedModels.get(ModelBaker2.DEFAULT_KEY);
      this.blockModelShapes.reload();
   }

   /**
    * A null location and an unknown location both yield the default model, and lookups need a
    * reload to have run first.
    */
   public ContentProvider getModel(ResourceVariantLocation modelLocation) {
      if (modelLocation == null) {
         return this.defaultModel;
      } else {
         ContentProvider bakedModel = this.bakedModels.get(modelLocation);
         return bakedModel == null ? this.defaultModel : bakedModel;
      }
   }

   public ContentProvider getDefaultModel() {
      return this.defaultModel;
   }

   public TextureMap getTextures() {
      return this.textures;
   }

   public BlockModelShapes getBlockModelShapes() {
      return this.blockModelShapes;
   }
}
