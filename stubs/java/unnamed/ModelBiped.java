// Stand-in for the game's two-legged model (engine class not in this program): head, hat layer, body, arms and legs; draws nothing.
package unnamed;

public class ModelBiped extends ModelBase {
    public ModelRenderer2 bipedHead;
    public ModelRenderer2 bipedHeadwear;
    public ModelRenderer2 bipedBody;
    public ModelRenderer2 bipedRightArm;
    public ModelRenderer2 bipedLeftArm;
    public ModelRenderer2 bipedRightLeg;
    public ModelRenderer2 bipedLeftLeg;
    public final float grow;

    public ModelBiped() {
        this(0.0F);
    }

    /** grow: how much the armour-like variants widen their parts (kept for the subclasses). */
    public ModelBiped(float grow) {
        this.grow = grow;
        this.bipedHead = new ModelRenderer2(this);
        this.bipedHeadwear = new ModelRenderer2(this);
        this.bipedBody = new ModelRenderer2(this);
        this.bipedRightArm = new ModelRenderer2(this);
        this.bipedLeftArm = new ModelRenderer2(this);
        this.bipedRightLeg = new ModelRenderer2(this);
        this.bipedLeftLeg = new ModelRenderer2(this);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.bipedHead.render(scale);
        this.bipedBody.render(scale);
        this.bipedRightArm.render(scale);
        this.bipedLeftArm.render(scale);
        this.bipedRightLeg.render(scale);
        this.bipedLeftLeg.render(scale);
        this.bipedHeadwear.render(scale);
    }

    /** Turns the head by the look angles (degrees to radians); the hat follows the head. */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        // Unlike the game's model, the arms and legs keep still here; only the head follows the
        // look angles.
        this.bipedHead.rotateAngleY = netHeadYaw / (180.0F / (float) Math.PI);
        this.bipedHead.rotateAngleX = headPitch / (180.0F / (float) Math.PI);
        this.bipedHeadwear.rotateAngleX = this.bipedHead.rotateAngleX;
        this.bipedHeadwear.rotateAngleY = this.bipedHead.rotateAngleY;
    }
}
