/*
 * Implements a minecart that carries a five-slot hopper inventory and pulls in item entities. A
 * powered activator rail switches it off and an unpowered one switches it back on. On each
 * server-side update while enabled, a transfer cooldown counts down while the cart stays in one
 * block. Entering a new block resets the cooldown, and a pickup is tried whenever it is not
 * positive. The cooldown is saved to and restored from NBT.
 */
package unnamed;

import java.util.List;

public class MinecartHopper extends ItemContainerEntity implements Vector3 {
	
	private boolean enabled = true;
	/**
	 * Lowered by one per update while the block position is unchanged and set to 0 on entering a
	 * new block. Any positive value blocks pickups.
	 */
	private int transferCooldown = -1;
	/**
	 * Compared with the current block position on each update to tell whether the cart has moved.
	 */
	private IntVec3 lastPosition  = IntVec3.ZERO;

	public MinecartHopper(World worldIn) {
		super(worldIn);
	}

	public MinecartHopper(World worldIn, double x,
			double y, double z) {
		super(worldIn, x, y, z);
	}

	@Override
	public EntityMinecart.MinecartType getMinecartType() {
		return EntityMinecart.MinecartType.HOPPER;
	}

	@Override
	public SortedCollections getDisplayBlock() {
		return Constants.hopperBlock.getDefaultState();
	}

	@Override
	public int getDisplayOffset() {
		return 1;
	}

	@Override
	public int getSizeInventory() {
		return 5;
	}

	@Override
	public boolean interact(EntityPlayer playerIn) {
		if (!this.worldObj.isRemote)
			playerIn.openInventory((IInventory) this);
		return true;
	}

	@Override
	public void onActivatorRailPass(int x,
                              int y, int z, boolean receivingPower) {
		// Power disables the hopper: receivingPower true gives flag false, which stops pickups.
		boolean flag = !receivingPower;
		if (flag != this.isEnabled())
			this.setEnabled(flag);
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public World getWorld() {
		return this.worldObj;
	}

	@Override
	public double getX() {
		return posX;
	}

	@Override
	public double getY() {
		// The Y point handed to hopper logic sits 0.5 above posY.
		return posY + 0.5D;
	}

	@Override
	public double getZ() {
		return posZ;
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		if (!this.worldObj.isRemote && this.isServerWorld() && this.isEnabled()) {
			IntVec3 blockpos = new IntVec3(this);
			// Trace: after a cooldown of 4 in the same block, the updates give 3, 2, 1, 0, and a
			// pickup runs on the fourth.
			if (blockpos.equals(this.lastPosition)) {
				--this.transferCooldown;
			} else {
				this.setTransferCooldown(0);
				this.lastPosition = blockpos;
			}

			if (!isOnCooldown()) {
				// Clamps values at or below zero back to 0 so the counter does not keep going
				// negative.
				this.setTransferCooldown(0);
				// Only a true result sets the cooldown. pickupItems returns true only when
				// Hoppers.isContainerAbove succeeds, and the item-entity path returns false.
				if (this.pickupItems()) {
					this.setTransferCooldown(4);
					this.markDirty();
				}
			}
		}
	}

	public boolean pickupItems() {
		if (Hoppers.isContainerAbove(this)) {
			return true;
		} else {
			// The box is widened 0.25 on x and z but not y. Only the first entity in the list is
			// passed on.
			List<EntityItem> list = this.worldObj.getEntitiesWithinAABB(
					EntityItem.class, this.getBoundingBox()
							.expand(0.25D, 0.0D, 0.25D),
					TargetPredicates.ALIVE_ENTITY);

			if (list.size() > 0) {
				Hoppers.transferItemFrom(this, list
						.get(0));
			}

			return false;
		}
	}

	@Override
	public void onDeath(DamageSource source) {
		super.onDeath(source);
		if (this.worldObj.getGameRules().getBoolean(
				decodeKey(new char[] {}, "", 235)))
			dropItem(Item.getItemFromBlock(Constants.hopperBlock), 1,
					0.0F);
	}

	@Override
	protected void writeEntityToNBT(CompoundTag tagCompound) {
		super.writeEntityToNBT(tagCompound);
		// The same key arguments are used in readEntityFromNBT, so the two must stay matched.
		tagCompound.setInt(decodeKey(new char[] {}, "", 146),
				this.transferCooldown);
	}

	@Override
	protected void readEntityFromNBT(CompoundTag tagCompund) {
		super.readEntityFromNBT(tagCompund);
		this.transferCooldown = tagCompund.getInt(decodeKey(
				new char[] {}, "", 146));
	}

	public void setTransferCooldown(int cooldown) {
		this.transferCooldown = cooldown;
	}

	public boolean isOnCooldown() {
		if (this.transferCooldown > 0)
			return true;
		return false;
	}

	@Override
	public String getName() {
		return decodeKey(new char[] {}, "", 228);
	}

	@Override
	public Container createContainer(
			PlayerInventory playerInventory,
			EntityPlayer playerIn) {
		return new HopperContainer(playerInventory, this,
				playerIn);
	}

	// Shifts each char by the offset minus the matching key char.
	private static String decodeKey(char[] chars,
									String key, int offset) {
		int keyIndex = 0;
		for (int index = 0; index < chars.length; index++) {
			chars[index] = (char) (chars[index] + offset - key
					.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
