// Stand-in for the game's three-headed boss mob (engine class not in this program): its place in the entity registry, its invulnerable time and what its boss bar shows.
package unnamed;

public class WitherBoss extends AbstractHostileMob implements DisplayData {
    public WitherBoss(World world) {
        super(world);
    }

    /** Ticks it stays invulnerable after being summoned. */
    private int invulTime;

    public int getInvulTime() {
        return this.invulTime;
    }

    public void setInvulTime(int invulTime) {
        this.invulTime = invulTime;
    }

    public boolean isBelowHalfHealth() {
        return this.getHealth() <= this.getMaxHealth() / 2.0F;
    }

    /** The boss bar's full length: the most health it can have. */
    public float getBossMaxHealth() {
        return this.getMaxHealth();
    }

    /** The boss bar's filled length: its health. */
    public float getBossHealth() {
        return this.getHealth();
    }

    public ChatComponent getTitle() {
        return this.getDisplayName();
    }
}
