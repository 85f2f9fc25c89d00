package unnamed;

public class BlockPowered extends Block {
    public BlockPowered(Material material, MapColor mapColor) {
        super(material, mapColor);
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
