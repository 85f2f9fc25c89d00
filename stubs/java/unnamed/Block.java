// Stand-in for the game's block base (engine class not in this program): the block and block-state id registries, a block's state container and default state, and the methods block kinds override.
package unnamed;

import java.util.Random;

public class Block {
    public static final DefaultedBiRegistry<ResourceLocation, Block> REGISTRY = new DefaultedBiRegistry<ResourceLocation, Block>(new ResourceLocation("air"));
    public static final IdentityRegistry BLOCK_STATE_IDS = new IdentityRegistry();
    protected final BlockState blockState;
    private SortedCollections defaultState;

    public Block() {
        this.blockState = this.createBlockState();
        this.setDefaultState(this.blockState.getBaseState());
    }

    public static void registerBlock(int id, String name, Block block) {
        REGISTRY.register(id, new ResourceLocation(name), block);
        for (SortedCollections state : block.getBlockState().getValidStates()) {
            BLOCK_STATE_IDS.put(state, id << 4 | block.getMetaFromState(state));
        }
    }

    public static Block getBlockById(int id) {
        return REGISTRY.getById(id);
    }

    public static int getIdFromBlock(Block block) {
        return REGISTRY.getId(block);
    }

    public static int getStateId(SortedCollections state) {
        return BLOCK_STATE_IDS.get(state);
    }

    public static SortedCollections getStateById(int id) {
        return (SortedCollections) BLOCK_STATE_IDS.getByIndex(id);
    }

    protected BlockState createBlockState() {
        return new BlockState(this);
    }

    public BlockState getBlockState() {
        return this.blockState;
    }

    public final SortedCollections getDefaultState() {
        return this.defaultState;
    }

    protected final void setDefaultState(SortedCollections state) {
        this.defaultState = state;
    }

    public SortedCollections getStateFromMeta(int meta) {
        return this.getDefaultState();
    }

    public int getMetaFromState(SortedCollections state) {
        return 0;
    }

    public SortedCollections getStateForPlacement(World worldIn, IntVec3 pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getStateFromMeta(meta);
    }

    public boolean isOpaqueCube() {
        return true;
    }

    public boolean isFullCube() {
        return true;
    }

    public int quantityDropped(Random random) {
        return 1;
    }

    public int damageDropped(SortedCollections state) {
        return 0;
    }

    public void onBlockAdded(World worldIn, IntVec3 pos, SortedCollections state) {
    }

    public void breakBlock(World worldIn, IntVec3 pos, SortedCollections state) {
    }

    public void neighborChanged(World worldIn, IntVec3 pos, SortedCollections state, Block neighborBlock) {
    }

    public void updateTick(World worldIn, IntVec3 pos, SortedCollections state, Random rand) {
    }

    public void randomDisplayTick(World worldIn, IntVec3 pos, SortedCollections state, Random rand) {
    }

    public boolean onBlockActivated(World worldIn, IntVec3 pos, SortedCollections state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public int getComparatorInputOverride(World worldIn, IntVec3 pos) {
        return 0;
    }
}
