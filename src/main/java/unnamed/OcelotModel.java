/*
 * Builds an ocelot-shaped model from eight box parts and animates it each frame. The constructor
 * lays out each part's boxes, texture origin and pivot. setLivingAnimations resets every pivot to
 * that layout, applies sneaking, sprinting or sitting offsets, and records the posture in pose.
 * setRotationAngles then turns the head from the look angles and, unless pose is 3, swings legs
 * and tail from the limb-swing inputs. render calls setRotationAngles and draws all parts,
 * shrinking them around separate head and body matrices when isChild is set.
 */
package unnamed;

public class OcelotModel extends ModelBase {

	//fields
	ModelRenderer2 frontLeftLeg;
	ModelRenderer2 frontRightLeg;
	ModelRenderer2 backLeftLeg;
	ModelRenderer2 backRightLeg;
	ModelRenderer2 tailBase;
	ModelRenderer2 tail;
	ModelRenderer2 head;
	ModelRenderer2 body;
	/**
	 * Posture code shared by the two animation methods: 0 sneaking, 1 default, 2 sprinting, 3
	 * sitting. setLivingAnimations writes it and setRotationAngles picks its formulas from it, so
	 * angles follow the posture last recorded.
	 */
	int pose = 1;

	public OcelotModel() {
		setTextureOffset(decode(new char[] {},
		"", 123), 0, 0);
		setTextureOffset(decode(new char[] {},
		"", 143), 0, 24);
		setTextureOffset(decode(new char[] {},
		"", 189), 0, 10);
		setTextureOffset(decode(new char[] {},
		"", 208), 6, 10);
		// The four named head boxes belong to one part pivoting at (0, 15, -9), so the look
		// rotations in setRotationAngles turn them together.
		head = new ModelRenderer2(this, decode(new char[] {}, "", 122));
		head.addBox(decode(new char[] {},
		"", 216), -2.5F, -2.0F, -3.0F, 5, 4, 5);
		head.addBox(decode(new char[] {},
		"", 153), -1.5F, 0.0F, -4.0F, 3, 2, 2);
		head.addBox(decode(new char[] {},
		"", 232), -2.0F, -3.0F, 0.0F, 1, 1, 2);
		head.addBox(decode(new char[] {},
		"", 125), 1.0F, -3.0F, 0.0F, 1, 1, 2);
		head.setRotationPoint(0.0F, 15.0F, -9.0F);
		// The body box is 16 tall along Y. For poses other than 3, setRotationAngles turns it a
		// quarter turn about X, which lays that length along Z.
		body = new ModelRenderer2(this, 20, 0);
		body.addBox(-2.0F, 3.0F, -8.0F, 4, 16, 6, 0.0F);
		body.setRotationPoint(0.0F, 12.0F, -10.0F);
		tailBase = new ModelRenderer2(this, 0, 15);
		tailBase.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
		// Initial tilt of the tail base; setLivingAnimations resets it to the same 0.9 on each
		// call.
		tailBase.rotateAngleX = 0.9F;
		tailBase.setRotationPoint(0.0F, 15.0F, 8.0F);
		tail = new ModelRenderer2(this, 4, 15);
		tail.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
		tail.setRotationPoint(0.0F, 20.0F, 14.0F);
		// Back legs are 10 tall against 6 for the front legs, and the two back legs share texture
		// origin (40, 0). Left and right legs sit at mirrored X offsets.
		frontLeftLeg = new ModelRenderer2(this, 8, 13);
		frontLeftLeg.addBox(-1.0F, 0.0F, 1.0F, 2, 6, 2);
		frontLeftLeg.setRotationPoint(1.1F, 18.0F, 5.0F);
		frontRightLeg = new ModelRenderer2(this, 8, 13);
		frontRightLeg.addBox(-1.0F, 0.0F, 1.0F, 2, 6, 2);
		frontRightLeg.setRotationPoint(-1.1F, 18.0F, 5.0F);
		backLeftLeg = new ModelRenderer2(this, 40, 0);
		backLeftLeg.addBox(-1.0F, 0.0F, 0.0F, 2, 10, 2);
		backLeftLeg.setRotationPoint(1.2F, 13.8F, -5.0F);
		backRightLeg = new ModelRenderer2(this, 40, 0);
		backRightLeg.addBox(-1.0F, 0.0F, 0.0F, 2, 10, 2);
		backRightLeg.setRotationPoint(-1.2F, 13.8F, -5.0F);
	}
	
