/*
 * Models one textured face as a vertex array that can be reversed and drawn as a quad. The UV
 * constructor swaps each vertex for a copy with coordinates scaled by texture size, and draw
 * derives a face normal from the first three vertices before emitting four scaled vertices in one
 * quad batch.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class TexturedQuad {
	public TexturedVertex[] vertices;
	public int vertexCount;
	private boolean invertNormal;

	public TexturedQuad(TexturedVertex[] vertices) {
		this.vertices = vertices;
		this.vertexCount = vertices.length;
	}

	/**
	 * Maps the texel rectangle onto vertices 0 to 3 as (U2,V1), (U1,V1), (U1,V2), (U2,V2), divided
	 * by texture size; for example, U1=0, U2=8 and width 64 give u values 0.0 and 0.125.
	 */
	public TexturedQuad(TexturedVertex[] vertices, int texcoordU1, int texcoordV1, int texcoordU2, int texcoordV2, float textureWidth, float textureHeight) {
		this(vertices);
		float f = 0.0F / (float) textureWidth;
		float f1 = 0.0F / (float) textureHeight;
		vertices[0] = vertices[0].setTexturePosition((float) texcoordU2 / (float) textureWidth - f, (float) texcoordV1 / (float) textureHeight + f1);
		vertices[1] = vertices[1].setTexturePosition((float) texcoordU1 / (float) textureWidth + f, (float) texcoordV1 / (float) textureHeight + f1);
		vertices[2] = vertices[2].setTexturePosition((float) texcoordU1 / (float) textureWidth + f, (float) texcoordV2 / (float) textureHeight - f1);
		vertices[3] = vertices[3].setTexturePosition((float) texcoordU2 / (float) textureWidth - f, (float) texcoordV2 / (float) textureHeight - f1);
	}

	/**
	 * Reversing the order reverses the winding, so draw's cross product gives the opposite normal;
	 * the vertex objects themselves are shared, not copied.
	 */
	public void flipFace() {
		TexturedVertex[] atexturedvertex = new TexturedVertex[this.vertices.length];

		for (int i = 0; i < this.vertices.length; ++i) {
			atexturedvertex[i] = this.vertices[this.vertices.length - i - 1];
		}

		this.vertices = atexturedvertex;
	}

	public void draw(WorldRenderer2 renderer, float scale) {
		// The normal is (v1 - v2) x (v1 - v0), normalized, so at least four vertices are needed
		// here and in the loop below.
		Vector3d vec3 = this.vertices[1].position.subtract(this.vertices[0].position);
		Vector3d vec31 = this.vertices[1].position.subtract(this.vertices[2].position);
		Vector3d vec32 = vec31.crossProduct(vec3).normalize();
		float f = (float) vec32.xCoord;
		float f1 = (float) vec32.yCoord;
		float f2 = (float) vec32.zCoord;

		if (this.invertNormal) {
			f = -f;
			f1 = -f1;
			f2 = -f2;
		}

		renderer.begin(GL11.GL_QUADS, DispatchTable.modelPositionTexNormal);

		for (int i = 0; i < 4; ++i) {
			TexturedVertex vertex = this.vertices[i];
			renderer.pos(vertex.position.xCoord * scale, vertex.position.yCoord * scale, vertex.position.zCoord * scale).tex(vertex.texturePositionX, vertex.texturePositionY).normal(f, f1, f2).endVertex();
		}

		WorldRenderBuffers.getInstance().draw();
	}
}
