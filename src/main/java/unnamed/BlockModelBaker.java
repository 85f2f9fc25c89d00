/*
 * Builds a solid cube model for a block sprite, with one quad for each facing. makeModelCube looks
 * the sprite up by name in the block texture atlas and passes it to makeBakedModel. makeBakedModel
 * asks makeBakedQuad for one quad per facing, puts each quad in its own list and wraps those lists
 * in a FaceQuadModel whose general quad list is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelBaker
{
	public static ContentProvider makeModelCube(String spriteName, int tintIndex)
	{
		return makeBakedModel(DisplayManager.getGameClient().getTextureMapBlocks().getAtlasSprite(spriteName), tintIndex);
	}

	public static ContentProvider makeBakedModel(AtlasSprite sprite, int tintIndex)
	{
		List generalQuads = new ArrayList();
		EnumFacing[] aenumfacing = EnumFacing.values();
		// Each facing gets a one-element list, added in the order of EnumFacing.values(), so
		// position j here holds the quad for facing j.
		List faceQuads = new ArrayList(aenumfacing.length);

		for (int j = 0; j < aenumfacing.length; ++j)
		{
			EnumFacing enumfacing = aenumfacing[j];
			List list1 = new ArrayList();
			list1.add(makeBakedQuad(enumfacing, sprite, tintIndex));
			faceQuads.add(list1);
		}

		ContentProvider ibakedmodel = new FaceQuadModel(generalQuads, faceQuads, true,
				true, sprite, ItemCameraTransforms.DEFAULT);
		return ibakedmodel;
	}

	private static QuadData makeBakedQuad(EnumFacing facing, AtlasSprite sprite, int tintIndex)
	{
		// The quad's box runs from 0 to 16 on every axis, and the UV rectangle covers the same 0
		// to 16 range of the sprite.
		Vector3f vector3f = new Vector3f(0.0F, 0.0F, 0.0F);
		Vector3f vector3f1 = new Vector3f(16.0F, 16.0F, 16.0F);
		BlockFaceUV blockfaceuv = new BlockFaceUV(new float[] { 0.0F, 0.0F, 16.0F, 16.0F }, 0);
		// The face's texture reference is the prefix returned by decodeString with the facing's
		// name appended, so each face gets a distinct name.
		BlockFace blockpartface = new BlockFace(facing, tintIndex, new StringBuilder(decodeString(new char[] {}, "", 214)).append(facing.getName()).toString(), blockfaceuv);
		ModelRotation modelrotation = ModelRotation.IDENTITY;
		BlockRotation blockpartrotation = null;
		boolean flag = false;
		boolean flag1 = true;
		FaceBakery facebakery = new FaceBakery();
		return facebakery.bakeQuad(vector3f, vector3f1, blockpartface, sprite, facing, modelrotation, blockpartrotation, flag, flag1);
	}
	
	// Shifts each char by the offset minus the cycling key char
	private static String decodeString(char[] arr, String key, int maxChar)
	{
		for (int i = 0, keyIndex = 0; i < arr.length; ++i, ++keyIndex)
		{
			// The array is rewritten in place, so the caller's array and the returned String hold
			// the same characters.
			arr[i] = (char) (arr[i] + maxChar - key.charAt(keyIndex % key.length()));
		}
		
		return new String(arr);
	}
}
