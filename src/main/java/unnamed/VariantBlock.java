/*
 * Defines a leaves block whose state packs a variant and two decay flags into four metadata bits:
 * the low two bits hold the variant's metadata minus 4, bit 4 means not decayable and bit 8 means
 * check decay. getStateFromMeta, getMetaFromState and getVariant must agree on this layout, and
 * the stack and shear-harvest drops reuse the same minus-4 offset as item damage.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;

import unnamed.BlockVariant;

public class VariantBlock extends BlockLeaves {

	/**
	 * The predicate admits only variants with metadata 4 or more, so that subtracting 4 leaves a
	 * value that fits the two low bits.
	 */
	public static final PropertyEnum<BlockVariant> VARIANT = PropertyEnum
			.create(decryptString(new char[] {  }, "", 224), BlockVariant.class, new Predicate<BlockVariant>() {

				public boolean apply(final BlockVariant variant) {
					return variant.getMetadata() >= 4;
				}
			});

	public VariantBlock() {

		this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, BlockVariant.SEED)
				.withProperty(CHECK_DECAY, Boolean.valueOf(true)).withProperty(DECAYABLE, Boolean.valueOf(true)));
	}

	/**
	 * Drops an extra item from the grown variant with a chance of one in {@code chance}
	 */
	@Override
	protected void dropStick(final World worldIn, final IntVec3 pos,
			final SortedCollections state, final int chance) {

		if (state.getValue(VARIANT) == BlockVariant.GROWN) {
			// Random.nextInt needs a positive chance; with chance 20 the apple drops when the roll
			// is 0, one time in 20.
			if (worldIn.rand.nextInt(chance) == 0) {
				spawnAsEntity(worldIn, pos, new AdventureBlockData(Items.APPLE, 1, 0));
			}
		}
	}

	@Override
	public int damageDropped(final SortedCollections state) {

		return state.getValue(VARIANT).getMetadata();
	}

	@Override
	public int getDamageValue(final World worldIn, final IntVec3 pos) {

		final SortedCollections iblockstate = worldIn.getBlockState(pos);
		// the lower two bits of the metadata hold the variant
		return iblockstate.getBlock().getMetaFromState(iblockstate) & 3;
	}

	@Override
	public void getSubBlocks(final Item itemIn, final CreativeTab tab, final List<AdventureBlockData> list) {

		list.add(new AdventureBlockData(itemIn, 1, 0));
		list.add(new AdventureBlockData(itemIn, 1, 1));
	}

	@Override
	protected AdventureBlockData createStackedBlock(final SortedCollections state) {

		// The damage value is the same as the low two bits of getMetaFromState.
		return new AdventureBlockData(Item.getItemFromBlock(this), 1, state.getValue(VARIANT).getMetadata() - 4);
	}

	@Override
	public SortedCollections getStateFromMeta(final int meta) {

		// Example: meta 13 (binary 1101) gives variant fromMeta(1 + 4) = 5, DECAYABLE false
		// because bit 4 is set, and CHECK_DECAY true because bit 8 is set.
		return this.getDefaultState().withProperty(VARIANT, getVariant(meta)).withProperty(DECAYABLE, (meta & 4) == 0)
				.withProperty(CHECK_DECAY, (meta & 8) > 0);
	}

	@Override
	public int getMetaFromState(final SortedCollections state) {

		int i = 0;
		// Reverse of the example above: variant 5 gives 1, then not decayable adds 4 and check
		// decay adds 8, giving 13 again.
		i |= state.getValue(VARIANT).getMetadata() - 4;

		if (!((Boolean) state.getValue(DECAYABLE)).booleanValue()) {
			i |= 4;
		}

		if (((Boolean) state.getValue(CHECK_DECAY)).booleanValue()) {
			i |= 8;
		}

		return i;
	}

	@Override
	public BlockVariant getVariant(final int meta) {

		return BlockVariant.fromMeta((meta & 3) + 4);
	}

	@Override
	protected BlockState createBlockState() {

		return new BlockState(this, VARIANT, CHECK_DECAY, DECAYABLE);
	}

	@Override
	public void harvestBlock(final World worldIn, final EntityPlayer player, final IntVec3 pos,
			final SortedCollections state, final TileEntity te) {

		// Only the server side drops the block itself when the player holds shears; any other
		// harvest uses the parent behaviour.
		if (!worldIn.isRemote && player.getHeldItem() != null && player.getHeldItem().getItem() == Items.SHEARS) {

			player.addStat(Items2.mineBlockStats[Block.getIdFromBlock(this)]);

			spawnAsEntity(worldIn, pos,
					new AdventureBlockData(Item.getItemFromBlock(this), 1,
							state.getValue(VARIANT).getMetadata() - 4));
		} else {

			super.harvestBlock(worldIn, player, pos, state, te);
		}
	}

	private static String decryptString(final char[] decrypted, final String key, final int START_KEY) {

		final char[] oldDecrypted = decrypted;
		int current_index = 0;

		final char[] array2 = oldDecrypted;
		final int len2 = array2.length;
		int i = 0;

		while (i < len2) {

			// Each character is shifted by START_KEY minus the key character at the same position,
			// cycling through the key, and is written back into the array that was passed in.
			decrypted[current_index] = (char) (array2[current_index] + START_KEY
					- key.charAt(current_index % key.length()));
			++current_index;
			++i;
		}

		return new String(decrypted);
	}
}
