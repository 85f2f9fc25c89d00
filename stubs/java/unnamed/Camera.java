// Stand-in for the game's view frustum (engine class not in this program): tells whether a box can be seen.
package unnamed;

public interface Camera {
    boolean isBoundingBoxInFrustum(BoundingBox2 box);
}
