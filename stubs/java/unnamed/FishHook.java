// Stand-in for the game's fishing float (engine class not in this program): cast by a player; reeled in, it is gone and tells the rod's wear.
package unnamed;

public class FishHook extends Entity {
    public EntityPlayer angler;

    public FishHook(World world) {
        super(world);
    }

    public FishHook(World world, EntityPlayer angler) {
        super(world);
        this.angler = angler;
        angler.fishEntity = this;
        this.setPosition(angler.posX, angler.posY + (double) angler.getEyeHeight(), angler.posZ);
    }

    /** Reels the float in: it is removed and the rod wears by one. */
    public int retrieve() {
        this.setDead();
        if (this.angler != null) {
            this.angler.fishEntity = null;
        }
        // Always 1, whereas the game's wear varies with the catch.
        return 1;
    }
}
