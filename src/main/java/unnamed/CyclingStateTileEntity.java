package unnamed;

public class CyclingStateTileEntity extends TileEntity
{
	public byte stage;
	public boolean powered;

	@Override
	public void writeToNBT(CompoundTag compound)
	{
        super.writeToNBT(compound);
        compound.setByte(decode(new char[]{}, "", 204), this.stage);
	}

	@Override
	public void readFromNBT(CompoundTag compound)
	{
        super.readFromNBT(compound);
        this.stage = compound.getByte(decode(new char[]{}, "", 204));
		this.stage = (byte)MathHelper.clamp(this.stage, 0, 24);
	}

	public void advanceStage()
	{
		this.stage = (byte)((this.stage + 1) % 25);
        this.markDirty();
	}

	/**
	 * Sends a block event whose type depends on the material below, if the
	 * block above has the required material.
	 */
	public void triggerNote(World worldIn, IntVec3 pos)
	{
		if (worldIn.getBlockState(pos.up()).getBlock().getMaterial() == Material.AIR)
		{
			Material material = worldIn.getBlockState(pos.down()).getBlock().getMaterial();
			int i = 0;

			if (material == Material.ROCK)
			{
				i = 1;
			}

			if (material == Material.sand)
			{
				i = 2;
			}

			if (material == Material.glass)
			{
				i = 3;
			}

			if (material == Material.WOOD)
			{
				i = 4;
			}

			worldIn.addBlockEvent(pos, Constants.NOTE_BLOCK, i, this.stage);
		}
	}

	/**
	 * Shifts each char by the offset minus the matching key char.
	 */
	private static String decode(char[] chars, String key, int shift)
	{
		int keyIndex = 0;
		for (int pos = 0; pos < chars.length; pos++)
		{
			chars[pos] = (char) (chars[pos] + shift - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
