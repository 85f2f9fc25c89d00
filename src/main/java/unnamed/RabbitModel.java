/*
 * Builds and poses a block model of a rabbit. The constructor creates twelve boxed parts, each
 * with a texture origin, a pivot and a resting angle. render draws them each frame. Before
 * drawing, render calls setRotationAngles, which overwrites the angles of the ears, nose, head
 * cap, legs and both torso parts from the head yaw and pitch and from the rabbit's jump
 * completion. The head and tail keep their constructor angles. Child rabbits are drawn with a
 * separately shifted head group and a half-size body.
 */
package unnamed;

public class RabbitModel extends ModelBase {

    ModelRenderer2 torso;
    ModelRenderer2 torsoLower;
    ModelRenderer2 leftHindLeg;
    ModelRenderer2 rightHindLeg;
    ModelRenderer2 head;
    ModelRenderer2 leftFrontLeg;
    ModelRenderer2 rightFrontLeg;
    ModelRenderer2 headCap;
    ModelRenderer2 leftEar;
    ModelRenderer2 rightEar;
    ModelRenderer2 tail;
    ModelRenderer2 nose;

    /**
     * Holds the sine of jump completion times pi and is recomputed on every setRotationAngles
     * call. For completion from 0 to 1 it rises from 0 to 1 and falls back to 0.
     */
    private float hopProgress = 0.0F;
    private float idleAngle = 0.0F;

