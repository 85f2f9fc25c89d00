// Stand-in for the game's boat (engine class not in this program): a vehicle on water.
package unnamed;

public class EntityBoat extends Entity {
    public EntityBoat(World world) {
        super(world);
    }

    @Override
    public boolean canBePushed() {
        return true;
    }
}
