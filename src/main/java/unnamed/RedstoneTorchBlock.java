/*
 * Redstone torch block that turns off while the block it is attached to is powered and back on
 * once that power is gone, with the lit and unlit states held by two separate block instances. A
 * neighbour change schedules an update whenever the torch's state disagrees with its input, and
 * updateTick then swaps the block for the other variant. Turn-offs are logged per world in one
 * static history shared by every instance. Too many recent turn-offs at one position burn the
 * torch out, which blocks relighting until old entries are pruned. While lit it emits level 15
 * weak power and strong power only downward.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class RedstoneTorchBlock
		extends
			TorchBlock	{
	/**
	 * Shared by all torches in a world; entries are appended as world time advances, so the oldest
	 * sit at the front where updateTick prunes them.
	 */
	private static Map<World, List<RedstoneTorchBlock.Toggle>>	burnoutHistory	= Maps.newHashMap();
	/**
	 * Fixed per instance, so changing state means placing the other constant's block rather than
	 * flipping this field.
	 */
	private final boolean										lit;

	// Records a toggle when turning off and reports burnout once this position has toggled eight times.
	private boolean checkBurnout(World worldIn, IntVec3 pos, boolean turnOff) {
		if (!burnoutHistory.containsKey(worldIn))
			burnoutHistory.put(worldIn, Lists.newArrayList());
		List<RedstoneTorchBlock.Toggle> list = burnoutHistory.get(worldIn);
		if (turnOff)
			list.add(new RedstoneTorchBlock.Toggle(pos, worldIn.getWorldTime()));
		// Counts entries for this position only, among all torches in the world; with turnOff
		// false nothing is added, so the call just asks whether the position is already burnt out.
		int count = 0;
		for (int k = 0; k < list.size(); ++k) {
			RedstoneTorchBlock.Toggle entry = list.get(k);
			if (entry.pos.equals(pos))
				if (++count >= 8)
					return true;
		}
		return false;
	}

	protected RedstoneTorchBlock(boolean isOn) {
		lit = isOn;
		setTickRandomly(true);
		setCreativeTab((CreativeTab) null);
	}

	@Override
	public int tickRate(World worldIn) { return 2; }

	@Override
	public void onBlockAdded(World worldIn, IntVec3 pos, SortedCollections state) {
		// Each neighbour position is told to update its own neighbours, so blocks two steps away,
		// such as those powered through the block above, re-check their input.
		if (lit) {
			EnumFacing[] aenumfacing;
			int i = (aenumfacing = EnumFacing.values()).length;
			for (int j = 0; j < i; j++) {
				EnumFacing enumfacing = aenumfacing[j];
				worldIn.notifyNeighborsOfStateChange(pos.offset(enumfacing), this);
			}
			return;
		}
	}

	@Override
	public void breakBlock(World worldIn, IntVec3 pos, SortedCollections state) {
		// Only a lit torch supplied power, so only its removal needs to be announced.
		if (lit) {
			EnumFacing[] aenumfacing;
			int i = (aenumfacing = EnumFacing.values()).length;
			for (int j = 0; j < i; j++) {
				EnumFacing enumfacing = aenumfacing[j];
				worldIn.notifyNeighborsOfStateChange(pos.offset(enumfacing), this);
			}
			return;
		}
	}

	@Override
	public int getWeakPower(WorldSource worldIn, IntVec3 pos, SortedCollections state, EnumFacing side) {
		// Powers every side except the one equal to FACING; an unlit torch gives 0 everywhere.
		return lit
				&& state.getValue(FACING) != side ? 15 : 0;
	}

	private boolean isInputPowered(World worldIn, IntVec3 pos, SortedCollections state) {
		// The supporting block lies opposite FACING, and it is checked for power on the face
		// toward the torch.
		EnumFacing enumfacing = state.getValue(FACING).getOpposite();
		return worldIn.isSidePowered(pos.offset(enumfacing), enumfacing);
	}

	@Override
	public void randomTick(World worldIn, IntVec3 pos, SortedCollections state, Random random) {
	}

	@Override
	public void updateTick(World worldIn, IntVec3 pos, SortedCollections state, Random rand) {
		boolean flag = isInputPowered(worldIn, pos, state);
		// Null until the first toggle is recorded in this world.
		List<RedstoneTorchBlock.Toggle> list = burnoutHistory.get(worldIn);
		// Forget toggles older than 60 ticks
		while (list != null && !list.isEmpty() && worldIn.getWorldTime() - list.get(0).time > 60L)
			list.remove(0);

		// With world time 100 and entries at 30 and 50, only 30 was pruned (70 > 60). A lit torch
		// with unpowered input and an unlit torch with powered input are both left unchanged.
		if (lit) {
			if (flag) {
				worldIn.setBlockState(pos,
						Constants.UNLIT_REDSTONE_TORCH.getDefaultState().withProperty(FACING, state.getValue(FACING)),
						3);
				// Records this turn-off before counting, so the eighth turn-off is the one that
				// triggers burnout.
				if (checkBurnout(worldIn, pos, true)) {
					worldIn.playSound(pos.getX() + 0.5F,
							pos.getY() + 0.5F, pos.getZ() + 0.5F,
							decodeString(new char[] {}, "", 173), 0.5F, 2.6F
									+ (worldIn.rand.nextFloat() - worldIn.rand.nextFloat()) * 0.8F);

					for (int i = 0; i < 5; ++i) {
						double d0 = pos.getX() + rand.nextDouble() * 0.6D + 0.2D;
						double d1 = pos.getY() + rand.nextDouble() * 0.6D + 0.2D;
						double d2 = pos.getZ() + rand.nextDouble() * 0.6D + 0.2D;
						worldIn.spawnParticle(ParticleType.SMOKE, d0, d1, d2, 0.0D, 0.0D,
								0.0D, new int[0]);
					}
					// After 160 ticks the pruning above has dropped this torch's entries, so the
					// unlit branch can relight it if its input is unpowered.
					worldIn.scheduleUpdate(pos, worldIn.getBlockState(pos).getBlock(), 160);
					return;
				}
			}
		} else if (!flag && !checkBurnout(worldIn, pos, false))
			worldIn.setBlockState(pos,
					Constants.REDSTONE_TORCH.getDefaultState().withProperty(FACING, state.getValue(FACING)),
					3);
	}

	@Override
	public void neighborChanged(World worldIn, IntVec3 pos, SortedCollections state, Block neighborBlock) {
		// Schedules only when lit equals the input state, which is exactly when the torch must
		// toggle.
		if (!checkForDrop(worldIn, pos, state)
				&& lit == isInputPowered(worldIn, pos, state))
			worldIn.scheduleUpdate(pos, this, tickRate(worldIn));

	}

	@Override
	public int getStrongPower(WorldSource worldIn, IntVec3 pos, SortedCollections state, EnumFacing side) {
		// Strong power only into the block below.
		return side == EnumFacing.DOWN ? getWeakPower(worldIn, pos, state, side) : 0;
	}

	@Override
	public Item getItemDropped(SortedCollections state, Random rand, int fortune) {
		// Both variants drop the lit torch item.
		return Item.getItemFromBlock(Constants.REDSTONE_TORCH);
	}

	@Override
	public boolean canProvidePower() { return true; }

	@Override
	public void randomDisplayTick(World worldIn, IntVec3 pos, SortedCollections state, Random rand) {
		if (lit) {
			double d0 = pos.getX() + 0.5D + (rand.nextDouble() - 0.5D) * 0.2D;
			double d1 = pos.getY() + 0.7D + (rand.nextDouble() - 0.5D) * 0.2D;
			double d2 = pos.getZ() + 0.5D + (rand.nextDouble() - 0.5D) * 0.2D;
			EnumFacing enumfacing = state.getValue(FACING);
			// On wall torches the particle moves 0.27 toward the supporting wall and 0.22 up;
			// facing east, x shifts by -0.27.
			if (enumfacing.getAxis().isHorizontal()) {
				EnumFacing enumfacing1 = enumfacing.getOpposite();
				double d3 = 0.27D;
				d0 += d3 * enumfacing1.getOffsetX();
				d1 += 0.22D;
				d2 += d3 * enumfacing1.getOffsetZ();
			}
			worldIn.spawnParticle(ParticleType.REDSTONE, d0,
					d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
		}

	}

	@Override
	public Item getItem(World worldIn, IntVec3 pos) {
		return Item.getItemFromBlock(Constants.REDSTONE_TORCH);
	}

	@Override
	public boolean isTorch(Block other) {
		// True for either torch variant.
		return !(other != Constants.UNLIT_REDSTONE_TORCH && other != Constants.REDSTONE_TORCH);
	}

	private static String decodeString(char[] cs, String s, int i) {
		for (int k = 0, n = 0; n < cs.length; ++n, ++k)
			cs[n] = (char) (cs[n] + i - s.charAt(k % s.length()));
		return new String(cs);
	}

	/**
	 * One turn-off event: where it happened and the world time it happened at.
	 */
	static class Toggle {
		IntVec3	pos;
		long	time;

		public Toggle(IntVec3 pos, long time) {
			this.pos = pos;
			this.time = time;
		}
	}
}
