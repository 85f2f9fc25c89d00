/*
 * Builds a block model of a 12x16x12 body with eight thin tentacles spaced evenly on a radius-5
 * ring. Geometry is fixed in the constructor; each render call only resets every tentacle's X
 * rotation from the age value, then draws the body and tentacles.
 */
package unnamed;

public class TentacledModel extends ModelBase {

    ModelRenderer2 body;
    ModelRenderer2[] tentacles = new ModelRenderer2[8];

    public TentacledModel() {

        // Lifts all pivots by 16, so the body pivot sits at Y 8 and tentacle pivots at Y 15, just
        // above the body's bottom face at Y 16.
        final int offset = -16;

        // body
        body = new ModelRenderer2(this, 0, 0);
        body.addBox(-6F, -8F, -6F, 12, 16 , 12);
        body.rotationPointY += 24 + offset;

        // tentacles arranged in a ring around the body
        for (int i = 0; i < tentacles.length; i++) {

            tentacles[i] = new ModelRenderer2(this, 48, 0);
            // For example, i = 2 gives pi/2, so the offsets below are (0, 5).
            double angle = i * Math.PI * 2 / tentacles.length;
            float offsetX = (float)Math.cos(angle) * 5;
            float offsetZ = (float)Math.sin(angle) * 5;
            tentacles[i].addBox(-1F, 0F, -1F, 2, 18, 2);
            tentacles[i].rotationPointX = offsetX;
            tentacles[i].rotationPointZ = offsetZ;
            tentacles[i].rotationPointY = 31 + offset;
            // Turns each tentacle by pi/2 minus its ring angle, so i = 0 gets pi/2.
            angle = -(i * Math.PI * 2 / tentacles.length) + Math.PI / 2;
            tentacles[i].rotateAngleY = (float) angle;
        }
    }
	
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scale, Entity entity) {

        for (ModelRenderer2 tentacle : tentacles) {

            // All tentacles take the same angle, read directly as radians from ageInTicks, so they
            // swing in unison.
            tentacle.rotateAngleX = ageInTicks;
        }
    }

    @Override
    public void render(Entity entity, float time, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale) {
        // Angles are set first so this frame draws with the current age.
        setRotationAngles(time, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        body.render(scale);

        for (int i = 0; i < tentacles.length; i++) {

            tentacles[i].render(scale);
        }
    }
}
