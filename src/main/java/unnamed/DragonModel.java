/*
 * Builds and animates a dragon body model from box parts. The constructor sets up a reusable neck
 * segment, a head with a jaw child, a body, and left-side wing, leg and hip chains that are also
 * drawn mirrored for the right side. setLivingAnimations stores the frame's partial tick, and
 * render reads it to interpolate the entity's flap phase and movement history. render poses each
 * part, draws it, and reuses the one neck renderer for every neck and tail segment by moving its
 * pivot between draws. The matrix stack is pushed twice and popped twice within render.
 */
package unnamed;

public class DragonModel extends ModelBase
{
	/**
	 * Parts are kept as fields so render can reset their angles and pivots every frame; child
	 * parts follow their parent's transform when the parent renders.
	 */
	private ModelRenderer2 head;
    private ModelRenderer2 neck;
    private ModelRenderer2 jaw;
    private ModelRenderer2 body;
    private ModelRenderer2 hips;
    private ModelRenderer2 leftHindLeg;
    private ModelRenderer2 tail;
    private ModelRenderer2 leftHindLowerLeg;
    private ModelRenderer2 tailTip;
    private ModelRenderer2 leftHindFoot;
    private ModelRenderer2 leftWing;
    private ModelRenderer2 leftWingTip;
    /**
     * Shared state: written by setLivingAnimations and read by render, so it must be set before
     * render for the same frame, or render uses the last stored value.
     */
    private float partialTicks;

