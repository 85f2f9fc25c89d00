// Stand-in for the game's render layer (engine class not in this program): an extra pass drawn over a living entity.
package unnamed;

public interface LayerRenderer2<E extends LivingEntity> {
    void doRenderLayer(E entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale);

    boolean shouldCombineTextures();
}
