// Stand-in for the game's three-headed boss mob (engine class not in this program): only its place in the entity registry.
package unnamed;

public class WitherBoss extends AbstractHostileMob {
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
}
