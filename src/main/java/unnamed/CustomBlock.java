/*
 * Defines a block type whose state carries one variant property, mapped to and from integer
 * metadata through the variant enum. A neighbour change triggers a state update only when the
 * neighbour can provide power and a checker built from the world, position and state reports level
 * 3. The one static property is registered in createBlockState and used to set the default state
 * in the constructor.
 */
package unnamed;

public class CustomBlock extends AbstractBlock
{
    /**
     * The property name comes from decrypt, applied once when the class loads.
     */
    public static final PropertyEnum<AbstractBlock.Variant> VARIANT = PropertyEnum.create(decrypt(new char[]{},
                                                                                                   "",
                                                                                                   171),
                                                                                          AbstractBlock.Variant.class);

    protected CustomBlock()
    {
        super(false);
        this.setDefaultState(this.blockState.getBaseState()
                                        .withProperty(VARIANT,
                                                      AbstractBlock.Variant.DEFAULT));
    }

    /**
     * Called when a neighboring block changes.
     */
    @Override
    public void neighborChanged(World worldIn,
                                   IntVec3 pos,
                                   SortedCollections state,
                                   Block neighborBlock)
    {
        if (neighborBlock.canProvidePower()
            && new AbstractBlock.Checker(worldIn, pos, state).getLevel() == 3)
        {
            // The checker is only built when the neighbour can provide power, and the update
            // passes false as its last argument.
            this.updateState(worldIn, pos, state, false);
        }
    }

    @Override
    public IProperty<AbstractBlock.Variant> getProperties()
    {
        return VARIANT;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public SortedCollections getStateFromMeta(int meta)
    {
        // Metadata round-trips through the variant: fromMeta picks the variant here and
        // getMetaFromState returns its meta value.
        return this.getDefaultState()
                   .withProperty(VARIANT, AbstractBlock.Variant.fromMeta(meta));
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(SortedCollections state)
    {
        return state.getValue(VARIANT)
                    .getMetaValue();
    }

    @Override
    protected BlockState createBlockState()
    {
        return new BlockState(this, VARIANT);
    }

    private static String decrypt(final char[] chars, final String key, final int shift)
    {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++)
        {
            // Each character is offset by shift minus the key character at keyIndex modulo the key
            // length, so the key repeats across the array.
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
