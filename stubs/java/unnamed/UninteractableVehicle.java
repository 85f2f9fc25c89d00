// Stand-in for the game's display-only entity (engine class not in this program): an entity players cannot use.
package unnamed;

public class UninteractableVehicle extends Entity {
    public UninteractableVehicle(World world) {
        super(world);
    }
}
