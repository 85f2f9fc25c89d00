package unnamed;

public class BlockNoDrop extends Block {

    protected BlockNoDrop() {
        super(Material.DEFAULT);
        setBlockUnbreakable();
        setResistance(6000001.0F);
        disableStats();
        needsRandomTick = true;
    }

    @Override
    public int getExpDrop() {
        return -1;
    }

    @Override
    public void dropBlockAsItemWithChance(World worldIn, IntVec3 pos, SortedCollections state, float chance, int fortune) {
        // Drops nothing.
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public float getAmbientOcclusionLightValue() {
        return 1.0F;
    }
}
