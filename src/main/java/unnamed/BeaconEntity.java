/*
 * Implements a beacon block entity that, on world ticks divisible by 80, rescans the column above
 * it into colored beam segments, counts the complete mineral-block pyramid layers below it, and
 * then gives potion effects to players in a range set by that layer count. The level count and the
 * primary and secondary effect ids are shared by the scan, the effect step, NBT save and load, and
 * the numbered field accessors. Both effect ids pass through sanitizePotionId whenever they are
 * loaded or set by field. A one-slot payment inventory holds one item, and getBeamProgress drives
 * a gradual fade of the beam.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

public class BeaconEntity extends LockableTile implements IInventory, Updatable {

    /**
     * list of the potions that can be applied by the beacon
     */
    public static final Potion[][] validEffects = new Potion[][]{{Potion.SPEED, Potion.HASTE}, {Potion.RESISTANCE, Potion.JUMP_BOOST}, {Potion.STRENGTH}, {Potion.REGENERATION}};
    /**
     * the segments of colored light beams coming from the beacon
     */
    private final List<BeamSegment> beamSegments = Lists.newArrayList();
    /**
     * the last time in ticks that the beam was updated
     */
    private long lastUpdateTime;
    /**
     * percentage to move the beam in the next tick 0.0 to 1.0
     */
    private float beamProgress;
    /**
     * is the beacon creating an active beam
     */
    private boolean beamActive;
    /**
     * the number of levels in the pyramid below the beacon (0-4)
     */
    private int levels = -1;
    /**
     * the current potion effect applied by the beacon
     */
    private int primaryEffect;
    /**
     * the current secondary potion effect applied by the beacon
     */
    private int secondaryEffect;
    /**
     * an item stack to store items in the beacon
     */
    private AdventureBlockData paymentSlot;
    /**
     * can be used to customize the name of the block
     */
    private String customName;

    @Override
    public void update() {
        // Effects last 180 ticks, longer than the 80-tick interval, so a player who stays in range
        // is renewed before the effect runs out.
        if (this.world.getWorldTime() % 80L == 0L) this.updateBeacon();
    }

    /**
     * recalculate the beam and apply potions to the players
     */
    public void updateBeacon() {
        // The beam scan must run first because applyBeaconEffects reads the beamActive and levels
        // values it sets.
        this.recalculateBeam();
        this.applyBeaconEffects();
    }

    private void applyBeaconEffects() {
        // Effects apply only on the server side, with an active beam, at least one layer and a
        // nonzero primary id; a sanitized id of 0 means no effect.
        if (this.beamActive && this.levels > 0 && !this.world.isRemote && this.primaryEffect > 0) {
            // The radius grows 10 blocks per layer: one layer gives 20, four layers give 50.
            final double range = this.levels * 10 + 10;
            int amplifier = 0;
            // With a full four-layer pyramid, choosing the same effect as primary and secondary
            // raises the primary to amplifier 1 instead of adding a second effect.
            if (this.levels >= 4 && this.primaryEffect == this.secondaryEffect) amplifier = 1;
            final int x = this.pos.getX();
            final int y = this.pos.getY();
            final int z = this.pos.getZ();
            // The unit cube of the beacon is grown by the range on every axis and then stretched
            // by the world height, so players far above the beacon are still caught.
            final BoundingBox2 box = new BoundingBox2(x, y, z, x + 1, y + 1, z + 1).grow(range, range, range).stretch(0.0, this.world.getHeight(), 0.0);
            final List<EntityPlayer> players = this.world.getEntitiesWithinAABB(EntityPlayer.class, box);
            for (final EntityPlayer player : players)
                player.addPotionEffect(new PotionEffect(this.primaryEffect, 180, amplifier, true, true));
            // A distinct secondary effect is given at amplifier 0 only at four layers and only if
            // its id is nonzero.
            if (this.levels >= 4 && this.primaryEffect != this.secondaryEffect && this.secondaryEffect > 0)
                for (final EntityPlayer player : players)
                    player.addPotionEffect(new PotionEffect(this.secondaryEffect, 180, 0, true, true));
        }
    }

    /**
     * recalculate the array beamSegments
     */
    private void recalculateBeam() {
        // Kept for the reward check below; levels starts at -1, so reaching four layers on the
        // first scan also counts as an increase.
        final int previousLevels = this.levels;
        final int x = this.pos.getX();
        final int y = this.pos.getY();
        final int z = this.pos.getZ();
        this.levels = 0;
        this.beamSegments.clear();
        this.beamActive = true;
        // The beam starts as a white segment of height 1; uncolored see-through blocks extend it.
        BeamSegment segment = new BeamSegment(Sheep.getFleeceColorRgb(Enchantment2.WHITE));
        this.beamSegments.add(segment);
        boolean first = true;
        final MutableBlockPos mutablePos = new MutableBlockPos();
        // One mutable position is reused for each block up to height 255, avoiding a new position
        // object per block.
        for (int blockY = y + 1; blockY < 256; ++blockY) {
            final SortedCollections state = this.world.getBlockState(mutablePos.setPos(x, blockY, z));
            float[] color;
            if (state.getBlock() == Constants.STAINED_GLASS)
                color = Sheep.getFleeceColorRgb(state.getValue(StainedGlassColor.COLOR));
            else if (state.getBlock() == Constants.STAINED_GLASS_PANE)
                color = Sheep.getFleeceColorRgb(state.getValue(StainedGlassPaneColor.COLOR));
            else {
                // Any block with light opacity of at least 15, except bedrock, blocks the beam: it
                // is marked inactive and all segments are dropped.
                if (state.getBlock().getLightOpacity() >= 15 && state.getBlock() != Constants.BEDROCK) {
                    this.beamActive = false;
                    this.beamSegments.clear();
                    break;
                }
                // A clear block without a color keeps the current segment's color and makes it one
                // block taller.
                segment.incrementHeight();
                continue;
            }
            // blend the new color with the previous segment after the first colored block
            if (!first)
                color = new float[]{(segment.getColors()[0] + color[0]) / 2.0f, (segment.getColors()[1] + color[1]) / 2.0f, (segment.getColors()[2] + color[2]) / 2.0f};
            // After blending, a color equal to the current segment only lengthens it; otherwise a
            // new segment starts, e.g. red (1,0,0) above blue (0,0,1) gives (0.5,0,0.5) as a new
            // segment.
            if (Arrays.equals(color, segment.getColors()))
                segment.incrementHeight();
            else {
                segment = new BeamSegment(color);
                this.beamSegments.add(segment);
            }
            first = false;
        }
        // count the complete pyramid layers below the beacon
        if (this.beamActive)
            for (int level = 1; level <= 4; ++this.levels, ++level) {
                // The loop update that increments levels is skipped by a break, so levels ends as
                // the count of consecutive complete layers: layers 1 and 2 full and layer 3
                // missing a block gives 2. Layer n is a square of side 2n+1, from 3x3 up to 9x9.
                final int layerY = y - level;
                if (layerY < 0) break;
                boolean layerComplete = true;
                // The inner break leaves only the z loop; the layerComplete test in this loop's
                // condition stops the x loop too.
                for (int blockX = x - level; blockX <= x + level && layerComplete; ++blockX)
                    for (int blockZ = z - level; blockZ <= z + level; ++blockZ) {
                        final Block block = this.world.getBlockState(new IntVec3(blockX, layerY, blockZ)).getBlock();
                        if (block != Constants.EMERALD_BLOCK && block != Constants.GOLD_BLOCK && block != Constants.DIAMOND_BLOCK && block != Constants.IRON_BLOCK) {
                            layerComplete = false;
                            break;
                        }
                    }
                if (!layerComplete) break;
            }
        // A clear column with no complete layer still counts as no beam.
        if (this.levels == 0) this.beamActive = false;
        // Players near the base get the stat only when the count rises to four on the server, so a
        // pyramid that stays complete does not award it again each scan.
        if (!this.world.isRemote && this.levels == 4 && previousLevels < this.levels) {
            final BoundingBox2 rewardBox = new BoundingBox2(x, y, z, x, y - 4, z).grow(10.0, 5.0, 10.0);
            final List<EntityPlayer> nearbyPlayers = this.world.getEntitiesWithinAABB(EntityPlayer.class, rewardBox);
            for (final EntityPlayer player : nearbyPlayers)
                player.addStat(ItemTypes.DIAMOND_BOOTS);
        }
    }

    /**
     * returns the beamSegments
     */
    public List<BeamSegment> getBeamSegments() {
        return this.beamSegments;
    }

    /**
     * returns the beamProgress, changing it first if necessary
     */
    public float getBeamProgress() {
        // An inactive beam reports 0 without touching lastUpdateTime, so the gap since the last
        // call is measured again once the beam returns.
        if (!this.beamActive) return 0.0f;
        final int elapsed = (int) (this.world.getWorldTime() - this.lastUpdateTime);
        this.lastUpdateTime = this.world.getWorldTime();
        // A gap of more than one tick takes away elapsed/40 first: after 20 ticks unseen, 0.8
        // drops to 0.3 and then rises to 0.325.
        if (elapsed > 1) {
            this.beamProgress -= elapsed / 40.0f;
            if (this.beamProgress < 0.0f) this.beamProgress = 0.0f;
        }
        // Calls on consecutive ticks add 0.025 each, so a beam reaches full progress of 1.0 after
        // 40 calls.
        this.beamProgress += 0.025f;
        if (this.beamProgress > 1.0f) this.beamProgress = 1.0f;
        return this.beamProgress;
    }

    /**
     * @return The update packet that needs to be sent updates this TileEntity. Typically saves the entire entity to
     * NBT.
     */
    @Override
    public PacketSerializer getDescriptionPacket() {
        final CompoundTag tag = new CompoundTag();
        // The whole saved state, including effects and levels, is carried in the update packet.
        this.writeToNBT(tag);
        return new TileEntityUpdatePacket(this.pos, 3, tag);
    }

    @Override
    public double getMaxRenderDistanceSquared() {
        // 65536 is 256 squared, a render distance of 256 blocks.
        return 65536.0;
    }

    private int sanitizePotionId(final int potionId) {
        // An id out of the table's range, with no potion, or for a potion other than the six the
        // beacon offers becomes 0.
        if (potionId >= 0 && potionId < Potion.potionTypes.length && Potion.potionTypes[potionId] != null) {
            final Potion potion = Potion.potionTypes[potionId];
            return (potion == Potion.SPEED || potion == Potion.HASTE || potion == Potion.RESISTANCE || potion == Potion.JUMP_BOOST || potion == Potion.STRENGTH || potion == Potion.REGENERATION) ? potionId : 0;
        }
        return 0;
    }

    /**
     * Reads a tile entity from NBT.
     */
    @Override
    public void readFromNBT(final CompoundTag compound) {
        super.readFromNBT(compound);
        // Keys are built with the same decodeString calls that writeToNBT uses, so each value is
        // read back under the key it was written to.
        this.primaryEffect = this.sanitizePotionId(compound.getInt(decodeString(new char[]{}, "", 204)));
        this.secondaryEffect = this.sanitizePotionId(compound.getInt(decodeString(new char[]{}, "", 126)));
        // Unlike the effect ids, the saved level count is not checked; the next scan replaces it.
        this.levels = compound.getInt(decodeString(new char[]{}, "", 238));
    }

    /**
     * Writes a tile entity to NBT.
     */
    @Override
    public void writeToNBT(final CompoundTag compound) {
        super.writeToNBT(compound);
        compound.setInt(decodeString(new char[]{}, "", 204), this.primaryEffect);
        compound.setInt(decodeString(new char[]{}, "", 126), this.secondaryEffect);
        compound.setInt(decodeString(new char[]{}, "", 238), this.levels);
    }

    @Override
    public int getSizeInventory() {
        return 1;
    }

    @Override
    public AdventureBlockData getStackInSlot(final int index) {
        return index == 0 ? this.paymentSlot : null;
    }

    @Override
    public AdventureBlockData decrStackSize(final int index, final int count) {
        if (index == 0 && this.paymentSlot != null) {
            // Asking for at least the whole stack empties the slot and returns the stored stack
            // itself.
            if (count >= this.paymentSlot.count) {
                final AdventureBlockData removed = this.paymentSlot;
                this.paymentSlot = null;
                return removed;
            }
            // Otherwise the stored stack keeps the rest and a new stack with the same item and
            // damage is returned: 3 stored, 1 asked gives 2 kept and 1 returned.
            final AdventureBlockData paymentSlot = this.paymentSlot;
            paymentSlot.count -= count;
            return new AdventureBlockData(this.paymentSlot.getItem(), count, this.paymentSlot.getDamage());
        }
        return null;
    }

    @Override
    public AdventureBlockData removeStackFromSlot(final int index) {
        if (index == 0 && this.paymentSlot != null) {
            final AdventureBlockData removed = this.paymentSlot;
            this.paymentSlot = null;
            return removed;
        }
        return null;
    }

    /**
     * Sets an item in the inventory
     */
    @Override
    public void setInventorySlotContents(final int index, final AdventureBlockData stack) {
        // Any index other than 0 is ignored.
        if (index == 0) this.paymentSlot = stack;
    }

    /**
     * Return the name of this object
     */
    @Override
    public String getName() {
        // A null or empty custom name falls back to the default name.
        return this.hasCustomName() ? this.customName : decodeString(new char[]{}, "", 183);
    }

    @Override
    public boolean hasCustomName() {
        return this.customName != null && this.customName.length() > 0;
    }

    /**
     * Set the custom name of this block
     */
    public void setName(final String name) {
        this.customName = name;
    }

    /**
     * Return the max stack size for this tile
     */
    @Override
    public int getInventoryStackLimit() {
        return 1;
    }

    @Override
    public boolean isUsableByPlayer(final EntityPlayer player) {
        // The player may use the beacon only while this object is still the tile at its position
        // and the player is within 8 blocks (64 squared) of the block's center.
        return this.world.getTileEntity(this.pos) == this && player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }

    @Override
    public void onOpen(final EntityPlayer playerIn) {
    }

    @Override
    public void onClose(final EntityPlayer playerIn) {
    }

    /**
     * Return true if item is a valid beacon payment item
     */
    @Override
    public boolean isItemValidForSlot(final int index, final AdventureBlockData stack) {
        // Only the item is checked, not the slot index.
        return stack.getItem() == Items.EMERALD || stack.getItem() == Items.DIAMOND || stack.getItem() == Items.goldIngot || stack.getItem() == Items.IRON_INGOT;
    }

    @Override
    public String getGuiID() {
        return decodeString(new char[]{}, "", 213);
    }

    @Override
    public Container createContainer(final PlayerInventory playerInventory, final EntityPlayer playerIn) {
        return new BeaconContainer(playerInventory, this);
    }

    @Override
    public int getField(final int id) {
        // Ids 0, 1 and 2 map to levels, primary and secondary, matching the count of 3 from
        // getFieldCount; any other id reads as 0.
        switch (id) {
            case 0:
                return this.levels;
            case 1:
                return this.primaryEffect;
            case 2:
                return this.secondaryEffect;
            default:
                return 0;
        }
    }

    @Override
    public void setField(final int id, final int value) {
        switch (id) {
            case 0:
                this.levels = value;
                break;
            case 1:
                // Effect ids set this way are sanitized, while levels is stored as given.
                this.primaryEffect = this.sanitizePotionId(value);
                break;
            case 2:
                this.secondaryEffect = this.sanitizePotionId(value);
                break;
        }
    }

    @Override
    public int getFieldCount() {
        return 3;
    }

    @Override
    public void clear() {
        this.paymentSlot = null;
    }

    @Override
    public boolean receiveClientEvent(final int id, final int type) {
        // Event id 1 forces an immediate rescan and effect pass outside the 80-tick schedule.
        if (id == 1) {
            this.updateBeacon();
            return true;
        }
        return super.receiveClientEvent(id, type);
    }

    /**
     * Shifts each char by the given amount minus the matching key char.
     */
    private static String decodeString(final char[] chars, final String key, final int length) {
        // Each char is raised by the length argument minus the key char at the same index, with
        // the key index wrapping at the key's length; the array is changed in place before it is
        // turned into the string.
        int keyIndex = 0;
        for (int index = 0; index < chars.length; ++index) {
            chars[index] += length - key.charAt(keyIndex % key.length());
            ++keyIndex;
        }
        return new String(chars);
    }

    public static class BeamSegment {
        /**
         * RGB of blocks in this segment
         */
        private final float[] colors;
        /**
         * Height of the beam segment
         */
        private int height;

        public BeamSegment(final float[] colors) {
            this.colors = colors;
            // A new segment already covers the block that started it, so its height starts at 1.
            this.height = 1;
        }

        protected void incrementHeight() {
            ++this.height;
        }

        public float[] getColors() {
            return this.colors;
        }

        public int getHeight() {
            return this.height;
        }
    }
}
