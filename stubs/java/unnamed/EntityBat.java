// Stand-in for the game's cave bat (engine class not in this program): only its place in the entity registry.
package unnamed;

public class EntityBat extends EntityLiving {
    public EntityBat(World world) {
        super(world);
    }

    private boolean hanging;

    /** Whether it hangs upside down from a block. */
    public boolean isHanging() {
        return this.hanging;
    }

    public void setHanging(boolean hanging) {
        this.hanging = hanging;
    }
}
