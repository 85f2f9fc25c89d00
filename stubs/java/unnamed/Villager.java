// Stand-in for the game's villager (engine class not in this program): a creature that grows up; its child is one of its kind.
package unnamed;

public class Villager extends AgeableCreature {
    public Villager(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new Villager(this.worldObj);
    }

    /** Its profession: which of the kinds' textures it wears. */
    private int variant;

    public int getVariant() {
        return this.variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }
}
