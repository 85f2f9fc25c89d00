package unnamed;

public class BlockPowered extends Block {
    public BlockPowered(Material p_i46386_1_, MapColor p_i46386_2_) {
        super(p_i46386_1_, p_i46386_2_);
    }

    @Override
    public boolean isFullCube() {
        return true;
    }

    @Override
    public int getWeakPower(WorldSource worldIn, IntVec3 pos, SortedCollections state, EnumFacing side) {
        return 15;
    }
}
