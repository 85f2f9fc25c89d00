// Stand-in for the game's living-entity renderer (engine class not in this program): poses its model from the entity and runs its layers; draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RendererLivingEntity<T extends LivingEntity> extends LivingRenderer<T> {
    protected ModelBase mainModel;
    protected final List<LayerRenderer2<T>> layerRenderers = new ArrayList<LayerRenderer2<T>>();
    protected boolean renderOutlines;

    public RendererLivingEntity(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        this.mainModel = model;
        this.shadowSize = shadowSize;
    }

    public boolean addLayer(LayerRenderer2<T> layer) {
        return this.layerRenderers.add(layer);
    }

    public List<LayerRenderer2<T>> getLayers() {
        return this.layerRenderers;
    }

    public ModelBase getMainModel() {
        return this.mainModel;
    }

    public void setRenderOutlines(boolean renderOutlines) {
        this.renderOutlines = renderOutlines;
    }

    /** Poses the model as the entity stands this frame, renders it with the entity's texture, then the layers. */
    @Override
    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.pushMatrix();
        this.mainModel.isChild = entity.isChild();
        // The game also flips the model (scale -1, -1, 1) and lowers it after the pre-render call;
        // this stub does neither.
        GlStateManager.translate((float) x, (float) y, (float) z);
        float ageInTicks = this.handleRotationFloat(entity, partialTicks);
        this.applyRotations(entity, ageInTicks, entityYaw, partialTicks);
        this.preRenderCallback(entity, partialTicks);
        float headPitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
        float scale = 0.0625F;
        // Limb swing and head yaw go in as 0 here; the game works them out from the entity's
        // movement and turn.
        this.mainModel.setLivingAnimations(entity, 0.0F, 0.0F, partialTicks);
        this.mainModel.setRotationAngles(0.0F, 0.0F, ageInTicks, 0.0F, headPitch, scale, entity);
        if (this.applyEntityTransform(entity)) {
            this.mainModel.render(entity, 0.0F, 0.0F, ageInTicks, 0.0F, headPitch, scale);
        }
        if (!this.renderOutlines) {
            this.renderLayer(entity, 0.0F, 0.0F, partialTicks, ageInTicks, 0.0F, headPitch, scale);
        }
        GlStateManager.popMatrix();
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    /** Runs every layer in the order added. */
    protected void renderLayer(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (LayerRenderer2<T> layer : this.layerRenderers) {
            layer.doRenderLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    protected void preRenderCallback(T entity, float partialTicks) {
    }

    /** Turns to the body's yaw and, while dying, tips over up to getDeathMaxRotation degrees. */
    protected void applyRotations(T entity, float ageInTicks, float rotationYaw, float partialTicks) {
        GlStateManager.rotate(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
        if (entity.deathTime > 0) {
            float dying = Math.min(1.0F, (entity.deathTime + partialTicks - 1.0F) / 20.0F * 1.6F);
            GlStateManager.rotate((float) Math.sqrt(Math.max(0.0F, dying)) * this.getDeathMaxRotation(entity), 0.0F, 0.0F, 1.0F);
        }
    }

    /** The model's time: the entity's age in ticks. */
    protected float handleRotationFloat(T entity, float partialTicks) {
        return entity.ticksExisted + partialTicks;
    }

    protected float getDeathMaxRotation(T entity) {
        return 90.0F;
    }

    /** The colour laid over the entity (alpha in the top byte); 0 for none. */
    protected int getColorMultiplier(T entity, float lightBrightness, float partialTicks) {
        return 0;
    }

    protected boolean canRenderName(T entity) {
        return entity.hasCustomName();
    }

    /** The translate a held item's layer applies for this model. */
    public void applyTranslation() {
    }
}
