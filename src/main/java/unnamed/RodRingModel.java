/*
 * Builds a row of box segments placed end to end along Z, each sized by a row of SEGMENT_SIZES and
 * textured from the matching row of SEGMENT_OFFSETS. Each box sits with its bottom at y = 24.
 * Every render call first updates the angles, so the row sways like a wave: each segment yaws and
 * slides sideways with a phase that grows with its index.
 */
package unnamed;

public class RodRingModel extends ModelBase {

    /**
     * Each row is {width, height, depth}, and the constructor reads the row of SEGMENT_OFFSETS at
     * the same index.
     */
    private static final int[][] SEGMENT_SIZES = {

    };
    private static final int[][] SEGMENT_OFFSETS = {
            {0, 0},
            {0, 5},
            {0, 14},
            {0, 18},
    };
    private static final int SEGMENT_COUNT = SEGMENT_SIZES.length;

    private final ModelRenderer2[] segments = new ModelRenderer2[SEGMENT_COUNT];

    public RodRingModel() {
        // The Z position of the first segment's centre.
        float offsetY = -3.5F;
        for (int i = 0; i < segments.length; i++) {
            segments[i] = new ModelRenderer2(this, SEGMENT_OFFSETS[i][0],
                    SEGMENT_OFFSETS[i][1]);
            segments[i].addBox(SEGMENT_SIZES[i][0] * -0.5F, 0.0F,
                    SEGMENT_SIZES[i][2] * -0.5F, SEGMENT_SIZES[i][0],
                    SEGMENT_SIZES[i][1], SEGMENT_SIZES[i][2]);
            // Setting the rotation point to 24 minus the height puts every box's bottom at y = 24.
            segments[i].setRotationPoint(0.0F, 24 - SEGMENT_SIZES[i][1], offsetY);
            // Moving by half this depth plus half the next one makes neighbours touch, so depths 4
            // and 6 move it by 5.
            if (i < segments.length - 1)
                offsetY += (SEGMENT_SIZES[i][2] + SEGMENT_SIZES[i + 1][2]) *
                        0.5F;
        }

    }

    @Override
    public void render(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks,
                       float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale,
                entityIn);
        for (int i = 0; i < segments.length; i++) {
            segments[i].render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float time, float netHeadYaw,
                                  float headPitch, float scale, Entity entityIn) {
        for (int i = 0; i < segments.length; i++) {
            // The yaw amplitude is 0.01π × (1 + |i − 2|), so segment 2 swings least (≈0.031 rad)
            // and segment 0 swings three times as much.
            segments[i].rotateAngleY = MathHelper.cos(time * 0.9F +
                    (i * 0.15F * (float) Math.PI)) * 3.141592653589793F * 0.01F *
                    (1 + Math.abs(i - 2));
            // This uses the same phase as the yaw but a sine, with amplitude 0.1π × |i − 2|, so
            // segment 2 never moves in X.
            segments[i].rotationPointX = MathHelper.sin(time * 0.9F +
                    (i * 0.15F * (float) Math.PI)) * 3.141592653589793F * 0.10F *
                    Math.abs(i - 2);
        }
    }
}
