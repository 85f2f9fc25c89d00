package unnamed;

import java.util.List;

public class BlockLilyPad extends BlockBush {

    protected BlockLilyPad() {
        float f = 0.5F;
        float f1 = 1.0F / 64.0F;
        setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f1, 0.5F + f);
        setCreativeTab(CreativeTabs.lilyPadTab);
    }

    /**
     * Add all collision boxes of this Block to the list that intersect with the given mask.
     *
     * @param collidingEntity the Entity colliding with this Block
     */
    @Override
    public void addCollisionBoxesToList(World worldIn, BlockPos pos, IBlockState state,
            AxisAlignedBB mask, List<AxisAlignedBB> list, Entity collidingEntity) {
        if (collidingEntity == null || !(collidingEntity instanceof EntityBoat)) {
            super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
        }
    }

    /**
     * Returns the block bounds offset to the given position.
     */
    @Override
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, IBlockState state) {
        return new AxisAlignedBB((pos.getX() + minX), (pos.getY() + minY), (pos.getZ() + minZ),
                (pos.getX() + maxX), (pos.getY() + maxY), (pos.getZ() + maxZ));
    }

    /**
     * Returns the color this block should be rendered.
     */
    @Override
    public int getBlockColor() {
        return 0x71C35C;
    }

    /**
     * Returns the render color of this block for the given state.
     */
    @Override
    public int getRenderColor(IBlockState state) {
        return 0x71C35C;
    }

    /**
     * Returns the color this block should be rendered at the given position.
     */
    @Override
    public int colorMultiplier(IBlockAccess worldIn, BlockPos pos, int renderPass) {
        return 0x208030;
    }

    @Override
    protected boolean canPlaceOn(Block ground) {
        return ground == Blocks.water;
    }

    /**
     * Whether this Block can stay at pos: only above still water within the world height.
     */
    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos, IBlockState state) {
        if (pos.getY() >= 0 && pos.getY() < 256) {
            IBlockState iblockstate = worldIn.getBlockState(pos.down());
            boolean flag = iblockstate.getBlock().getMaterial() == Material.water && iblockstate.getValue(BlockLiquid.LEVEL).intValue() == 0;

            return flag;
        } else {
            return false;
        }
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(IBlockState state) {
        return 0;
    }
}
