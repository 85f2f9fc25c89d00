/*
 * Makes a wooden block that plays notes. Redstone power, a right click or a left click on the
 * server calls triggerNote on the block's CyclingStateTileEntity. eventReceived then plays a sound
 * and spawns a note particle for a given event id and pitch step. The tile entity's powered flag
 * is kept between neighbour changes so that only a change in power is acted on.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class NoteBlock extends BlockContainer {
	
	/**
	 * There are five suffixes, so event ids 0 to 4 each pick their own entry.
	 */
	private static final List<String> soundSuffixes = Lists.newArrayList(new String[] {decryptString(new char[] {}, "", 222), decryptString(new char[] {}, "", 197), decryptString(new char[] {}, "", 125), decryptString(new char[] {},
			"", 122), decryptString(new char[] {}, "", 163)});

	public NoteBlock() {
		super(Material.WOOD);
		setCreativeTab(CreativeTab.REDSTONE);
	}

	@Override
	public void neighborChanged(World worldIn, IntVec3 pos, SortedCollections state,
			Block neighborBlock) {
		boolean isPowered = worldIn.isBlockPowered(pos);
		TileEntity tileentity = worldIn.getTileEntity(pos);

		if (tileentity instanceof CyclingStateTileEntity) {
			CyclingStateTileEntity noteEntity = (CyclingStateTileEntity) tileentity;

			// Only play on the rising edge of the power signal
			if (noteEntity.powered != isPowered) {
				if (isPowered) {
					noteEntity.triggerNote(worldIn, pos);
				}

				// The flag is stored on both edges, so losing power rearms the block for the next
				// rise.
				noteEntity.powered = isPowered;
			}
		}
	}

	@Override
	public boolean onBlockActivated(World worldIn, IntVec3 pos,
			SortedCollections state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY,
			float hitZ) {
		// On the client the click is only reported as handled; stage changes and notes happen on
		// the server.
		if (worldIn.isRemote) {
			return true;
		} else {
			TileEntity tileentity = worldIn.getTileEntity(pos);

			if (tileentity instanceof CyclingStateTileEntity) {
				CyclingStateTileEntity noteEntity = (CyclingStateTileEntity) tileentity;
				// The stage is advanced before the note is triggered, and then the tuned stat is
				// awarded.
				noteEntity.advanceStage();
				noteEntity.triggerNote(worldIn, pos);
				playerIn.addStat(Items2.NOTEBLOCK_TUNED);
			}

			return true;
		}
	}

	@Override
	public void onBlockClicked(World worldIn, IntVec3 pos,
			EntityPlayer playerIn) {
		if (!worldIn.isRemote) {
			TileEntity tileentity = worldIn.getTileEntity(pos);

			if (tileentity instanceof CyclingStateTileEntity) {
				((CyclingStateTileEntity) tileentity).triggerNote(worldIn, pos);
				playerIn.addStat(Items2.NOTEBLOCK_PLAYED);
			}
		}
	}

	@Override
	public TileEntity createNewTileEntity(World worldIn, int meta) {
		return new CyclingStateTileEntity();
	}

	// Out-of-range ids fall back to the first entry
	private String getSoundSuffix(int id) {
		// For example, id 7 or -1 falls outside the five entries and becomes 0.
		if (id < 0 || id >= soundSuffixes.size()) {
			id = 0;
		}

		return soundSuffixes.get(id);
	}

	@Override
	public boolean eventReceived(World worldIn, IntVec3 pos, SortedCollections state,
			int eventID, int eventParam) {
		// Pitch doubles every 12 steps, with step 12 at normal pitch
		float f = (float) Math.pow(2.0D, (double) (eventParam - 12) / 12.0D);
		// For example, eventParam 24 gives 2^(12/12) = 2.0 and 0 gives 0.5. The sound name is a
		// fixed prefix plus the suffix for eventID, played at the block's centre.
		worldIn.playSound((double) pos.getX() + 0.5D,
				(double) pos.getY() + 0.5D, (double) pos.getZ() + 0.5D, (new StringBuilder(
						decryptString(new char[] {}, "", 203)).append(
								getSoundSuffix(eventID)).toString()),
				3.0F, f);
		// eventParam/24 is passed as the particle's first speed value, so step 12 gives 0.5.
		worldIn.spawnParticle(ParticleType.NOTE, (double) pos.getX() + 0.5D,
				(double) pos.getY() + 1.2D, (double) pos.getZ() + 0.5D,
				(double) eventParam / 24.0D, 0.0D, 0.0D, new int[0]);
		return true;
	}

	@Override
	public int tickRate(World worldIn) {
		return 3;
	}

	/**
	 * Adds shift minus the key char at position i modulo the key length to each char of the passed
	 * array in place, then builds a String from that array.
	 */
	private static String decryptString(char[] chars, String key, int shift) {
		int index = 0;
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] + shift - key.charAt(index % key.length()));
			index++;
		}
		return new String(chars);
	}
}
