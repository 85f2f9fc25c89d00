// Stand-in for the game's pressure plate base (engine class not in this program): a thin plate whose power level follows what stands on it, checked when something touches it and again every tick rate while it is powered.
package unnamed;

import java.util.Random;

public abstract class PressurePlateBase extends Block {
    protected PressurePlateBase(BlockProperties properties, Material material) {
        super(material);
        // The bounds stay at this height even when powered; the game lowers the plate to half of
        // it while pressed.
        this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.0625F, 0.9375F);
    }

    /** The power level the state holds. */
    protected abstract int getWeakPower(SortedCollections state);

    /** The state with the power level given. */
    protected abstract SortedCollections setLevel(SortedCollections state, int level);

    /** The power the plate gives the block below it. */
    public int getStrongPower(SortedCollections state) {
        return this.getWeakPower(state);
    }

    /** The area on the plate where entities press it. */
    protected BoundingBox2 getBoundingBox(IntVec3 pos) {
        return new BoundingBox2(pos.getX() + 0.125D, pos.getY(), pos.getZ() + 0.125D, pos.getX() + 0.875D, pos.getY() + 0.25D, pos.getZ() + 0.875D);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public BoundingBox2 getCollisionBoundingBox(World worldIn, IntVec3 pos, SortedCollections state) {
        return null;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public int getWeakPower(WorldSource worldIn, IntVec3 pos, SortedCollections state, EnumFacing side) {
        return this.getWeakPower(state);
    }

    @Override
    public int getStrongPower(WorldSource worldIn, IntVec3 pos, SortedCollections state, EnumFacing side) {
        return side == EnumFacing.UP ? this.getStrongPower(state) : 0;
    }

    /** Sets the level from what presses the plate now; keeps checking while it is powered. */
    protected void updateState(World worldIn, IntVec3 pos, SortedCollections state) {
        int level = this.getComparatorInputOverride(worldIn, pos);
        if (level != this.getWeakPower(state)) {
            // No click sound plays on a change of level, unlike the game's plate.
            worldIn.setBlockState(pos, this.setLevel(state, level), 2);
            worldIn.notifyNeighborsOfStateChange(pos, this);
            worldIn.notifyNeighborsOfStateChange(pos.down(), this);
        }
        if (level > 0) {
            worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn));
        }
    }

    @Override
    public void onBlockAdded(World worldIn, IntVec3 pos, SortedCollections state) {
        this.updateState(worldIn, pos, state);
    }

    @Override
    public void updateTick(World worldIn, IntVec3 pos, SortedCollections state, Random rand) {
        this.updateState(worldIn, pos, state);
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        return this.setLevel(this.getDefaultState(), meta);
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        return this.getWeakPower(state);
    }
}
