// Stand-in for the game's rabbit (engine class not in this program): an animal that breeds; its child is one of its kind.
package unnamed;

public class EntityRabbit extends AbstractBat {
    public EntityRabbit(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new EntityRabbit(this.worldObj);
    }
}
