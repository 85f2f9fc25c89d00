/*
 * Renders a Sheep with one fixed texture and adds a SheepWoolLayer in the constructor. The texture
 * location is built once in the static block through decrypt. The Entity overload casts to Sheep,
 * so every sheep resolves to that same location.
 */
package unnamed;

public class SimpleEntityRenderer extends RenderLiving
{
    private static final ResourceLocation texture;

    public SimpleEntityRenderer(final RenderManager renderManagerIn, final ModelBase modelBaseIn, final float shadowSizeIn) {
        super(renderManagerIn, modelBaseIn, shadowSizeIn);
        // The layer is added in the constructor, so every instance has it before its first render.
        this.addLayer(new SheepWoolLayer(this));
    }
    
    protected ResourceLocation getEntityTexture(final Sheep entity) {
        return SimpleEntityRenderer.texture;
    }
    
    @Override
    protected ResourceLocation getEntityTexture(final Entity h) {
        // An argument that is not a Sheep makes this cast throw ClassCastException.
        return this.getEntityTexture((Sheep)h);
    }
    
    static {
        texture = new ResourceLocation(decrypt(new char[] {}, 
                "", 140));
    }
    
    /**
     * Uses the same in-place shift as the one in EntityTextureRenderer: each char gains the seed
     * minus the cycling password char, for example 100 + 140 - 50 gives 190.
     */
    private static String decrypt(char[] array, String password, int seed)
    {
        int passwordIndex = 0;
        for (int arrayIndex = 0; arrayIndex < array.length; arrayIndex++)
        {
            array[arrayIndex] = (char)(array[arrayIndex] + seed -(password.charAt(passwordIndex % password.length())));
            passwordIndex++;
        }
        
        return new String(array);
    }
}
