/*
 * Builds a squid-like figure: a tiny body box hung on the inherited base part, a flat 10x2x10 head
 * hung on villagerHead, and a three-segment tentacle chain where each segment is a child of the
 * previous one, so their tilts add up into a curl. Each frame, setRotationAngles runs the parent's
 * posing, then overwrites base's offsets and rotation with a slow per-entity sway. A sitting pose
 * replaces the forward sway with a fixed pitch and shift.
 */
package unnamed;

public class ModelSquid extends ModelBase2
{
    private ModelRenderer2 body = new ModelRenderer2(this).setTextureSize(64, 128);
    private ModelRenderer2 head;

    public boolean sitting;

    public ModelSquid(float grow)
    {
        super(grow, 0.0f, 64, 128);

        body.setRotationPoint(0.0f, -2.0f, 0.0f);
        // The negative inflation of -0.25 shrinks the 1x1x1 box on every side.
        body.setTextureOffset(0, 0).addBox(0, 3, -6.75f, 1, 1, 1, -0.25F);
        base.addChild(body);

        head = new ModelRenderer2(this).setTextureSize(64, 128);
        // An x and z of -5 centre the 10-wide head box on its parent's pivot.
        head.setRotationPoint(-5.0f, -10.03125f, -5.0f);
        head.setTextureOffset(0, 64).addBox(0.0f, 0.0f, 0.0f, 10, 2, 10);
        villagerHead.addChild(head);

        ModelRenderer2 tentacle = new ModelRenderer2(this).setTextureSize(64, 128);
        tentacle.setRotationPoint(1.75f, -4.0f, 2.0f);
        tentacle.setTextureOffset(0, 76).addBox(0.0f, 0.0f, 0.0f, 7, 4, 7);
        // -3 and 1.5 degrees in radians; the middle segment doubles these and the tip doubles them
        // again, so the curl grows toward the tip.
        tentacle.rotateAngleX = -0.05235988f;
        tentacle.rotateAngleZ = 0.02617994f;
        head.addChild(tentacle);

        ModelRenderer2 tentacleMid = new ModelRenderer2(this).setTextureSize(64, 128);
        tentacleMid.setRotationPoint(1.75f, -4.0f, 2.0f);
        tentacleMid.setTextureOffset(0, 87).addBox(0.0f, 0.0f, 0.0f, 4, 4, 4);
        tentacleMid.rotateAngleX = -0.10471976f;
        tentacleMid.rotateAngleZ = 0.05235988f;
        tentacle.addChild(tentacleMid);

        ModelRenderer2 tentacleTip = new ModelRenderer2(this).setTextureSize(64, 128);
        tentacleTip.setRotationPoint(1.75f, -2.0f, 2.0f);
        tentacleTip.setTextureOffset(0, 95).addBox(0.0f, 0.0f, 0.0f, 1, 2, 1, 0.25F);
        tentacleTip.rotateAngleX = -0.20943952f;
        tentacleTip.rotateAngleZ = 0.10471976f;
        tentacleMid.addChild(tentacleTip);
    }
    @Override
    public void setRotationAngles(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final Entity entityIn) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);

        // The offsets are cleared every frame because the sitting branch sets them, and without
        // this they would persist after the entity stands.
        this.base.offsetZ = 0.0f;
        this.base.offsetY = 0.0f;
        this.base.offsetX = 0.0f;
        // per-entity wobble speed derived from the entity id
        final float frequency = 0.01F * (entityIn.getEntityId() % 10);
        // Amplitude 4.5 degrees in radians; for id 23 at 50 ticks, sin(1.5) is about 0.997, giving
        // roughly 0.078 rad.
        this.base.rotateAngleX = MathHelper.sin(entityIn.ticksExisted * frequency) * 4.5F * 3.1415927F / 180.0F;
        this.base.rotateAngleY = 0.0f;
        this.base.rotateAngleZ = MathHelper.cos(entityIn.ticksExisted * frequency) * 2.5F * 3.1415927F / 180.0F;
        // Only X and the offsets are overridden, so the Z sway continues while sitting.
        if (this.sitting) {
            this.base.rotateAngleX = -0.9F;
            this.base.offsetZ = -0.09375F;
            this.base.offsetY = 0.1875F;
        }
    }
}
