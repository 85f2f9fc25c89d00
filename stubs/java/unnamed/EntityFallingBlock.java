// Stand-in for the game's falling block (engine class not in this program): a block that falls as an entity.
package unnamed;

public class EntityFallingBlock extends Entity {
    public EntityFallingBlock(World world) {
        super(world);
    }

    /** Whether the block hurts the entities it lands on. */
    public boolean hurtEntities;

    public void setHurtEntities(boolean hurtEntities) {
        this.hurtEntities = hurtEntities;
    }
}
