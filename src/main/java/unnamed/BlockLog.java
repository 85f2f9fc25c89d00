/*
 * A log block whose state pairs a wood variant with the axis the log lies along, and packs both
 * into four bits of metadata. getStateFromMeta and getMetaFromState convert between the two forms.
 * createBlockState registers the VARIANT and AXIS properties that those two methods read and
 * write, so all three must agree. Map colour depends on both properties, while the creative list,
 * drops and stacked item carry only the variant's metadata, so the axis is not kept in the item.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;

public class BlockLog extends Block
{
    /**
     * The predicate admits only wood types whose metadata is below 4, so every allowed variant
     * fits in the two low metadata bits.
     */
    public static final PropertyEnum<BlockPlanks.EnumType> VARIANT = PropertyEnum.<BlockPlanks.EnumType>create(decodeString(new char[] {}, "", 148), BlockPlanks.EnumType.class, new Predicate<BlockPlanks.EnumType>()
    {
        public boolean isLowMeta(BlockPlanks.EnumType type)
        {
            return type.getMetadata() < 4;
        }
        @Override
        public boolean apply(BlockPlanks.EnumType type)
        {
            return this.isLowMeta(type);
        }
    });
    public static final PropertyEnum<BlockLog.EnumAxis> AXIS = PropertyEnum.<BlockLog.EnumAxis>create("axis", BlockLog.EnumAxis.class);

    /** Which way the log lies: along an axis, or bark on every side. */
    public static enum EnumAxis {
        X,
        Y,
        Z,
        NONE;
    }

    public BlockLog()
    {
        // The state of metadata 0 (the first variant, upright), by each log kind's own variants
        this.setDefaultState(this.getStateFromMeta(0));
    }

    @Override
    public MapColor getMapColor(SortedCollections state)
    {
        BlockPlanks.EnumType blockplanks$enumtype = (BlockPlanks.EnumType)state.getValue(VARIANT);

        // Upright logs show the variant's own colour. Sideways and all-bark logs show a bark
        // colour, which for most variants is borrowed from another plank type.
        switch ((EnumAxis)state.getValue(AXIS))
        {
            case Y:
                return blockplanks$enumtype.getMapColor();

            default:
                switch (blockplanks$enumtype)
                {
                    case SPRUCE:
                        return BlockPlanks.EnumType.DARK_OAK.getMapColor();

                    case BIRCH:
                        return MapColor.SAND;

                    case JUNGLE:
                        return BlockPlanks.EnumType.SPRUCE.getMapColor();

                    case DARK_OAK:
                    case ACACIA:
                    default:
                        return BlockPlanks.EnumType.SPRUCE.getMapColor();
                }
        }
    }

    @Override
    public void getSubBlocks(Item itemIn, CreativeTab tab, List<AdventureBlockData> list)
    {
        // One entry per variant, each holding the variant metadata with no axis bits, so every
        // listed item maps to an upright state.
        list.add(new AdventureBlockData(itemIn, 1, BlockPlanks.EnumType.OAK.getMetadata()));
        list.add(new AdventureBlockData(itemIn, 1, BlockPlanks.EnumType.SPRUCE.getMetadata()));
        list.add(new AdventureBlockData(itemIn, 1, BlockPlanks.EnumType.BIRCH.getMetadata()));
        list.add(new AdventureBlockData(itemIn, 1, BlockPlanks.EnumType.JUNGLE.getMetadata()));
    }

    // The low two bits hold the variant, bits 2-3 the axis.
    @Override
    public SortedCollections getStateFromMeta(int meta)
    {
        SortedCollections iblockstate = this.getDefaultState().withProperty(VARIANT, BlockPlanks.EnumType.byMetadata((meta & 3) % 4));

        // Bits 2-3 select the axis. For example, meta 6 gives variant byMetadata(2), and 6 & 12 =
        // 4 gives X, while meta 12 or above in those bits gives NONE.
        switch (meta & 12)
        {
            case 0:
                iblockstate = iblockstate.withProperty(AXIS, EnumAxis.Y);
                break;

            case 4:
                iblockstate = iblockstate.withProperty(AXIS, EnumAxis.X);
                break;

            case 8:
                iblockstate = iblockstate.withProperty(AXIS, EnumAxis.Z);
                break;

            default:
                iblockstate = iblockstate.withProperty(AXIS, EnumAxis.NONE);
        }

        return iblockstate;
    }

    @Override
    public int getMetaFromState(SortedCollections state)
    {
        int i = 0;
        i = i | ((BlockPlanks.EnumType)state.getValue(VARIANT)).getMetadata();

        // This is the inverse of getStateFromMeta. Y adds no bits, so an upright state's meta is
        // just the variant metadata. NONE falls through into the empty Y case with 12 already set.
        switch ((EnumAxis)state.getValue(AXIS))
        {
            case X:
                i |= 4;
                break;

            case Z:
                i |= 8;
                break;

            case NONE:
                i |= 12;

            case Y:
        }

        return i;
    }

    @Override
    protected BlockState createBlockState()
    {
        return new BlockState(this, VARIANT, AXIS);
    }

    @Override
    protected AdventureBlockData createStackedBlock(SortedCollections state)
    {
        // The item damage is the variant metadata alone, so the axis bits are dropped.
        return new AdventureBlockData(Item.getItemFromBlock(this), 1, ((BlockPlanks.EnumType)state.getValue(VARIANT)).getMetadata());
    }

    @Override
    public int damageDropped(SortedCollections state){
      // This returns the same value as createStackedBlock, so drops also keep the variant but not
      // the axis.
      return ((BlockPlanks.EnumType)state.getValue(this.VARIANT)).getMetadata();
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decodeString(char[] chars, String key, int shift) {
        int j = 0;
        for(int i = 0; i < chars.length; i++) {
            // The array is changed in place, cycling through the key, and is then copied into the
            // returned string.
            chars[i] += shift - key.charAt(j % key.length());
            j++;
        }
        return new String(chars);
    }
}
