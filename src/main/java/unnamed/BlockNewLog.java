/*
 * Defines a log block whose wood variant is limited to plank types with metadata four or higher,
 * paired with an axis property. Metadata stores the variant as (metadata − 4) in bits 0–1 and the
 * axis in bits 2–3. getStateFromMeta and getMetaFromState undo each other. Item damage, creative
 * sub-blocks and stacked drops reuse the same variant offset.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;

public class BlockNewLog extends BlockLog
{
    /**
     * The predicate admits only types with metadata of at least 4, so subtracting 4 elsewhere
     * always gives 0–3, which fits in two bits.
     */
    public static final PropertyEnum<BlockPlanks.EnumType> VARIANT = PropertyEnum.create(decrypt(new char[] {  }, "", 133), BlockPlanks.EnumType.class, new Predicate<BlockPlanks.EnumType>()
    {
        public boolean isMetaAtLeastFour(BlockPlanks.EnumType type)
        {
            return type.getMetadata() >= 4;
        }
        @Override
        public boolean apply(BlockPlanks.EnumType type)
        {
            return this.isMetaAtLeastFour(type);
        }
    });
    public BlockNewLog()
    {
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, BlockPlanks.EnumType.ACACIA).withProperty(AXIS, BlockLog.EnumAxis.Y));
    }
    @Override
    protected BlockState createBlockState()
    {
        return new BlockState(this, new IProperty[] {VARIANT, AXIS});
    }
    @Override
    public MapColor getMapColor(SortedCollections state)
    {
        BlockPlanks.EnumType planksType = (BlockPlanks.EnumType)state.getValue(VARIANT);
        // Upright (Y) logs use the plank's map color. Any other axis gives stone color, except
        // dark oak, which keeps its own color.
        switch (state.getValue(AXIS))
        {
        case Y:
            return planksType.getMapColor();
        default:
            switch (planksType)
            {
            case DARK_OAK:
                return BlockPlanks.EnumType.DARK_OAK.getMapColor();
            default:
                return MapColor.stoneColor;
            }
        }
    }
    @Override
    public void getSubBlocks(Item itemIn, CreativeTab tab, List<AdventureBlockData> list)
    {
        // Item damage values are the variant offset, matching damageDropped and
        // createStackedBlock.
        list.add(new AdventureBlockData(itemIn, 1, BlockPlanks.EnumType.ACACIA.getMetadata() - 4));
        list.add(new AdventureBlockData(itemIn, 1, BlockPlanks.EnumType.DARK_OAK.getMetadata() - 4));
    }
    @Override
    public SortedCollections getStateFromMeta(int meta)
    {
        // Example: meta 9 gives variant byMetadata((9 & 3) + 4) = byMetadata(5), and 9 & 0xC = 8
        // selects axis Z.
        SortedCollections iblockstate = this.getDefaultState().withProperty(VARIANT, BlockPlanks.EnumType.byMetadata((meta & 3) + 4));
        switch (meta & 0xC)
        {
        case 0:
            iblockstate = iblockstate.withProperty(AXIS, BlockLog.EnumAxis.Y);
            break;
        case 4:
            iblockstate = iblockstate.withProperty(AXIS, BlockLog.EnumAxis.X);
            break;
        case 8:
            iblockstate = iblockstate.withProperty(AXIS, BlockLog.EnumAxis.Z);
            break;
        default:
            iblockstate = iblockstate.withProperty(AXIS, BlockLog.EnumAxis.NONE);
        }
        return iblockstate;
    }
    @Override
    public int getMetaFromState(SortedCollections state)
    {
        int meta = 0;
        // The variant offset fills the low two bits and the axis bits are ORed above it. Y adds
        // nothing, so a Y log of offset 0 encodes as 0.
        meta |= ((BlockPlanks.EnumType)state.getValue(VARIANT)).getMetadata() - 4;
        switch (state.getValue(AXIS))
        {
        case Y:
        default:
            break;
        case X:
            meta |= 4;
            break;
        case Z:
            meta |= 8;
            break;
        case NONE:
            meta |= 0xC;
        }
        return meta;
    }
    @Override
    protected AdventureBlockData createStackedBlock(SortedCollections state)
    {
        return new AdventureBlockData(Item.getItemFromBlock(this), 1, ((BlockPlanks.EnumType)state.getValue(VARIANT)).getMetadata() - 4);
    }
    @Override
    public int damageDropped(SortedCollections state)
    {
        // Uses the same offset as the metadata, so dropped item damage stays within 0–3.
        return ((BlockPlanks.EnumType)state.getValue(VARIANT)).getMetadata() - 4;
    }

    // Shifts each char by the offset minus the matching key char, cycling through the key
    private static String decrypt(char[] chars, String key, int shift)
    {
        // keyIndex advances with i, so character i is paired with key character i mod key length.
        // The array is changed in place before being turned into the string.
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
