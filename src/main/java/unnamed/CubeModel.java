/*
 * Builds two 8-unit cubes with different texture areas and, on request, a wide flat base, then
 * draws them as a spinning stack. render works under one pushed matrix that doubles the size: the
 * base goes first and takes no spin, then the head is spun by spin, lifted by bob and tilted 60
 * degrees. A smaller head and then the body follow. No matrix is pushed between these steps, so
 * each scale and rotation adds to the ones before it.
 */
package unnamed;

public class CubeModel extends ModelBase {

    private ModelRenderer2 headCube;
    private ModelRenderer2 bodyCube;
    private ModelRenderer2 baseCube;

    /**
     * When renderBase is false, baseCube stays null, and render checks for that to skip the base.
     */
    public CubeModel(float scale, boolean renderBase) {
        headCube = new ModelRenderer2(this, decodeString(new char[]{
        }, "", 232));
        // The box spans -4 to 4 on every axis, so the cube is centred on its part origin.
        headCube.setTextureOffset(0, 0).addBox(-4.0F, -4.0F, -4.0F,
            8, 8, 8); // Head

        bodyCube = new ModelRenderer2(this, decodeString(new char[]{
        }, "", 146));
        // The shape matches the head, and only the texture offset (32, 0) tells the two apart.
        bodyCube.setTextureOffset(32, 0).addBox(-4.0F, -4.0F, -4.0F,
            8, 8, 8); // Body

        if (renderBase) {
            baseCube = new ModelRenderer2(this, decodeString(new char[]{
            }, "", 143));
            // The box is 12 units square in X and Z, centred, and runs from 0 to 4 in Y.
            baseCube.setTextureOffset(0, 16).addBox(-6.0F, 0.0F, -6.0F,
                12, 4, 12); // Bottom
        }
    }

    @Override
    public void render(Entity entityIn, float limbSwing, float spin, float bob, float netHeadYaw,
                       float headPitch, float scale) {
        GlStateManager.pushMatrix();
        GlStateManager.scale(2.0F, 2.0F, 2.0F);
        GlStateManager.translate(0.0F, -0.5F, 0.0F);

        // The base is drawn before the spin rotation, so it does not turn.
        if (baseCube != null)
            baseCube.render(scale);

        // Head
        GlStateManager.rotate(spin, 0.0F, 1.0F, 0.0F);
        GlStateManager.translate(0.0F, 0.8F + bob, 0.0F);
        // 0.7071 is close to 1/√2, so the tilt axis is a unit diagonal in the XZ plane.
        GlStateManager.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        headCube.render(scale);

        // Scaled down: head once more, then the body
        float g = 0.875F;
        // The scales compound: the second head is 0.875 the size of the first, and the body is
        // 0.875 × 0.875 ≈ 0.766.
        GlStateManager.scale(g, g, g);
        GlStateManager.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        GlStateManager.rotate(spin, 0.0F, 1.0F, 0.0F);
        headCube.render(scale);
        GlStateManager.scale(g, g, g);
        GlStateManager.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        GlStateManager.rotate(spin, 0.0F, 1.0F, 0.0F);
        bodyCube.render(scale);

        GlStateManager.popMatrix();
    }
    
    /**
     * Shifts each char by shift minus the current key char, cycling through the key, and changes
     * the passed array in place.
     */
    private static String decodeString(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] += shift - key.charAt(keyIndex % key.length());
            keyIndex++;
        }
        return new String(chars);
    }
}
