package unnamed;

public class TransformData implements MetadataSection{
    private final float[] translation;
    private final float[] rotation;
    private final float[] scale;

    public TransformData(float[] p_i503_1_, float[] p_i503_2_, float[] p_i503_3_) {
        this.translation = p_i503_1_;
        this.rotation = p_i503_2_;
        this.scale = p_i503_3_;
    }
}
