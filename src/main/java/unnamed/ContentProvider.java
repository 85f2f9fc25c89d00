/*
 * Declares what a renderable model exposes: quads per face and in general, lighting and display
 * flags, a particle sprite and camera transforms.
 */
package unnamed;

import java.util.List;

public interface ContentProvider {

    List<QuadData> getQuads(EnumFacing side);

    public List<QuadData> getGeneralQuads();

    public boolean isAmbientOcclusion();

    public boolean isGui3d();

    public boolean isBuiltInRenderer();

    public AtlasSprite getParticleTexture();

    public ItemCameraTransforms getCameraTransforms();
}
