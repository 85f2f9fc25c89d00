package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelBaker
{
	public static ContentProvider makeModelCube(String p_177605_0_, int p_177605_1_)
	{
		return makeBakedModel(DisplayManager.getGameClient().getTextureMapBlocks().getAtlasSprite(p_177605_0_), p_177605_1_);
	}

	public static ContentProvider makeBakedModel(AtlasSprite p_177603_0_, int p_177603_1_)
	{
		List generalQuads = new ArrayList();
		EnumFacing[] aenumfacing = EnumFacing.values();
		List faceQuads = new ArrayList(aenumfacing.length);

		for (int j = 0; j < aenumfacing.length; ++j)
		{
			EnumFacing enumfacing = aenumfacing[j];
			List list1 = new ArrayList();
			list1.add(makeBakedQuad(enumfacing, p_177603_0_, p_177603_1_));
			faceQuads.add(list1);
		}

		ContentProvider ibakedmodel = new FaceQuadModel(generalQuads, faceQuads, true,
				true, p_177603_0_, ItemCameraTransforms.DEFAULT);
		return ibakedmodel;
	}

	private static QuadData makeBakedQuad(EnumFacing p_177604_0_, AtlasSprite p_177604_1_, int p_177604_2_)
	{
		Vector3f vector3f = new Vector3f(0.0F, 0.0F, 0.0F);
		Vector3f vector3f1 = new Vector3f(16.0F, 16.0F, 16.0F);
		BlockFaceUV blockfaceuv = new BlockFaceUV(new float[] { 0.0F, 0.0F, 16.0F, 16.0F }, 0);
		BlockFace blockpartface = new BlockFace(p_177604_0_, p_177604_2_, new StringBuilder(decodeString(new char[] {}, "", 214)).append(p_177604_0_.getName()).toString(), blockfaceuv);
		ModelRotation modelrotation = ModelRotation.IDENTITY;
		BlockRotation blockpartrotation = null;
		boolean flag = false;
		boolean flag1 = true;
		FaceBakery facebakery = new FaceBakery();
		return facebakery.bakeQuad(vector3f, vector3f1, blockpartface, p_177604_1_, p_177604_0_, modelrotation, blockpartrotation, flag, flag1);
	}
	
	// Shifts each char by the offset minus the cycling key char
	private static String decodeString(char[] arr, String key, int maxChar)
	{
		for (int i = 0, keyIndex = 0; i < arr.length; ++i, ++keyIndex)
		{
			arr[i] = (char) (arr[i] + maxChar - key.charAt(keyIndex % key.length()));
		}
		
		return new String(arr);
	}
}
