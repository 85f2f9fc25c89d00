// Stand-in for the game's model element rotation (engine class not in this program): a box turned about a point on one axis; the program only passes none.
package unnamed;

import org.lwjgl.util.vector.Vector3f;

public class BlockRotation {
    public final Vector3f origin;
    public final EnumFacing.Axis axis;
    public final float angle;

    public BlockRotation(Vector3f origin, EnumFacing.Axis axis, float angle) {
        this.origin = origin;
        this.axis = axis;
        this.angle = angle;
    }
}
