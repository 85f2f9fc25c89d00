/*
 * Holds one quad's packed vertex ints, tint index, facing and optional atlas sprite.
 * getAdjustedVertexData derives a copy whose UVs are remapped from atlas space into the sprite's
 * own space, computed on first call and cached.
 */
package unnamed;

public class QuadData {
	/**
	 * Packed as 7 ints per vertex, which is why toString divides the length by 7; each vertex
	 * keeps its U and V floats as raw int bits at offsets 4 and 5.
	 */
	protected final int[] vertexData;
	protected final int tintIndex;
	protected final EnumFacing face;
	private static final String EMPTY = "";
	private AtlasSprite sprite = null;
	/**
	 * Lazily filled cache of the remapped copy, so the remapping runs once per instance.
	 */
	private int[] adjustedData = null;

	public QuadData(int[] vertexData, int tintIndex, EnumFacing face, AtlasSprite sprite) {
		this.vertexData = vertexData;
		this.tintIndex = tintIndex;
		this.face = face;
		this.sprite = sprite;
	}

	public AtlasSprite getSprite() {
		return sprite;
	}

	@Override
	public String toString() {
		return new StringBuilder(decode(new char[]{}, "", 210)).append(this.vertexData.length / 7).append(decode(new char[]{}, "", 201)).append(this.tintIndex).append(decode(new char[]{}, "", 149)).append(this.face).append(decode(new char[]{}, "", 232)).append(this.sprite).toString();
	}

	/**
	 * Leaves sprite null, so getAdjustedVertexData cannot be used on quads built this way.
	 */
	public QuadData(int[] vertexDataIn, int tintIndexIn, EnumFacing faceIn) {
		this.vertexData = vertexDataIn;
		this.tintIndex = tintIndexIn;
		this.face = faceIn;
	}

	public int[] getVertexData() {
		return this.vertexData;
	}

	/**
	 * A tint index of -1 marks an untinted quad.
	 */
	public boolean hasTintIndex() {
		return this.tintIndex != -1;
	}

	public int getTintIndex() {
		return this.tintIndex;
	}

	public EnumFacing getFace() {
		return this.face;
	}

	/**
	 * Once cached, later writes into the vertexData array are not reflected in the returned copy.
	 */
	public int[] getAdjustedVertexData() {
		if (this.adjustedData == null) {
			this.adjustedData = makeVertexDataSingle(this.vertexData, this.sprite);
		}
		return this.adjustedData;
	}

	// Copies the vertex data and turns the atlas UV of each of the four vertices (7 ints each, UV at offset 4) into the sprite's own 0..1 space
	private static int[] makeVertexDataSingle(int[] vertexData, AtlasSprite sprite) {
		int[] copy = new int[vertexData.length];
		for (int i = 0; i < copy.length; i++) {
			copy[i] = vertexData[i];
		}
		// Integer division, so both ratios are whole numbers, e.g. a 256-wide atlas with a 16-wide
		// icon gives 16.
		int widthRatio = sprite.atlasWidth / sprite.getIconWidth();
		int heightRatio = sprite.atlasHeight / sprite.getIconHeight();
		for (int vertex = 0; vertex < 4; vertex++) {
			int offset = vertex * 7;
			float u = Float.intBitsToFloat(copy[(offset + 4)]);
			float v = Float.intBitsToFloat(copy[(offset + 4 + 1)]);
			// Example: u = 0.15625, ratio 16, originX 32, icon width 16 gives 2.5 - 2 = 0.5, the
			// middle of the sprite.
			float newU = u * widthRatio - (float) sprite.getOriginX() / sprite.getIconWidth();
			float newV = v * heightRatio - (float) sprite.getOriginY() / sprite.getIconHeight();
			copy[(offset + 4)] = Float.floatToRawIntBits(newU);
			copy[(offset + 4 + 1)] = Float.floatToRawIntBits(newV);
		}
		return copy;
	}

	private static String decode(char[] chars, String key, int offset) {
		int keyIndex = 0;
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char)(chars[i] + offset - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
