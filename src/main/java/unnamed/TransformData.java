/*
 * Carries translation, rotation and scale arrays as a metadata section; the constructor stores the
 * arrays by reference.
 */
package unnamed;

public class TransformData implements MetadataSection{
    private final float[] translation;
    private final float[] rotation;
    private final float[] scale;

    public TransformData(float[] translationIn, float[] rotationIn, float[] scaleIn) {
        this.translation = translationIn;
        this.rotation = rotationIn;
        this.scale = scaleIn;
    }
}
