// Stand-in for the game's animal base (engine class not in this program): an ageable creature that is fed its breeding item to fall in love and mate.
package unnamed;

public abstract class AbstractBat extends AgeableCreature {
    private int inLove;
    private EntityPlayer attachedPlayer;

    public AbstractBat(World world) {
        super(world);
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (this.getAge() != 0) {
            this.inLove = 0;
        }
        if (this.inLove > 0) {
            --this.inLove;
        }
    }

    /** The young of two mates. */
    public AgeableCreature createOffspring(AgeableCreature mate) {
        return this.createChild(mate);
    }

    /** Told the tame state and skin the animal got; the plain animal shows nothing for it. */
    protected void handleTameStatus(boolean tamed, int skinId) {
    }

    public boolean isTameFood(AdventureBlockData stack) {
        return stack != null && stack.getItem() == Items.wheat;
    }

    /** Feeding the breeding item to a grown animal that is not in love makes it fall in love. */
    @Override
    public boolean processInteract(EntityPlayer player) {
        AdventureBlockData stack = player.inventory.getCurrentItem();
        if (stack != null && this.isTameFood(stack) && this.getAge() == 0 && this.inLove <= 0) {
            // Unlike the game, the fed item is not taken from the player's stack.
            this.setInLove(player);
            return true;
        }
        return super.processInteract(player);
    }

    public void setInLove(EntityPlayer player) {
        this.inLove = 600;
        this.attachedPlayer = player;
    }

    public boolean isInLove() {
        return this.inLove > 0;
    }

    /** Ends the love state. */
    public void stopHanging() {
        this.inLove = 0;
    }

    /** The player who fed this animal. */
    public EntityPlayer getAttachedPlayer() {
        return this.attachedPlayer;
    }

    public boolean canMateWith(AbstractBat other) {
        return other != this && other.getClass() == this.getClass() && this.isInLove() && other.isInLove();
    }

    @Override
    protected boolean canDespawn() {
        return false;
    }
}
