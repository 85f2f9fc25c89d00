// Stand-in for the game's item of a block (engine class not in this program): used on a block face, it places its block there.
package unnamed;

public class ItemBlock extends Item {
    protected final Block block;

    public ItemBlock(Block block) {
        this.block = block;
    }

    @Override
    public Block getBlock() {
        return this.block;
    }

    /** The block's name key, without the stack's variant. */
    public String getUnlocalizedNameBase() {
        return String.valueOf(Block.REGISTRY.getKey(this.block));
    }

    @Override
    public String getUnlocalizedName(AdventureBlockData stack) {
        return this.getUnlocalizedNameBase();
    }

    /** Places the block beside the clicked face (or in the clicked block when that may be replaced), with the stack's metadata. */
    @Override
    public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Unlike the game, there is no check for entities in the way or for the height limit, and
        // no place sound.
        if (!worldIn.getBlockState(pos).getBlock().getMaterial().isReplaceable()) {
            pos = pos.offset(side);
        }

        if (stack.count == 0 || !playerIn.canPlayerEdit(pos, side, stack) || !worldIn.getBlockState(pos).getBlock().getMaterial().isReplaceable()) {
            return false;
        }

        SortedCollections state = this.block.getStateForPlacement(worldIn, pos, side, hitX, hitY, hitZ, this.getMetadata(stack.getMetadata()), playerIn);

        if (worldIn.setBlockState(pos, state, 3)) {
            onBlockPlacedBy(worldIn, playerIn, pos, stack);
            --stack.count;
        }

        return true;
    }

    /** Copies the stack's block entity data into the placed block's tile entity; true when there was some to copy. */
    public static boolean onBlockPlacedBy(World worldIn, EntityPlayer player, IntVec3 pos, AdventureBlockData stack) {
        if (stack.hasTagCompound() && stack.getTagCompound().hasTagOfType("BlockEntityTag", 10)) {
            TileEntity tileentity = worldIn.getTileEntity(pos);

            if (tileentity != null) {
                CompoundTag data = stack.getTagCompound().getCompound("BlockEntityTag");
                tileentity.readFromNBT(data);
                tileentity.markDirty();
                return true;
            }
        }

        return false;
    }
}
