/*
 * Fills blocks from a single-item stack whose durability comes from its tool material. onItemUse
 * checks edit permission and that the block above is air, then picks the next state: an empty
 * block becomes filled, a LOW partial block becomes HIGH, and a HIGH one becomes filled.
 * tryPlaceLiquid then plays the place sound, and only when the world is not remote does it set the
 * block and take one point of damage.
 */
package unnamed;

public class ItemBucket extends Item {
    protected ToolMaterial material;

    public ItemBucket(ToolMaterial material) {
        this.material = material;
        this.maxStackSize = 1;
        // Each successful fill costs one point of this durability through damageItem(1, player).
        this.setMaxDamage(material.getDurability());
        this.setCreativeTab(CreativeTab.MISC);
    }

    @Override
    public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Permission is checked for the neighbouring position on the clicked face, not for pos
        // itself.
        if (!playerIn.canPlayerEdit(pos.offset(side), side, stack)) {
            return false;
        } else {
            SortedCollections state = worldIn.getBlockState(pos);
            Block block = state.getBlock();

            // the top-level block material, not the inherited Item.Material
            if (side != EnumFacing.DOWN && worldIn.getBlockState(pos.up()).getBlock().getMaterial() == unnamed.Material.AIR) {
                // A block that matches none of these cases, including a partial block with another
                // facing, falls through to return false.
                if (block == Constants.emptyBlock) {
                    return this.tryPlaceLiquid(stack, playerIn, worldIn, pos, Constants.filledBlock.getDefaultState());
                }

                // A partial block fills in two steps: LOW is raised to HIGH, and HIGH becomes the
                // filled block.
                if (block == Constants.partialBlock) switch ((BlockDirectional.Direction) state.getValue(BlockDirectional.FACING)) {
                    case HIGH:
                        return this.tryPlaceLiquid(stack, playerIn, worldIn, pos, Constants.filledBlock.getDefaultState());
                    case LOW:
                        return this.tryPlaceLiquid(stack, playerIn, worldIn, pos,
                                Constants.partialBlock.getDefaultState().withProperty(BlockDirectional.FACING, BlockDirectional.Direction.HIGH));
                }
            }

            return false;
        }
    }

    protected boolean tryPlaceLiquid(AdventureBlockData stack, EntityPlayer player, World worldIn, IntVec3 target,
                                     SortedCollections newState) {
        // The sound is centred in the target block, and its volume is averaged with 1 (a volume of
        // 0.6 gives 0.8). The pitch is scaled by 0.8.
        worldIn.playSound(target.getX() + 0.5F, target.getY() + 0.5F, target.getZ() + 0.5F,
                newState.getBlock().soundType.getPlaceSound(), (newState.getBlock().soundType.getVolume() + 1.0F) / 2.0F,
                newState.getBlock().soundType.getPitch() * 0.8F);

        // Both sides report success, but only the non-remote world changes the block and damages
        // the stack.
        if (worldIn.isRemote) {
            return true;
        } else {
            worldIn.setBlockState(target, newState);
            stack.damageItem(1, player);
            return true;
        }
    }

    @Override
    public boolean isFluidContainer() {
        return true;
    }

    public String getMaterialName() {
        // The name is whatever the material's toString returns.
        return this.material.toString();
    }
}
