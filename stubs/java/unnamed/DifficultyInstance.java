// Stand-in for the game's local difficulty (engine class not in this program): a difficulty value for one place.
package unnamed;

public class DifficultyInstance {
    private final float additionalDifficulty;

    public DifficultyInstance(float additionalDifficulty) {
        this.additionalDifficulty = additionalDifficulty;
    }

    public float getAdditionalDifficulty() {
        return this.additionalDifficulty;
    }

    /** The difficulty value held within 0..1. */
    public float getClampedDifficulty() {
        return MathHelper.clamp(this.additionalDifficulty, 0.0F, 1.0F);
    }
}
