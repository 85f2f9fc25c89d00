/*
 * Immutable pair of integer texture offsets, X and Y, fixed at construction.
 */
package unnamed;

public class TextureOffset {
	public final int textureOffsetX;
	public final int textureOffsetY;

	public TextureOffset(int textureOffsetXIn, int textureOffsetYIn) {
		this.textureOffsetX = textureOffsetXIn;
		this.textureOffsetY = textureOffsetYIn;
	}
}
