// Stand-in for the game's face bakery (engine class not in this program): turns one face of a model box into a quad of four vertices (position, colour, texture coordinates); turns and shading are not applied.
package unnamed;

import org.lwjgl.util.vector.Vector3f;

public class FaceBakery {
    /** The corners of each side, as indices into {x0, y0, z0, x1, y1, z1}, in the order the texture coordinates go round. */
    private static final int[][] CORNERS = {
        {0, 1, 5, 0, 1, 2, 3, 1, 2, 3, 1, 5},
        {0, 4, 2, 0, 4, 5, 3, 4, 5, 3, 4, 2},
        {3, 4, 2, 3, 1, 2, 0, 1, 2, 0, 4, 2},
        {0, 4, 5, 0, 1, 5, 3, 1, 5, 3, 4, 5},
        {0, 4, 2, 0, 1, 2, 0, 1, 5, 0, 4, 5},
        {3, 4, 5, 3, 1, 5, 3, 1, 2, 3, 4, 2}
    };

    public QuadData bakeQuad(Vector3f from, Vector3f to, BlockFace face, AtlasSprite sprite, EnumFacing facing, ModelRotation modelRotation, BlockRotation partRotation, boolean uvLocked, boolean shade) {
        float[] bounds = {from.x / 16.0F, from.y / 16.0F, from.z / 16.0F, to.x / 16.0F, to.y / 16.0F, to.z / 16.0F};
        float[] uvs = face.blockFaceUV.uvs;
        float[] us = {uvs[0], uvs[0], uvs[2], uvs[2]};
        float[] vs = {uvs[1], uvs[3], uvs[3], uvs[1]};
        int[] corners = CORNERS[facing.ordinal()];
        int[] vertexData = new int[28];
        for (int i = 0; i < 4; ++i) {
            vertexData[i * 7] = Float.floatToRawIntBits(bounds[corners[i * 3]]);
            vertexData[i * 7 + 1] = Float.floatToRawIntBits(bounds[corners[i * 3 + 1]]);
            vertexData[i * 7 + 2] = Float.floatToRawIntBits(bounds[corners[i * 3 + 2]]);
            vertexData[i * 7 + 3] = -1;
            vertexData[i * 7 + 4] = Float.floatToRawIntBits(sprite.getInterpolatedU(us[i]));
            vertexData[i * 7 + 5] = Float.floatToRawIntBits(sprite.getInterpolatedV(vs[i]));
        }
        return new QuadData(vertexData, face.tintIndex, facing, sprite);
    }
}
