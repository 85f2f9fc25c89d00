// Stand-in for the game's lead knot on a fence (engine class not in this program): an entity a lead is tied to.
package unnamed;

public class LeashKnotEntity extends Entity {
    public LeashKnotEntity(World world) {
        super(world);
    }
}
