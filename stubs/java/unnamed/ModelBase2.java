// Stand-in for the game's villager model (engine class not in this program): its head and nose parts; draws nothing.
package unnamed;

public class ModelBase2 extends ModelBase {
    public ModelRenderer2 villagerHead;
    /** The nose, hung under the head. */
    public ModelRenderer2 base;

    public ModelBase2(float grow) {
        this(grow, 0.0F, 64, 64);
    }

    public ModelBase2(float grow, float offsetY, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.villagerHead = new ModelRenderer2(this).setTextureSize(textureWidth, textureHeight);
        this.villagerHead.setRotationPoint(0.0F, offsetY, 0.0F);
        this.base = new ModelRenderer2(this).setTextureSize(textureWidth, textureHeight);
        this.villagerHead.addChild(this.base);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // Only the head and its nose are drawn here; the game's villager model also draws the
        // body, arms and legs.
        this.villagerHead.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.villagerHead.rotateAngleY = netHeadYaw / (180.0F / (float) Math.PI);
        this.villagerHead.rotateAngleX = headPitch / (180.0F / (float) Math.PI);
    }
}
