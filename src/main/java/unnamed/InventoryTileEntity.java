/*
 * Wraps a spawner logic object and hands it the saving, loading, ticking and client events it
 * receives. The anonymous subclass routes the logic's block events, world and position back
 * through this tile entity.
 */
package unnamed;

public class InventoryTileEntity extends TileEntity implements Updatable
{
	/**
	 * Reads the outer world and pos fields at each call rather than copying them, so the logic
	 * follows this tile entity's placement; world can be null before then.
	 */
	private final MobSpawnerBaseLogic inventory = new MobSpawnerBaseLogic()
	{
		@Override
		public void sendBlockEvent(int id)
		{
			InventoryTileEntity.this.world.addBlockEvent(InventoryTileEntity.this.pos, Constants.spawner, id, 0);
		}

		@Override
		public World getWorld()
		{
			return InventoryTileEntity.this.world;
		}

		@Override
		public IntVec3 getPos()
		{
			return InventoryTileEntity.this.pos;
		}

		@Override
		public void handleSpawnEntry(MobSpawnerBaseLogic.SpawnEntry entry)
		{
			super.handleSpawnEntry(entry);

			if (this.getWorld() != null)
			{
				// Tells the world this block changed after a new spawn entry is applied.
				this.getWorld().notifyBlockUpdate(InventoryTileEntity.this.pos);
			}
		}
	};

	@Override
	public void readFromNBT(CompoundTag compound)
	{
		super.readFromNBT(compound);
		this.inventory.readFromNBT(compound);
	}

	@Override
	public void writeToNBT(CompoundTag compound)
	{
		super.writeToNBT(compound);
		this.inventory.writeToNBT(compound);
	}

	@Override
	public void update()
	{
		this.inventory.update();
	}

	@Override
	public PacketSerializer getDescriptionPacket()
	{
		CompoundTag nbttagcompound = new CompoundTag();
		// Builds the client packet from the full save output, then drops one key before sending it
		// with type 1.
		this.writeToNBT(nbttagcompound);
		nbttagcompound.remove(decode(new char[]{}, "", 215));
		return new TileEntityUpdatePacket(this.pos, 1, nbttagcompound);
	}

	@Override
	public boolean receiveClientEvent(int id, int type)
	{
        // The super handler runs only when the spawner logic does not accept the event id.
        return this.inventory.setDelayFromEvent(id) || super.receiveClientEvent(id, type);
	}

	@Override
	public boolean shouldRefresh()
	{
		return true;
	}

	public MobSpawnerBaseLogic getInventory()
	{
		return this.inventory;
	}

	/**
	 * Shifts each char by the offset minus the matching key char.
	 */
	private static String decode(char[] chars, String key, int shift)
	{
		int keyIndex = 0;
		// The key is reused cyclically through keyIndex modulo its length.
		for (int pos = 0; pos < chars.length; pos++)
		{
			chars[pos] = (char) (chars[pos] + shift - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}

}
