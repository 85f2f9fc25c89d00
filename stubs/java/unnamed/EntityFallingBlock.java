// Stand-in for the game's falling block (engine class not in this program): a block that falls as an entity.
package unnamed;

public class EntityFallingBlock extends Entity {
    public EntityFallingBlock(World world) {
        super(world);
    }
}
