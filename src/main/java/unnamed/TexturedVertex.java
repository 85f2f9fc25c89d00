package unnamed;

/**
 * Texture positions are fractions of the texture size, not pixels.
 */
public class TexturedVertex {
	public Vector3d position;
	public float texturePositionX;
	public float texturePositionY;

	public TexturedVertex(float p_i1158_1_, float p_i1158_2_, float p_i1158_3_, float p_i1158_4_, float p_i1158_5_) {
		this(new Vector3d(p_i1158_1_, p_i1158_2_, p_i1158_3_), p_i1158_4_, p_i1158_5_);
	}

	/**
	 * Returns a new vertex instead of changing this one. The position object is shared, so moving
	 * one vertex moves both.
	 */
	public TexturedVertex setTexturePosition(float p_78240_1_, float p_78240_2_) {
		return new TexturedVertex(this, p_78240_1_, p_78240_2_);
	}

	public TexturedVertex(TexturedVertex textureVertex, float texturePositionXIn, float texturePositionYIn) {
		this.position = textureVertex.position;
		this.texturePositionX = texturePositionXIn;
		this.texturePositionY = texturePositionYIn;
	}

	public TexturedVertex(Vector3d vector3DIn, float texturePositionXIn, float texturePositionYIn) {
		this.position = vector3DIn;
		this.texturePositionX = texturePositionXIn;
		this.texturePositionY = texturePositionYIn;
	}
}