	@Override
	public void render(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
	   setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        if (isChild)
        {
          float f = 2.0F;
          // Each push is matched by a pop, so the child scaling does not carry into later drawing.
          GlStateManager.pushMatrix();
          // With f = 2 the head is drawn at 0.75 size and the other parts below at 0.5. Because
          // translate follows scale, these offsets are measured in the shrunken space.
          GlStateManager.scale(1.5F / f, 1.5F / f, 1.5F / f);
          GlStateManager.translate(0.0F, 10.0F * scale, 4.0F * scale);
          head.render(scale);
          GlStateManager.popMatrix();
          GlStateManager.pushMatrix();
          GlStateManager.scale(1.0F / f, 1.0F / f, 1.0F / f);
          GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
          body.render(scale);
          frontLeftLeg.render(scale);
          frontRightLeg.render(scale);
          backLeftLeg.render(scale);
          backRightLeg.render(scale);
          tailBase.render(scale);
          tail.render(scale);
          GlStateManager.popMatrix();
        }
        else
        {
          // Adult parts are drawn at full scale with no extra matrix.
          head.render(scale);
          body.render(scale);
          tailBase.render(scale);
          tail.render(scale);
          frontLeftLeg.render(scale);
          frontRightLeg.render(scale);
          backLeftLeg.render(scale);
          backRightLeg.render(scale);
        }
    }
	
