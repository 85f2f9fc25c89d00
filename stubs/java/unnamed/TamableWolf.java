// Stand-in for the game's wolf (engine class not in this program): a creature players can tame; its child is one of its kind.
package unnamed;

public class TamableWolf extends TameableCreature {
    public TamableWolf(World world) {
        super(world);
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new TamableWolf(this.worldObj);
    }

    private boolean wet;
    private boolean angry;
    private float shakeTime;
    private float prevShakeTime;
    private Enchantment2 collarColor = Enchantment2.byDyeDamage(1);

    /** The tail's angle: up to a right angle, raised higher the healthier the wolf is. */
    public float getTailAngle() {
        // Ignores anger and taming; the game's wolf holds its tail at fixed angles then.
        return this.getHealth() / this.getMaxHealth() * (float) Math.PI / 2.0F;
    }

    public boolean isWet() {
        return this.wet;
    }

    public void setWet(boolean wet) {
        this.wet = wet;
    }

    /** How far through its shake it is at this frame (0..1). */
    public float getShakeAngle(float partialTicks) {
        return Math.min(1.0F, this.prevShakeTime + (this.shakeTime - this.prevShakeTime) * partialTicks);
    }

    /** The size it is drawn at while shaking: a little shrunk at the start of the shake. */
    public float getShakeScale(float partialTicks) {
        return 0.75F + 0.25F * this.getShakeAngle(partialTicks);
    }

    public boolean isAngry() {
        return this.angry;
    }

    public void setAngry(boolean angry) {
        this.angry = angry;
    }

    public Enchantment2 getCollarColor() {
        return this.collarColor;
    }

    public void setCollarColor(Enchantment2 collarColor) {
        this.collarColor = collarColor;
    }
}
