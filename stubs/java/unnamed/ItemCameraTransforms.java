// Stand-in for the game's item camera transforms (engine class not in this program): the ways an item model is shown.
package unnamed;

public class ItemCameraTransforms {
    public static enum TransformType {
        HEAD
    }
}
