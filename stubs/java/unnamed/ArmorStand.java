// Stand-in for the game's armor stand (engine class not in this program): a living entity that only wears equipment.
package unnamed;

public class ArmorStand extends LivingEntity {
    public ArmorStand(World world) {
        super(world);
    }

    /** Whether its name is shown: when it has one. */
    public boolean isNameTagVisible() {
        return this.hasCustomName();
    }
}
