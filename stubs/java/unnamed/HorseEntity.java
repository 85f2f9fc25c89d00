// Stand-in for the game's horse (engine class not in this program): an animal that breeds; its child is one of its kind.
package unnamed;

public class HorseEntity extends AbstractBat {
    public HorseEntity(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new HorseEntity(this.worldObj);
    }
}