    public RabbitModel() {
        super();

        // Registers texture offsets under names produced by decode. The two ints after each name
        // are the offset's texture coordinates.
        setTextureOffset(decode(new char[]{},
                "", 176), 0, 0);
        setTextureOffset(decode(new char[]{},
                "", 204), 0, 24);
        setTextureOffset(decode(new char[]{},
                "", 152), 0, 10);
        setTextureOffset(decode(new char[]{},
                "", 140), 6, 10);

        // Each part is built in the same order: texture origin, box, pivot, mirror flag, then a
        // resting angle in radians.
        torso = new ModelRenderer2(this, 26, 24);
        torso.addBox(-1.0F, 5.5F, -3.7F, 2, 1, 7);
        torso.setRotationPoint(3.0F, 17.5F, 3.7F);
        torso.mirror = true;
        setRotateAngle(torso, 0.0F, 0.0F, 0.0F);
        torsoLower = new ModelRenderer2(this, 8, 24);
        torsoLower.addBox(-1.0F, 5.5F, -3.7F, 2, 1, 7);
        torsoLower.setRotationPoint(-3.0F, 17.5F, 3.7F);
        torsoLower.mirror = true;
        setRotateAngle(torsoLower, 0.0F, 0.0F, 0.0F);
        leftHindLeg = new ModelRenderer2(this, 30, 15);
        leftHindLeg.addBox(-1.0F, 0.0F, 0.0F, 2, 4, 5);
        leftHindLeg.setRotationPoint(3.0F, 17.5F, 3.7F);
        leftHindLeg.mirror = true;
        // -0.34906584 rad is -20 degrees. This resting tilt only shows until the first render,
        // because setRotationAngles then sets the hind-leg angle from hopProgress.
        setRotateAngle(leftHindLeg, -0.34906584F, 0.0F, 0.0F);
        rightHindLeg = new ModelRenderer2(this, 16, 15);
        rightHindLeg.addBox(-1.0F, 0.0F, 0.0F, 2, 4, 5);
        rightHindLeg.setRotationPoint(-3.0F, 17.5F, 3.7F);
        rightHindLeg.mirror = true;
        setRotateAngle(rightHindLeg, -0.34906584F, 0.0F, 0.0F);
        head = new ModelRenderer2(this, 0, 0);
        head.addBox(-3.0F, -2.0F, -10.0F, 6, 5, 10);
        head.setRotationPoint(0.0F, 19.0F, 8.0F);
        head.mirror = true;
        setRotateAngle(head, -0.34906584F, 0.0F, 0.0F);
        leftFrontLeg = new ModelRenderer2(this, 8, 15);
        leftFrontLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 7, 2);
        leftFrontLeg.setRotationPoint(3.0F, 17.0F, -1.0F);
        leftFrontLeg.mirror = true;
        setRotateAngle(leftFrontLeg, -0.17453292F, 0.0F, 0.0F);
        rightFrontLeg = new ModelRenderer2(this, 0, 15);
        rightFrontLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 7, 2);
        rightFrontLeg.setRotationPoint(-3.0F, 17.0F, -1.0F);
        rightFrontLeg.mirror = true;
        setRotateAngle(rightFrontLeg, -0.17453292F, 0.0F, 0.0F);
        headCap = new ModelRenderer2(this, 32, 0);
        headCap.addBox(-2.5F, -4.0F, -5.0F, 5, 4, 5);
        headCap.setRotationPoint(0.0F, 16.0F, -1.0F);
        headCap.mirror = true;
        setRotateAngle(headCap, 0.0F, 0.0F, 0.0F);
        leftEar = new ModelRenderer2(this, 52, 0);
        leftEar.addBox(-2.5F, -9.0F, -1.0F, 2, 5, 1);
        leftEar.setRotationPoint(0.0F, 16.0F, -1.0F);
        leftEar.mirror = true;
        // The ears are splayed by 15 degrees (0.2617994 rad) either way around Y.
        // setRotationAngles keeps the same 15-degree offset on top of the head yaw.
        setRotateAngle(leftEar, 0.0F, -0.2617994F, 0.0F);
        rightEar = new ModelRenderer2(this, 58, 0);
        rightEar.addBox(0.5F, -9.0F, -1.0F, 2, 5, 1);
        rightEar.setRotationPoint(0.0F, 16.0F, -1.0F);
        rightEar.mirror = true;
        setRotateAngle(rightEar, 0.0F, 0.2617994F, 0.0F);
        tail = new ModelRenderer2(this, 52, 6);
        tail.addBox(-1.5F, -1.5F, 0.0F, 3, 3, 2);
        tail.setRotationPoint(0.0F, 20.0F, 7.0F);
        tail.mirror = true;
        setRotateAngle(tail, -0.3490659F, 0.0F, 0.0F);
        nose = new ModelRenderer2(this, 32, 9);
        nose.addBox(-0.5F, -2.5F, -5.5F, 1, 1, 1);
        nose.setRotationPoint(0.0F, 16.0F, -1.0F);
        nose.mirror = true;
        setRotateAngle(nose, 0.0F, 0.0F, 0.0F);
    }

    private void setRotateAngle(ModelRenderer2 modelRenderer, float x, float y, float z) {
        modelRenderer.rotateAngleX = x;
        modelRenderer.rotateAngleY = y;
        modelRenderer.rotateAngleZ = z;
    }

    @Override
    public void render(Entity entityIn, float limbSwing,
                       float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The pose is set before any part is drawn, so every part in a frame uses the same
        // hopProgress and head angles.
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch, scale, entityIn);

        // In the child branch, the head-cap, ear and nose group is drawn at full size, and the
        // rest is drawn at half size.
        if (isChild) {
            float f1 = 2.0F;
            GlStateManager.pushMatrix();
            // The shift is 5 and 2 units times scale, and it is pushed and popped so it does not
            // affect the body group.
            GlStateManager.translate(0.0F, 5.0F * scale, 2.0F * scale);
            headCap.render(scale);
            rightEar.render(scale);
            leftEar.render(scale);
            nose.render(scale);
            GlStateManager.popMatrix();
            GlStateManager.pushMatrix();
            // f1 of 2 gives a scale of 0.5. The translate comes after the scale, so the 24*scale
            // shift amounts to 12*scale in unscaled space.
            GlStateManager.scale(1.0F / f1, 1.0F / f1, 1.0F / f1);
            GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
            torso.render(scale);
            torsoLower.render(scale);
            leftHindLeg.render(scale);
            rightHindLeg.render(scale);
            head.render(scale);
            leftFrontLeg.render(scale);
            rightFrontLeg.render(scale);
            tail.render(scale);
            GlStateManager.popMatrix();
        } else {
            torso.render(scale);
            torsoLower.render(scale);
            leftHindLeg.render(scale);
            rightHindLeg.render(scale);
            head.render(scale);
            leftFrontLeg.render(scale);
            rightFrontLeg.render(scale);
            headCap.render(scale);
            leftEar.render(scale);
            rightEar.render(scale);
            tail.render(scale);
            nose.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing,
                                  float limbSwingAmount, float ageInTicks, float netHeadYaw,
                                  float headPitch, float scaleFactor, Entity entityIn) {
        // Subtracting the whole tick count leaves the part of ageInTicks beyond ticksExisted,
        // which is passed to getJumpCompletion.
        float ageDiff = ageInTicks - entityIn.ticksExisted;
        // The entity must be a Rabbit, otherwise this cast throws ClassCastException.
        Rabbit entityrabbit = (Rabbit) entityIn;
        ModelRenderer2 nose = this.nose;
        ModelRenderer2 headCap = this.headCap;
        ModelRenderer2 leftEar = this.leftEar;
        ModelRenderer2 rightEar = this.rightEar;
        // 0.017453292 is pi/180, converting degrees to radians. For example, a head pitch of 30
        // gives about 0.5236.
        float radians = headPitch * 0.017453292F;
        rightEar.rotateAngleX = radians;
        leftEar.rotateAngleX = radians;
        headCap.rotateAngleX = radians;
        nose.rotateAngleX = radians;
        // The nose and head cap share one yaw, and the ears below derive their yaw from the nose's
        // value, so this line must run first.
        this.nose.rotateAngleY = this.headCap.rotateAngleY = netHeadYaw * 0.017453292F;
        this.leftEar.rotateAngleY = this.nose.rotateAngleY - 0.2617994F;
        this.rightEar.rotateAngleY = this.nose.rotateAngleY + 0.2617994F;
        // For example, a jump completion of 0.5 gives sin(pi/2) = 1, and a completion of 0 gives
        // 0.
        this.hopProgress = MathHelper.sin(entityrabbit
                .getJumpCompletion(ageDiff) * 3.1415927F);
        // At hopProgress 0, the hind legs sit at -21 degrees, the torso at 0 and the front legs at
        // -11 degrees. At 1, these become 29, 50 and -51 degrees.
        this.leftHindLeg.rotateAngleX = this.rightHindLeg.rotateAngleX = (this.hopProgress * 50.0F - 21.0F) * 0.017453292F;
        this.torso.rotateAngleX = (this.torsoLower.rotateAngleX = this.hopProgress * 50.0F * 0.017453292F);
        this.leftFrontLeg.rotateAngleX = (this.rightFrontLeg.rotateAngleX = (this.hopProgress * -40.0F - 11.0F) * 0.017453292F);
    }

    @Override
    public void setLivingAnimations(LivingEntity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {

    }

    /**
     * Each char is shifted up by offset and down by the key char at the same position, cycling
     * through the key. The array passed in is changed in place and then wrapped in a new String.
     */
    private static String decode(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (((chars[i] + offset) - (key.charAt(keyIndex % key.length()))));
            keyIndex++;
        }
        return new String(chars);
    }
}
