// Stand-in for the game's sword item (engine class not in this program): an item with an attack damage.
package unnamed;

public class SwordItem extends Item {
    public final float attackDamage;

    /**
     * The game derives damage from a tool material; here it is given.
     */
    public SwordItem(float attackDamage) {
        this.attackDamage = attackDamage;
    }
}