    public DragonModel(float p_i46360_1_)
    {
        // All the texture offsets below are origins on this 256 by 256 sheet and are registered by
        // name before any part is created.
        this.textureWidth = 256;
        this.textureHeight = 256;
        this.setTextureOffset(decodeString(new char[] {},"", 218), 0, 0);
        this.setTextureOffset(decodeString(new char[] {},"", 147), -56, 88);
        this.setTextureOffset(decodeString(new char[] {},"", 238), -56, 144);
        this.setTextureOffset(decodeString(new char[] {},"", 227), 0, 0);
        this.setTextureOffset(decodeString(new char[] {},"", 176), 112, 0);
        this.setTextureOffset(decodeString(new char[] {},"", 136), 196, 0);
        this.setTextureOffset(decodeString(new char[] {},"", 197), 112, 30);
        this.setTextureOffset(decodeString(new char[] {},"", 194), 112, 88);
        this.setTextureOffset(decodeString(new char[] {},"", 160), 176, 44);
        this.setTextureOffset(decodeString(new char[] {},"", 151), 176, 65);
        this.setTextureOffset(decodeString(new char[] {},"", 161), 112, 104);
        this.setTextureOffset(decodeString(new char[] {},"", 182), 112, 136);
        this.setTextureOffset(decodeString(new char[] {},"", 224), 144, 104);
        this.setTextureOffset(decodeString(new char[] {},"", 153), 192, 104);
        this.setTextureOffset(decodeString(new char[] {},"", 232), 226, 138);
        this.setTextureOffset(decodeString(new char[] {},"", 221), 220, 53);
        this.setTextureOffset(decodeString(new char[] {},"", 173), 0, 0);
        this.setTextureOffset(decodeString(new char[] {},"", 136), 48, 0);
        this.setTextureOffset(decodeString(new char[] {},"", 208), 112, 0);
        // Shifts every head box 16 units toward negative z so the head sits forward of its pivot.
        float offset = -16.0F;
        this.head = new ModelRenderer2(this, decodeString(new char[] {},"", 187));
        this.head.addBox(decodeString(new char[] {},"", 169), -6.0F, -1.0F, -8.0F + offset, 12, 5, 16);
        this.head.addBox(decodeString(new char[] {},"", 152), -8.0F, -8.0F, 6.0F + offset, 16, 16, 16);
        // The mirror flag is on only for the first pair of spike and nostril boxes at x -5, then
        // off for the matching pair at x +3.
        this.head.mirror = true;
        this.head.addBox(decodeString(new char[] {},"", 127), -5.0F, -12.0F, 12.0F + offset, 2, 4, 6);
        this.head.addBox(decodeString(new char[] {},"", 211), -5.0F, -3.0F, -6.0F + offset, 2, 2, 4);
        this.head.mirror = false;
        this.head.addBox(decodeString(new char[] {},"", 127), 3.0F, -12.0F, 12.0F + offset, 2, 4, 6);
        this.head.addBox(decodeString(new char[] {},"", 211), 3.0F, -3.0F, -6.0F + offset, 2, 2, 4);
        this.jaw = new ModelRenderer2(this, decodeString(new char[] {},"", 219));
        this.jaw.setRotationPoint(0.0F, 4.0F, 8.0F + offset);
        this.jaw.addBox(decodeString(new char[] {},"", 219), -6.0F, 0.0F, -16.0F, 12, 4, 16);
        // Attaching the jaw as a child makes it follow the head's pivot and rotation, so render
        // only sets its opening angle.
        this.head.addChild(this.jaw);
        // One neck part is drawn repeatedly, five times for the neck and twelve for the tail, by
        // moving its pivot between draws.
        this.neck = new ModelRenderer2(this, decodeString(new char[] {},"", 155));
        this.neck.addBox(decodeString(new char[] {},"", 217), -5.0F, -5.0F, -5.0F, 10, 10, 10);
        this.neck.addBox(decodeString(new char[] {},"", 127), -1.0F, -9.0F, -3.0F, 2, 4, 6);
        this.body = new ModelRenderer2(this, decodeString(new char[] {},"", 196));
        this.body.setRotationPoint(0.0F, 4.0F, 8.0F);
        this.body.addBox(decodeString(new char[] {},"", 196), -12.0F, 0.0F, -16.0F, 24, 24, 64);
        this.body.addBox(decodeString(new char[] {},"", 127), -1.0F, -6.0F, -10.0F, 2, 6, 12);
        this.body.addBox(decodeString(new char[] {},"", 127), -1.0F, -6.0F, 10.0F, 2, 6, 12);
        this.body.addBox(decodeString(new char[] {},"", 127), -1.0F, -6.0F, 30.0F, 2, 6, 12);
        // Only left-side limbs exist; render draws them a second time under a negative x scale.
        this.leftWing = new ModelRenderer2(this, decodeString(new char[] {},"", 180));
        this.leftWing.setRotationPoint(-12.0F, 5.0F, 2.0F);
        this.leftWing.addBox(decodeString(new char[] {},"", 152), -56.0F, -4.0F, -4.0F, 56, 8, 8);
        this.leftWing.addBox(decodeString(new char[] {},"", 199), -56.0F, 0.0F, 2.0F, 56, 0, 56);
        this.leftWingTip = new ModelRenderer2(this, decodeString(new char[] {},"", 230));
        this.leftWingTip.setRotationPoint(-56.0F, 0.0F, 0.0F);
        this.leftWingTip.addBox(decodeString(new char[] {},"", 152), -56.0F, -2.0F, -2.0F, 56, 4, 4);
        this.leftWingTip.addBox(decodeString(new char[] {},"", 199), -56.0F, 0.0F, 2.0F, 56, 0, 56);
        this.leftWing.addChild(this.leftWingTip);
        this.leftHindLeg = new ModelRenderer2(this, decodeString(new char[] {},"", 180));
        this.leftHindLeg.setRotationPoint(-12.0F, 20.0F, 2.0F);
        this.leftHindLeg.addBox(decodeString(new char[] {},"", 225), -4.0F, -4.0F, -4.0F, 8, 24, 8);
        this.leftHindLowerLeg = new ModelRenderer2(this, decodeString(new char[] {},"", 176));
        this.leftHindLowerLeg.setRotationPoint(0.0F, 20.0F, -1.0F);
        this.leftHindLowerLeg.addBox(decodeString(new char[] {},"", 225), -3.0F, -1.0F, -3.0F, 6, 24, 6);
        this.leftHindLeg.addChild(this.leftHindLowerLeg);
        this.leftHindFoot = new ModelRenderer2(this, decodeString(new char[] {},"", 205));
        this.leftHindFoot.setRotationPoint(0.0F, 23.0F, 0.0F);
        this.leftHindFoot.addBox(decodeString(new char[] {},"", 225), -4.0F, 0.0F, -12.0F, 8, 4, 16);
        this.leftHindLowerLeg.addChild(this.leftHindFoot);
        this.hips = new ModelRenderer2(this, decodeString(new char[] {},"", 162));
        this.hips.setRotationPoint(-16.0F, 16.0F, 42.0F);
        this.hips.addBox(decodeString(new char[] {},"", 225), -8.0F, -4.0F, -8.0F, 16, 32, 16);
        this.tail = new ModelRenderer2(this, decodeString(new char[] {},"", 176));
        this.tail.setRotationPoint(0.0F, 32.0F, -4.0F);
        this.tail.addBox(decodeString(new char[] {},"", 225), -6.0F, -2.0F, 0.0F, 12, 32, 12);
        this.hips.addChild(this.tail);
        this.tailTip = new ModelRenderer2(this, decodeString(new char[] {},"", 202));
        this.tailTip.setRotationPoint(0.0F, 31.0F, 4.0F);
        this.tailTip.addBox(decodeString(new char[] {},"", 225), -9.0F, 0.0F, -20.0F, 18, 6, 24);
        this.tail.addChild(this.tailTip);
    }

