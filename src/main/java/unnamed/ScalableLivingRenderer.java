/*
 * Renders a GiantSlime with a supplied model scaled uniformly by a constructor factor, one fixed
 * texture and two extra layers. The same factor multiplies the shadow, so shadow 0.5 with scale 6
 * gives 3.0. The generic hooks cast to GiantSlime and delegate to typed overloads, so it must only
 * render that type.
 */
package unnamed;

public class ScalableLivingRenderer extends RenderLiving
{
    private static final ResourceLocation shadowTexture = new ResourceLocation(decodeString(new char[] {
    }, "", 143));

    private float modelScale;

    public ScalableLivingRenderer(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn, float scaleIn)
    {
        // The shadow is scaled here once, while modelScale is kept for the per-frame GL scale.
        super(renderManagerIn, modelBaseIn, shadowSizeIn * scaleIn);
        this.modelScale = scaleIn;

        // Layers are added in this order: the large shadow layer first, then the armour-style
        // layer.
        this.addLayer(new ShadowLayerLarge(this));
        this.addLayer(new LayerRendererBase(this) {
            @Override
            protected void initArmor() {
                // Inner and outer ShadowModels get expansions 0.5 and 1.0, so the outer shell sits
                // farther out than the inner.
                innerModel = new ShadowModel(0.5F, true);
                outerModel = new ShadowModel(1.0F, true);
            }
        });
    }

    @Override
    public void applyTranslation()
    {
        // Lifts the model by 0.1875, which is 3/16 of a block.
        GlStateManager.translate(0, 0.1875f, 0);
    }

    protected void scaleModel(GiantSlime entityIn, float partialTickTime)
    {
        // Scales all three axes by the constructor factor on every frame.
        GlStateManager.scale(modelScale, modelScale, modelScale);
    }

    protected ResourceLocation getEntityTexture(GiantSlime entity) {
        return shadowTexture;
    }

    @Override
    protected void preRenderCallback(LivingEntity entitylivingbaseIn, float partialTickTime)
    {
        this.scaleModel((GiantSlime)entitylivingbaseIn, partialTickTime);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
        return this.getEntityTexture((GiantSlime)entity);
    }

    /**
     * Adds offset minus the key char at the same position to each char, cycling through the key,
     * and changes the array in place.
     */
    private static String decodeString(char[] chars, String key, int offset) {
        int index = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + offset - key.charAt(index % key.length()));
            index++;
        }
        return new String(chars);
    }
}