	@Override
	public void setRotationAngles(
            float limbSwing,
            float limbSwingAmount,
            float ageInTicks,
            float netHeadYaw,
            float headPitch,
            float scale,
			Entity entityIn
    ) {
		// Dividing by 57.29577951308232, the number of degrees per radian, converts degrees to
		// radians; a pitch of 90 gives about 1.5708.
		head.rotateAngleX = headPitch / 57.29577951308232F;
		head.rotateAngleY = netHeadYaw / 57.29577951308232F;
			 
		// legs and tail only animate when not sitting (pose 3)
		if (pose != 3) {
			// Lays the body horizontal. While sitting this step is skipped, so the PI/4 lean set
			// by setLivingAnimations stays.
			body.rotateAngleX = (float) Math.PI / 2F;
			if (pose == 2) {
				// Sprinting gait: the front legs are only 0.3 apart in phase and the back pair is
				// shifted by PI from them, so the legs move in near-matched pairs. Each angle
				// stays within plus or minus limbSwingAmount.
				frontLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
				frontRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 0.3F) * 1.0F * limbSwingAmount;
				backLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI + 0.3F) * 1.0F * limbSwingAmount;
				backRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.0F * limbSwingAmount;
				tail.rotateAngleX = 1.7278761F + (0.31415927F * MathHelper.cos(limbSwing) * limbSwingAmount);
			} else {

				// Walking and sneaking gait: diagonal legs share a phase and the others are PI
				// apart. With limbSwing 0 and amount 1, front-left is 1, front-right -1, back-left
				// -1 and back-right 1.
				frontLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
				frontRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.0F * limbSwingAmount;
				backLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.0F * limbSwingAmount;
				backRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
				// The tail sways around 1.7278761 radians. With limbSwing 0 and amount 1 this
				// gives 1.7278761 + 0.7853982 = 2.5132743; sneaking uses the smaller 0.47123894
				// amplitude and sprinting uses 0.31415927.
				if (pose == 1) {
					tail.rotateAngleX = 1.7278761F + (0.7853982F * MathHelper.cos(limbSwing) * limbSwingAmount);
				} else {
					tail.rotateAngleX = 1.7278761F + (0.47123894F * MathHelper.cos(limbSwing) * limbSwingAmount);
				}
			}
		}
	}
	
	@Override
	public void setLivingAnimations(LivingEntity livingEntity, float limbSwing, float limbSwingAmount, float partialTickTime) {
		// The cast throws ClassCastException for any entity that is not an EntityOcelot.
		EntityOcelot ocelot = ((EntityOcelot) livingEntity);
		// Every pivot is first reset to the constructor layout, so the += offsets below apply once
		// per call instead of piling up across frames.
		body.rotationPointY = 12.0F;
		body.rotationPointZ = -10.0F;
		head.rotationPointY = 15.0F;
		head.rotationPointZ = -9.0F;
		tailBase.rotationPointY = 15.0F;
		tailBase.rotationPointZ = 8.0F;
		tail.rotationPointY = 20.0F;
		tail.rotationPointZ = 14.0F;
		backLeftLeg.rotationPointY = 13.8F;
		backRightLeg.rotationPointY = 13.8F;
		backLeftLeg.rotationPointZ = -5.0F;
		backRightLeg.rotationPointZ = -5.0F;
		frontLeftLeg.rotationPointY = 18.0F;
		frontRightLeg.rotationPointY = 18.0F;
		frontLeftLeg.rotationPointZ = 5.0F;
		frontRightLeg.rotationPointZ = 5.0F;
		tailBase.rotateAngleX = 0.9F;
		// Sneaking lowers the parts; body Y becomes 12 + 1 = 13. The tail angles set here are
		// replaced by setRotationAngles whenever it runs afterward with pose 0.
		if (ocelot.isSneaking()) {
			body.rotationPointY += 1.0F;
			head.rotationPointY += 2.0F;
			tailBase.rotationPointY += 1.0F;
			tail.rotationPointY += -4.0F;
			tail.rotationPointZ += 2.0F;
			tailBase.rotateAngleX = ((float) Math.PI / 2F);
			tail.rotateAngleX = ((float) Math.PI / 2F);
			pose = 0;
		} else if (ocelot.isSprinting()) {
			// Moves the tail pivot to the tail base's height of 15.
			tail.rotationPointY = tailBase.rotationPointY;
			tail.rotationPointZ += 2.0F;
			tailBase.rotateAngleX = ((float) Math.PI / 2F);
			tail.rotateAngleX = ((float) Math.PI / 2F);
			pose = 2;
		} else if (ocelot.isSitting()) {
			// Sitting leans the body to PI/4 and moves it to Y 8, Z -5, and it fixes the leg and
			// tail angles. Pose 3 stops setRotationAngles from replacing these values.
			body.rotateAngleX = ((float) Math.PI / 4F);
			body.rotationPointY += -4.0F;
			body.rotationPointZ += 5.0F;
			head.rotationPointY += -3.3F;
			head.rotationPointZ += 1.0F;
			tailBase.rotationPointY += 8.0F;
			tailBase.rotationPointZ += -2.0F;
			tail.rotationPointY += 2.0F;
			tail.rotationPointZ += -0.8F;
			tailBase.rotateAngleX = 1.7278761F;
			tail.rotateAngleX = 2.670354F;
			backLeftLeg.rotateAngleX = -0.15707964F;
			backRightLeg.rotateAngleX = -0.15707964F;
			backLeftLeg.rotationPointY = 15.8F;
			backRightLeg.rotationPointY = 15.8F;
			backLeftLeg.rotationPointZ = -7.0F;
			backRightLeg.rotationPointZ = -7.0F;
			frontLeftLeg.rotateAngleX = -((float) Math.PI / 2F);
			frontRightLeg.rotateAngleX = -((float) Math.PI / 2F);
			frontLeftLeg.rotationPointY = 21.0F;
			frontRightLeg.rotationPointY = 21.0F;
			frontLeftLeg.rotationPointZ = 1.0F;
			frontRightLeg.rotationPointZ = 1.0F;
			pose = 3;
		} else {
			// In the default pose, leg and body angles come only from setRotationAngles.
			pose = 1;
		}
    }

	// shifts each char by offset minus the matching key char
	private static String decode(char[] chars, String key, int offset) {
	    // The passed array is changed in place and then wrapped in the result. j wraps modulo the
	    // key length, so the key repeats; offset 123 with key char 'a' (97) adds 26 to a char.
	    int j = 0;
	    for (int i = 0; i < chars.length; i++) {
	        chars[i] = (char) (chars[i] + offset  - key.charAt(j % key.length()));
	        j++;
	    }
	    return new String(chars);
	}
}
