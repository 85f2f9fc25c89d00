// Stand-in for the game's fishing float (engine class not in this program).
package unnamed;

public class FishHook extends Entity {
    public FishHook(World world) {
        super(world);
    }
}
