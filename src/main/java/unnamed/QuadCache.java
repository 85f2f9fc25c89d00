/*
 * Builds and caches copies of quads whose texture coordinates are shifted among the four vertices.
 * The constructor turns a recognised name into a rotation and a uv-lock flag and warns on any
 * other name. getQuad picks one of eight identity maps from the rotation and uv lock, and builds a
 * missing copy through makeQuad and fixVertexData. getQuad is synchronized, so the lazy creation
 * of maps and entries is not run by two threads at once.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

public class QuadCache {
	public int rotation = 1;
	public boolean uvLock = false;
	
	/**
	 * Slot index is the rotation, with bit 0x04 added under uv lock; for example rotation 2 with
	 * uv lock uses slot 6.
	 */
	private Map[] quadCache = new Map[0x08];
	
	public QuadCache(String name) {
		if (name.equals(decodeString(new char[] {  }, "", 169)))
			rotation = 4;
		else if (name.equals(decodeString(new char[] {  }, "", 152)))
			rotation = 2;
		else if (name.equals(decodeString(new char[] {  }, "", 220)))
			uvLock = true;
		else if (name.equals(decodeString(new char[] {  }, "", 151))) {
			rotation = 4;
			uvLock = true;
		} else if (name.equals(decodeString(new char[] {  }, "", 227))) {
			rotation = 2;
			uvLock = true;
		} else {
			DisplayManager.warn(new StringBuilder(decodeString(new char[] {  }, "", 200)).append(name).toString());
		}
	}
	
	public boolean isValid() {
		// The default rotation 1 alone counts as invalid; only rotation 2 or 4, or a set uv lock,
		// makes it valid.
		return (rotation == 2 || rotation == 4) ? true : uvLock;
	}
	
	public synchronized QuadData getQuad(QuadData quad, int rotation, boolean uvLock) {
		int i = rotation;
		
		if (uvLock)
			i = rotation | 0x04;
		
		// Slot 0, for example rotation 0 without uv lock, and out-of-range slots hand back the
		// input quad uncached.
		if ((i <= 0) || (i >= quadCache.length))
			return quad;

		Map map = quadCache[i];
		
		if (map == null) {
			// Keyed by reference, so equal but distinct quads get separate cached copies.
			map = new IdentityHashMap(0x01);
			quadCache[i] = map;
		}
		
		QuadData quad2 = (QuadData) map.get(quad);
		
		if (quad2 == null) {
			quad2 = makeQuad(quad, rotation, uvLock);
			map.put(quad, quad2);
		}
		
		return quad2;
	}
	
	private QuadData makeQuad(QuadData quad, int rotation, boolean uvLock) {
		int[] aint = quad.getVertexData();
		int i = quad.getTintIndex();
		EnumFacing enumfacing = quad.getFace();
		AtlasSprite textureatlassprite = quad.getSprite();
		
		aint = fixVertexData(aint, rotation, uvLock);
		
		QuadData quad2 = new QuadData(aint, i, enumfacing, textureatlassprite);
		
		return quad2;
	}
	
	/**
	 * Copies the vertex data and moves the texture coordinates of the four vertices
	 * according to the rotation and the uv lock.
	 */
	private int[] fixVertexData(int[] data, int rotation, boolean uvLock) {
		int[] aint = new int[data.length];
		
		for (int i = 0; i < data.length; i++)
			aint[i] = data[i];
		
		// Each vertex spans seven ints; its texture coordinates sit at offsets 4 and 5.
		int vertexVertexSize = 0x07;
		int i = 0x04 - rotation;
		
		if (uvLock)
			i += 0x03;
		
		// Start slot, for example rotation 1 without uv lock gives 3, so vertex 0's coordinates
		// move to vertex 3, then 1 to 0, 2 to 1, 3 to 2.
		i %= 0x04;
		
		int j = i;
		int k = 0x04;
		
		int l;
		int i1;
		
		for (l = 0; l < k; l++) {
			i1 = vertexVertexSize * l;
			int j1 = vertexVertexSize * j;
			
			aint[j1 + 0x04] = data[i1 + 0x04];
			aint[j1 + 0x04 + 0x01] = data[i1 + 0x04 + 0x01];
			
			// Under uv lock the target walks backwards; rotation 1 starts at 2 and maps 0 to 2, 1
			// to 1, 2 to 0, 3 to 3.
			if (uvLock) {
				--j;
				if (j < 0)
					j = 0x03;
			} else {
				++j;
				if (j > 0x03)
					j = 0x00;
			}
		}
		
		return aint;
	}
	
	private static String decodeString(char[] chars, String key, int diff) {
		int index = 0;
		for (int i = 0; i < chars.length; ++i) {
			chars[i] = (char) (chars[i] + diff - key.charAt(index % key.length()));
			++index;
		}
		return new String(chars);
	}
}
