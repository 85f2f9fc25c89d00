// Stand-in for the game's wolf (engine class not in this program): a creature players can tame; its child is one of its kind.
package unnamed;

public class EntityWolf extends TameableCreature {
    public EntityWolf(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new EntityWolf(this.worldObj);
    }
}
