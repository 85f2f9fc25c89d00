// Stand-in for the game's crafting table screen logic (engine class not in this program): a 3x3 crafting grid whose result is what the recipe manager makes of it.
package unnamed;

public class ContainerWorkbench extends Container {
    public final GridInventory craftMatrix = new GridInventory(this, 3, 3);
    public AdventureBlockData craftResult;
    private final World worldObj;
    private final IntVec3 pos;

    public ContainerWorkbench(PlayerInventory playerInventory, World worldIn, IntVec3 posIn) {
        this.worldObj = worldIn;
        this.pos = posIn;
    }

    /** The grid changed: the result is made again from the recipes. */
    public void onCraftMatrixChanged() {
        this.craftResult = RecipeManager.getInstance().findMatchingRecipe(this.craftMatrix, this.worldObj);
    }

    /** Usable while the crafting table still stands there and the player is within 8 blocks of it. */
    @Override
    public boolean canInteractWith(EntityPlayer playerIn) {
        return this.worldObj.getBlockState(this.pos).getBlock() == Constants.CRAFTING_TABLE && playerIn.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }
}
