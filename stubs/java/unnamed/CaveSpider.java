// Stand-in for the game's small poisonous spider (engine class not in this program): only its place in the entity registry.
package unnamed;

public class CaveSpider extends FriendlyCreature {
    public CaveSpider(World world) {
        super(world);
    }
}
