// Stand-in for the game's rabbit (engine class not in this program): an animal that breeds; its child is one of its kind.
package unnamed;

public class Rabbit extends AbstractBat {
    public Rabbit(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new Rabbit(this.worldObj);
    }

    /** Which of the kinds' textures it wears. */
    private int skinType;
    private int jumpTicks;
    private int jumpDuration;

    public int getSkinType() {
        return this.skinType;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }

    /** How far through its hop it is (0..1); 0 when not hopping. */
    public float getJumpCompletion(float partialTicks) {
        return this.jumpDuration == 0 ? 0.0F : Math.min(1.0F, (this.jumpTicks + partialTicks) / this.jumpDuration);
    }
}
