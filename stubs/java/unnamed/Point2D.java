// Stand-in for the game's position (engine class not in this program): a point in the world.
package unnamed;

public interface Point2D {
    double getX();

    double getY();

    double getZ();
}