    @Override
    public void setLivingAnimations(LivingEntity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime)
    {
        this.partialTicks = partialTickTime;
    }

    @Override
    public void render(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
    	
    	GlStateManager.pushMatrix();
        DragonEntity entitydragon = (DragonEntity)entityIn;
        // Interpolates between the last two flap phases, e.g. prev 0.2, current 0.3, partial tick
        // 0.5 gives 0.25; one whole unit of flap is one full cycle once multiplied by 2π.
        float flap = entitydragon.prevFlapPhase + (entitydragon.flapPhase - entitydragon.prevFlapPhase) * partialTicks;
        // Jaw opening swings between 0 and 0.4 radians with the flap.
        this.jaw.rotateAngleX = (float)(Math.sin(flap * ((float)Math.PI * 2F)) + 1.0D) * 0.2F;
        float bodyWave = (float)(Math.sin(flap * ((float)Math.PI * 2F) - 1.0F) + 1.0D);
        // bodyWave starts in [0, 2]; (b² + 2b) * 0.05 maps it to [0, 0.4], e.g. b = 2 gives 8 *
        // 0.05 = 0.4.
        bodyWave = (bodyWave * bodyWave * 1.0F + bodyWave * 2.0F) * 0.05F;
        GlStateManager.translate(0.0F, bodyWave - 2.0F, -3.0F);
        GlStateManager.rotate(bodyWave * 2.0F, 1.0F, 0.0F, 0.0F);
        float y = -30.0F;
        float x = 0.0F;
        float spread = 1.5F;
        double[] offsets = entitydragon.getMovementOffsets(6, partialTicks);
        // yawDiff is the wrapped yaw change between two history entries; baseYaw is halfway
        // between them and serves as the reference for roll.
        float yawDiff = this.wrapDegrees(entitydragon.getMovementOffsets(5, partialTicks)[0] - entitydragon.getMovementOffsets(10, partialTicks)[0]);
        float baseYaw = this.wrapDegrees(entitydragon.getMovementOffsets(5, partialTicks)[0] + (yawDiff / 2.0F));
        y += 2.0F;
        float phase = flap * (float)Math.PI * 2.0F;
        y = 20.0F;
        float z = -12.0F;

        // Each segment takes an older history entry (5 down to 1), gets angles relative to entry
        // 6, is drawn, and then places the next pivot 10 units along its own direction. With all
        // rotations at zero, z would step from -12 to -62.
        for (int i = 0; i < 5; ++i)
        {
            double[] neckOffsets = entitydragon.getMovementOffsets(5 - i, partialTicks);
            float neckSway = (float)Math.cos((float)i * 0.45F + phase) * 0.15F;
            // History angles are in degrees and become radians scaled by spread, e.g. a 20 degree
            // difference gives 20 * π/180 * 1.5 ≈ 0.52.
            this.neck.rotateAngleY = this.wrapDegrees(neckOffsets[0] - offsets[0]) * (float)Math.PI / 180F * spread;
            this.neck.rotateAngleX = neckSway + (float)(neckOffsets[1] - offsets[1]) * (float)Math.PI / 180F * spread * 5.0F;
            this.neck.rotateAngleZ = -this.wrapDegrees(neckOffsets[0] - baseYaw) * (float)Math.PI / 180F * spread;
            this.neck.rotationPointY = y;
            this.neck.rotationPointZ = z;
            this.neck.rotationPointX = x;
            y = (float)((double)y + Math.sin((double)this.neck.rotateAngleX) * 10.0D);
            z = (float)((double)z - Math.cos((double)this.neck.rotateAngleY) * Math.cos((double)this.neck.rotateAngleX) * 10.0D);
            x = (float)((double)x - Math.sin((double)this.neck.rotateAngleY) * Math.cos((double)this.neck.rotateAngleX) * 10.0D);
            this.neck.render(scale);
        }

        // The head takes the pivot the neck loop left after its last segment, so it attaches to
        // the neck's end.
        this.head.rotationPointY = y;
        this.head.rotationPointZ = z;
        this.head.rotationPointX = x;
        double[] partOffsets = entitydragon.getMovementOffsets(0, partialTicks);
        this.head.rotateAngleY = this.wrapDegrees(partOffsets[0] - offsets[0]) * (float)Math.PI / 180F * 1.0F;
        this.head.rotateAngleZ = -this.wrapDegrees(partOffsets[0] - baseYaw) * (float)Math.PI / 180F * 1.0F;
        this.head.render(scale);
        // Inner matrix push: the body roll and the mirror scale from the limb loop are confined to
        // it and undone by the pop after the loop.
        GlStateManager.pushMatrix();
        GlStateManager.translate(0.0F, 1.0F, 0.0F);
        // Rolls the body about a pivot one unit down by -yawDiff * 1.5 degrees; the translate pair
        // around the rotate moves the pivot there and back.
        GlStateManager.rotate(-yawDiff * spread * 1.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.translate(0.0F, -1.0F, 0.0F);
        this.body.rotateAngleZ = 0.0F;
        this.body.render(scale);

        // Second pass draws the mirrored right side
        for (int j = 0; j < 2; ++j)
        {
            GlStateManager.enableCull();
            float wingAngle = flap * (float)Math.PI * 2.0F;
            // Wing lift, sweep and tip fold all follow the same flap angle; the tip runs 2 radians
            // ahead of the wing's sine.
            this.leftWing.rotateAngleX = 0.125F - (float)Math.cos((double)wingAngle) * 0.2F;
            this.leftWing.rotateAngleY = 0.25F;
            // Stroke angle ranges from (−1 + 0.125) * 0.8 = −0.7 to (1 + 0.125) * 0.8 = 0.9
            // radians.
            this.leftWing.rotateAngleZ = (float)(Math.sin((double)wingAngle) + 0.125D) * 0.8F;
            this.leftWingTip.rotateAngleZ = -((float)(Math.sin((double)(wingAngle + 2.0F)) + 0.5D)) * 0.75F;
            // Hips, tail and leg joints flex by a tenth of bodyWave on top of fixed rest angles.
            this.hips.rotateAngleX = 1.0F + bodyWave * 0.1F;
            this.tail.rotateAngleX = 0.5F + bodyWave * 0.1F;
            this.tailTip.rotateAngleX = 0.75F + bodyWave * 0.1F;
            this.leftHindLeg.rotateAngleX = 1.3F + bodyWave * 0.1F;
            this.leftHindLowerLeg.rotateAngleX = -0.5F - bodyWave * 0.1F;
            this.leftHindFoot.rotateAngleX = 0.75F + bodyWave * 0.1F;
            this.leftWing.render(scale);
            this.leftHindLeg.render(scale);
            this.hips.render(scale);
            // The scale stays in effect for the second pass, so the same left parts come out on
            // the right side.
            GlStateManager.scale(-1.0F, 1.0F, 1.0F);
            
            if (j == 0)
            {
                // Mirroring reverses face winding, so the culled face is switched once after the
                // first pass and restored after the pop below.
                GlStateManager.cullFace(1028);
            }
        }

        // Pops the inner matrix, removing the body roll and the x mirror before the tail is drawn.
        GlStateManager.popMatrix();
        GlStateManager.cullFace(1029);
        GlStateManager.disableCull();
        float initialTailSway = -(float)Math.sin((double)(flap * (float)Math.PI * 2.0F)) * 0.0F;
        phase = flap * (float)Math.PI * 2.0F;
        y = 10.0F;
        z = 60.0F;
        x = 0.0F;
        offsets = entitydragon.getMovementOffsets(11, partialTicks);
        
        // The tail repeats the neck loop with history entries 12 to 23 relative to entry 11,
        // starting at z = 60 behind the body.
        for (int k = 0; k < 12; ++k)
        {
            partOffsets = entitydragon.getMovementOffsets(12 + k, partialTicks);
            // The sway is summed over segments, so the bend builds toward the tail end.
            initialTailSway = (float)((double)initialTailSway + Math.sin((double)((float)k * 0.45F + phase)) * (double)0.05F);
            // Adding 180 degrees turns each segment backward: with zero differences cos(π) = −1,
            // so z grows by 10 each step instead of shrinking.
            this.neck.rotateAngleY = (this.wrapDegrees(partOffsets[0] - offsets[0]) * spread + 180.0F) * (float)Math.PI / 180F;
            this.neck.rotateAngleX = initialTailSway + (float)(partOffsets[1] - offsets[1]) * (float)Math.PI / 180F * spread * 5.0F;
            this.neck.rotateAngleZ = this.wrapDegrees(partOffsets[0] - baseYaw) * (float)Math.PI / 180F * spread;
            this.neck.rotationPointY = y;
            this.neck.rotationPointZ = z;
            this.neck.rotationPointX = x;
            y = (float)((double)y + Math.sin((double)this.neck.rotateAngleX) * 10.0D);
            z = (float)((double)z - Math.cos((double)this.neck.rotateAngleY) * Math.cos((double)this.neck.rotateAngleX) * 10.0D);
            x = (float)((double)x - Math.sin((double)this.neck.rotateAngleY) * Math.cos((double)this.neck.rotateAngleX) * 10.0D);
            this.neck.render(scale);
        }
        // Outer pop, matching the push at the top of render.
        GlStateManager.popMatrix();
    }

    /**
     * Brings an angle into [-180, 180) by whole turns, e.g. 370 gives 10, −190 gives 170 and 180
     * gives −180.
     */
    private float wrapDegrees(double angle)
    {
        while (angle >= 180.0D)
        {
            angle -= 360.0D;
        }

        while (angle < -180.0D)
        {
            angle += 360.0D;
        }

        return (float)angle;
    }
    
    /**
     * Shifts each character of c in place by i minus a character of s, taken cyclically by
     * position, then builds a string from the changed array.
     */
    private static String decodeString(final char[] c, String s,
			final int i) {
		int lastValue = 0;
		for (int j = 0; j < c.length; j++) {
			c[j] = (char) (c[j] + i - s.charAt(lastValue++ % s.length()));
		}
		return new String(c);
	}
}
