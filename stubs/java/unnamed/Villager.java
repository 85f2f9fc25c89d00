// Stand-in for the game's villager (engine class not in this program): a creature that grows up; its child is one of its kind.
package unnamed;

public class Villager extends AgeableCreature implements TradeMarker {
    public Villager(World world) {
        super(world);
        this.goalSelector.addTask(2, new VillageSleepTask(this));
        this.goalSelector.addTask(3, new MoveToDoorTask(this));
        this.goalSelector.addTask(6, new FarmerHarvestTask(this, 0.6D));
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new Villager(this.worldObj);
    }

    /** Its profession: which of the kinds' textures it wears. */
    private int variant;

    public int getVariant() {
        return this.variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    /** What it offers in trade. */
    private final RecipeList offers = new RecipeList();

    /** A player who uses the villager (with no spawn egg) trades with it: its offers open in a trading screen for that customer. */
    @Override
    public boolean processInteract(EntityPlayer player) {
        if (super.processInteract(player)) {
            return true;
        }
        SimpleTradeHandler merchant = new SimpleTradeHandler(player, this.getDisplayName());
        merchant.setRecipes(this.offers);
        player.openContainer = new MerchantContainer(merchant, player);
        return true;
    }

    /** What the villager carries: seeds and crops it gathers. */
    private final InventoryBasic villagerInventory = new SimpleInventory("", 8);

    public InventoryBasic getVillagerInventory() {
        return this.villagerInventory;
    }

    /** Whether it carries something to plant (seeds, potatoes or carrots). */
    public boolean hasFarmFood() {
        return this.holdsAny(Items.wheatSeeds, Items.POTATO, Items.CARROT);
    }

    /** Whether it carries food (wheat, potatoes or carrots). */
    public boolean hasEnoughFood() {
        return this.holdsAny(Items.wheat, Items.POTATO, Items.CARROT);
    }

    private boolean holdsAny(Item... items) {
        for (int i = 0; i < this.villagerInventory.getSizeInventory(); ++i) {
            AdventureBlockData stack = this.villagerInventory.getStackInSlot(i);
            for (Item item : items) {
                if (stack != null && stack.getItem() == item) {
                    return true;
                }
            }
        }
        return false;
    }
}
