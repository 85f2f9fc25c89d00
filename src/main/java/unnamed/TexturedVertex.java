/*
 * Holds a 3D position with texture coordinates; setTexturePosition returns a new vertex sharing
 * the same position object and leaves this one unchanged.
 */
package unnamed;

public class TexturedVertex {
	public Vector3d position;
	public float texturePositionX;
	public float texturePositionY;

	public TexturedVertex(float x, float y, float z, float texturePositionXIn, float texturePositionYIn) {
		this(new Vector3d(x, y, z), texturePositionXIn, texturePositionYIn);
	}

	public TexturedVertex setTexturePosition(float texturePositionXIn, float texturePositionYIn) {
		return new TexturedVertex(this, texturePositionXIn, texturePositionYIn);
	}

	/**
	 * Copies only the position reference, so both vertices point to one Vector3d.
	 */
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
