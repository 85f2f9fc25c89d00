/*
 * An inventory that also exposes x, y, z double coordinates and its World.
 */
package unnamed;

public interface Vector3 extends IInventory
{
    double getX();

    double getY();

    double getZ();

    World getWorld();
}
