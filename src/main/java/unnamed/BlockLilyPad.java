package unnamed;

import java.util.List;

public class BlockLilyPad extends BlockBush {

    protected BlockLilyPad() {
        float f = 0.5F;
        float f1 = 1.0F / 64.0F;
        setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f1, 0.5F + f);
        setCreativeTab(CreativeTab.DECORATIONS);
    }

    /**
     * Add all collision boxes of this Block to the list that intersect with the given mask.
     *
     * @param collidingEntity the Entity colliding with this Block
     */
    @Override
    public void addCollisionBoxesToList(World worldIn, IntVec3 pos, SortedCollections state,
            BoundingBox2 mask, List<BoundingBox2> list, Entity collidingEntity) {
        if (collidingEntity == null || !(collidingEntity instanceof EntityBoat)) {
            super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
        }
    }

    /**
     * Returns the block bounds offset to the given position.
     */
    @Override
    public BoundingBox2 getCollisionBoundingBox(World worldIn, IntVec3 pos, SortedCollections state) {
        return new BoundingBox2((pos.getX() + minX), (pos.getY() + minY), (pos.getZ() + minZ),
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
    public int getRenderColor(SortedCollections state) {
        return 0x71C35C;
    }

    /**
     * Returns the color this block should be rendered at the given position.
     */
    @Override
    public int colorMultiplier(WorldSource worldIn, IntVec3 pos, int renderPass) {
        return 0x208030;
    }

    @Override
    protected boolean canPlaceOn(Block ground) {
        return ground == Constants.WATER;
    }

    /**
     * Whether this Block can stay at pos: only above still water within the world height.
     */
    @Override
    public boolean canPlaceBlockAt(World worldIn, IntVec3 pos, SortedCollections state) {
        if (pos.getY() >= 0 && pos.getY() < 256) {
            SortedCollections iblockstate = worldIn.getBlockState(pos.down());
            boolean flag = iblockstate.getBlock().getMaterial() == Material.WATER && iblockstate.getValue(BlockLiquid.LEVEL).intValue() == 0;

            return flag;
        } else {
            return false;
        }
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(SortedCollections state) {
        return 0;
    }
}
