/*
 * Supplies a model with no quads, no particle sprite and ambient occlusion off, flagged as 3D in
 * GUIs and drawn by a built-in renderer; only the camera transforms given to the constructor are
 * kept.
 */
package unnamed;

import java.util.List;

public class NoOpResolver implements ContentProvider {

    private ItemCameraTransforms holder;

    public NoOpResolver(final ItemCameraTransforms holder) {
        this.holder = holder;
    }

    @Override
    public List<QuadData> getQuads(final EnumFacing side) {
        return null;
    }

    @Override
    public List<QuadData> getGeneralQuads() {
        return null;
    }

    @Override
    public boolean isAmbientOcclusion() {
        return false;
    }

    @Override
    public boolean isGui3d() {
        return true;
    }

    @Override
    public boolean isBuiltInRenderer() {
        return true;
    }

    @Override
    public AtlasSprite getParticleTexture() {
        return null;
    }

    @Override
    public ItemCameraTransforms getCameraTransforms() {
        return holder;
    }
}
