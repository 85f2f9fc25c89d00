/*
 * Base for renderers of one tile entity type. Subclasses implement render, and the shared helpers
 * reach the texture manager, world and font renderer through a dispatcher. setRendererDispatcher
 * must supply that dispatcher before any helper runs. A fixed table of ten resource locations is
 * built once, when the class is initialized.
 */
package unnamed;

public abstract class TileEntityRenderer<T extends TileEntity>
{
    protected static final ResourceLocation[] lookupTable = new ResourceLocation[]{new ResourceLocation(decrypt(new char[]{}, "", 226)),new ResourceLocation(decrypt(new char[]{}, "", 123)),new ResourceLocation(decrypt(new char[]{}, "", 121)),new ResourceLocation(decrypt(new char[]{}, "", 202)),new ResourceLocation(decrypt(new char[]{}, "", 223)),new ResourceLocation(decrypt(new char[]{}, "", 236)),new ResourceLocation(decrypt(new char[]{}, "", 235)),new ResourceLocation(decrypt(new char[]{}, "", 129)),new ResourceLocation(decrypt(new char[]{}, "", 222)),new ResourceLocation(decrypt(new char[]{}, "", 212))};

    protected TileEntityRendererDispatcher rendererDispatcher;

    public abstract void render(T tileEntityIn, double x, double y, double z, float partialTicks, int destroyStage);

    protected void bindTexture(ResourceLocation location)
    {
        TextureManager2 texturemanager = this.rendererDispatcher.textureManager;

        // A missing texture manager makes binding a silent no-op rather than an error.
        if (texturemanager != null)
        {
            texturemanager.bindTexture(location);
        }
    }

    /**
     * Returns the World from the renderer dispatcher
     */
    protected World getWorld()
    {
        return this.rendererDispatcher.world;
    }

    /**
     * Until this is called the dispatcher field is null, so bindTexture, getWorld and
     * getFontRenderer would throw NullPointerException.
     */
    public void setRendererDispatcher(TileEntityRendererDispatcher rendererDispatcherIn)
    {
        this.rendererDispatcher = rendererDispatcherIn;
    }

    public FontRenderer getFontRenderer()
    {
        return this.rendererDispatcher.getFontRenderer();
    }

    /**
     * Defaults to false, and subclasses may override it.
     */
    public boolean isGlobalRenderer()
    {
        return false;
    }

    // Decodes an obfuscated string by shifting each char with the key and offset.
    private static String decrypt(char[] data, String key, int multiplier) {
        int keyIndex = 0;
        for (int i = 0; i < data.length; i++) {
            // Adds the multiplier and subtracts the key char at keyIndex modulo key length, so the
            // key repeats across the data, for example 'a' (97) + 3 - 'b' (98) = 2; the input
            // array is changed in place.
            data[i] = (char) (data[i] + multiplier - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(data);
    }
}
