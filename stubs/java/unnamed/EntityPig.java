// Stand-in for the game's pig (engine class not in this program): an animal that breeds; its child is one of its kind.
package unnamed;

public class EntityPig extends AbstractBat {
    public EntityPig(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new EntityPig(this.worldObj);
    }
}
