// Stand-in for the game's block model as read from its file (engine class not in this program): ambient occlusion, 3D in screens, and the camera transforms.
package unnamed;

public class ModelBlock {
    private final boolean ambientOcclusion;
    private final boolean gui3d;
    private final ItemCameraTransforms cameraTransforms;

    public ModelBlock(boolean ambientOcclusion, boolean gui3d, ItemCameraTransforms cameraTransforms) {
        this.ambientOcclusion = ambientOcclusion;
        this.gui3d = gui3d;
        this.cameraTransforms = cameraTransforms;
    }

    public boolean isAmbientOcclusion() {
        return this.ambientOcclusion;
    }

    public boolean isGui3d() {
        return this.gui3d;
    }

    public ItemCameraTransforms getCameraTransforms() {
        return this.cameraTransforms;
    }
}
