/*
 * Defines a block that faces one of four horizontal directions and has an open flag. Its shape is
 * a slab 13/16 tall, with a small centered post on top when open. Placing it turns it toward the
 * placer, the open flag sets a full or zero comparator signal, and facing plus flag are packed
 * into a 3-bit metadata value.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class DirectionalBlock
        extends Block {
    public static final PropertyDirection FACING = PropertyDirection.create(decrypt(new char[]{},
            "", 225),
            EnumFacing.Plane.HORIZONTAL);
    public static final PropertyBool OPEN = PropertyBool.create(decrypt(new char[]{},
            "", 188));

    public DirectionalBlock() {
        super(Material.ROCK,
                MapColor.GREEN);
        // The default state faces north and is closed, and getStateFromMeta starts from it.
        setDefaultState(blockState.getBaseState()
                .withProperty(FACING,
                EnumFacing.NORTH)
                .withProperty(OPEN,
                Boolean.valueOf(false)));
    }

    @Override
    public boolean isOpaqueCube() {
        // The shape is only 13/16 tall, so it is not reported as a full opaque cube.
        return false;
    }

    @Override
    public void setBlockBoundsForItemRender() {
        setBlockBounds(0.0F,
                0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
    }

    @Override
    public void addCollisionBoxesToList(World worldIn,
            IntVec3 pos,
            SortedCollections state,
            BoundingBox2 mask, List<BoundingBox2> list, Entity collidingEntity) {
        // The bounds are instance state, so each box is set before its super call adds it, and the
        // last line puts back the slab bounds for later queries.
        setBlockBounds(0.0F,
                0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
        super.addCollisionBoxesToList(worldIn,
                pos, state, mask, list, collidingEntity);
        // The open flag is read from the world at pos, not from the state argument.
        if (worldIn.getBlockState(pos)
                .getValue(OPEN)
                .booleanValue()) {
            // The post spans 0.3125 to 0.6875 on x and z (6/16 wide, centered) and runs from the
            // slab top to full block height.
            setBlockBounds(0.3125F,
                    0.8125F, 0.3125F, 0.6875F, 1.0F, 0.6875F);
            super.addCollisionBoxesToList(worldIn,
                    pos, state, mask, list, collidingEntity);
        }
        setBlockBoundsForItemRender();
    }

    @Override
    public Item getItemDropped(SortedCollections state,
            Random rand, int fortune) {
        return null;
    }

    @Override
    public SortedCollections getStateForPlacement(World worldIn,
            IntVec3 pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        // The block faces back toward the placer, so a placer looking east gets a west-facing
        // block.
        return getDefaultState()
                .withProperty(FACING,
                placer.getHorizontalFacing().getOpposite())
                .withProperty(OPEN,
                false);
    }

    @Override
    public boolean hasComparatorInputOverride() {
        return true;
    }

    @Override
    public int getComparatorInputOverride(World worldIn,
            IntVec3 pos) {
        // Comparators read 15 when open and 0 when closed, with no levels between.
        return worldIn.getBlockState(pos)
                .getValue(OPEN)
                .booleanValue() ? 15 : 0;
    }

    // Low two bits hold the facing, bit 4 the flag.
    @Override
    public SortedCollections getStateFromMeta(int meta) {
        // Example: meta 6 gives open true and horizontal index 2.
        return getDefaultState()
                .withProperty(OPEN,
                (meta & 4) != 0)
                .withProperty(FACING,
                EnumFacing.getHorizontal(meta & 3));
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        int result = 0;
        // Reverses getStateFromMeta: index 3 with open set gives 3 | 4 = 7, which decodes back to
        // the same state.
        result |= state.getValue(FACING)
                .getHorizontalIndex();
        if (state.getValue(OPEN)
                .booleanValue()) {
            result |= 4;
        }
        return result;
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this,
                FACING, OPEN);
    }

    /**
     * Shifts each char in place by offset minus the matching key char, cycling through the key,
     * then builds the string from the changed array.
     */
    private static String decrypt(char[] chars,
            String key, int offset) {
        int k = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + offset - key.charAt(k % key.length()));
            k++;
        }
        return new String(chars);
    }
}
