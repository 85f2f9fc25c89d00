// Stand-in for the game's animal kind registered at id 96 (engine class not in this program): an animal that breeds; its child is one of its kind.
package unnamed;

public class EntityMob extends AbstractBat {
    public EntityMob(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new EntityMob(this.worldObj);
    }
}
