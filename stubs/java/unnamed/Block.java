// Stand-in for the game's block base (engine class not in this program): the block and block-state id registries, a block's state container and default state, its material, light opacity and bounds, and the methods block kinds override.
package unnamed;

import java.util.List;
import java.util.Random;

public class Block {
    public static final DefaultedBiRegistry<ResourceLocation, Block> REGISTRY = new DefaultedBiRegistry<ResourceLocation, Block>(new ResourceLocation("air"));
    public static final IdentityRegistry BLOCK_STATE_IDS = new IdentityRegistry();
    protected final BlockState blockState;
    private SortedCollections defaultState;
    protected final Material blockMaterial;
    protected final MapColor blockMapColor;
    protected int lightOpacity;
    protected double minX;
    protected double minY;
    protected double minZ;
    protected double maxX = 1.0D;
    protected double maxY = 1.0D;
    protected double maxZ = 1.0D;
    public static final Block.SoundType soundTypeGrass = new Block.SoundType("grass", 1.0F, 1.0F);
    public static final Block.SoundType soundTypeWood = new Block.SoundType("wood", 1.0F, 1.0F);
    protected String unlocalizedName;
    public Block.SoundType soundType = new Block.SoundType("stone", 1.0F, 1.0F);
    protected boolean needsRandomTick;
    protected float blockHardness;
    protected CreativeTab displayOnCreativeTab;

    public Block() {
        this(Material.ROCK);
    }

    public Block(Material material) {
        this(material, material.getMapColor());
    }

    public Block(Material material, MapColor mapColor) {
        this.blockMaterial = material;
        this.blockMapColor = mapColor;
        this.blockState = this.createBlockState();
        this.setDefaultState(this.blockState.getBaseState());
        this.lightOpacity = this.isOpaqueCube() ? 255 : 0;
    }

    /** The block registered under the name, or null when none is. */
    public static Block getBlockFromName(String name) {
        // A name that is not registered gives null even when it is a number; the game's class then
        // looks the number up as a block id.
        ResourceLocation key = new ResourceLocation(name);
        return REGISTRY.containsKey(key) ? REGISTRY.get(key) : null;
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

    /** The id of the block's default state. */
    public static int getStateId(Block block) {
        return getStateId(block.getDefaultState());
    }

    public static SortedCollections getStateById(int id) {
        return (SortedCollections) BLOCK_STATE_IDS.getByIndex(id);
    }

    public static boolean isSameBlock(Block blockA, Block blockB) {
        return blockA == blockB;
    }

    public static String getBlockName(Block block) {
        return String.valueOf(REGISTRY.getKey(block));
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

    public Material getMaterial() {
        return this.blockMaterial;
    }

    public MapColor getMapColor(SortedCollections state) {
        return this.blockMapColor;
    }

    public int getLightOpacity() {
        return this.lightOpacity;
    }

    public String getLocalizedName() {
        return String.valueOf(REGISTRY.getKey(this));
    }

    public boolean canProvidePower() {
        return false;
    }

    public boolean isAir() {
        return this.blockMaterial == Material.AIR;
    }

    /** Block kinds that keep a tile entity override this. */
    public boolean hasTileEntity() {
        return false;
    }

    public boolean hasComparatorInputOverride() {
        return false;
    }

    public boolean canPlaceBlockAt(World worldIn, IntVec3 pos) {
        return worldIn.getBlockState(pos).getBlock().getMaterial().isReplaceable();
    }

    public Item getItemDropped(SortedCollections state, Random rand, int fortune) {
        return Item.getItemFromBlock(this);
    }

    protected Block setTickRandomly(boolean ticksRandomly) {
        this.needsRandomTick = ticksRandomly;
        return this;
    }

    protected Block setHardness(float hardness) {
        this.blockHardness = hardness;
        return this;
    }

    protected Block setLightOpacity(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    protected Block setStepSound(Block.SoundType sound) {
        this.soundType = sound;
        return this;
    }

    public Block setCreativeTab(CreativeTab tab) {
        this.displayOnCreativeTab = tab;
        return this;
    }

    public Block setUnlocalizedName(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /** Fits the bounds to the block's state at pos; a full cube keeps them. */
    public void setBlockBoundsBasedOnState(WorldSource worldIn, IntVec3 pos) {
    }

    /** The redstone power the block gives toward side; none for a plain block. */
    public int getWeakPower(WorldSource worldIn, IntVec3 pos, SortedCollections state, EnumFacing side) {
        return 0;
    }

    /** The item a player picks for the block at pos. */
    public Item getItem(World worldIn, IntVec3 pos) {
        return Item.getItemFromBlock(this);
    }

    /** How the block is drawn: 3 = from its model. */
    public int getRenderType() {
        return 3;
    }

    /** How the state is drawn (the state-taking form some blocks override): from its model. */
    public EnumBlockRenderType getRenderType(SortedCollections state) {
        return EnumBlockRenderType.MODEL;
    }

    /** The tile entity a block keeps; a plain block keeps none. */
    public TileEntity createNewTileEntity(World worldIn, int meta) {
        return null;
    }

    /** Whether the block's sides are whole and solid (a full cube of a solid material). */
    public boolean isSideSolid() {
        return this.isFullCube() && this.isSolid();
    }

    public boolean isSolid() {
        return this.blockMaterial.isSolid();
    }

    /** The tint of the block's item and its faces; white is no tint. */
    public int getBlockColor() {
        return 16777215;
    }

    public int getRenderColor(SortedCollections state) {
        return 16777215;
    }

    public int colorMultiplier(WorldSource worldIn, IntVec3 pos, int renderPass) {
        return 16777215;
    }

    public BlockRenderLayer getBlockLayer() {
        return BlockRenderLayer.SOLID;
    }

    public void dropBlockAsItem(World worldIn, IntVec3 pos, SortedCollections state, int fortune) {
        this.dropBlockAsItemWithChance(worldIn, pos, state, 1.0F, fortune);
    }

    /** Drops quantityDropped items, each with the chance given. */
    public void dropBlockAsItemWithChance(World worldIn, IntVec3 pos, SortedCollections state, float chance, int fortune) {
        // The count comes from quantityDropped, so fortune reaches only getItemDropped; the game's
        // class counts with quantityDroppedWithBonus and the fortune level.
        if (!worldIn.isRemote) {
            int count = this.quantityDropped(worldIn.rand);
            for (int i = 0; i < count; ++i) {
                if (worldIn.rand.nextFloat() <= chance) {
                    Item item = this.getItemDropped(state, worldIn.rand, fortune);
                    if (item != null) {
                        spawnAsEntity(worldIn, pos, new AdventureBlockData(item, 1, this.damageDropped(state)));
                    }
                }
            }
        }
    }

    /** Puts the stack into the world as an item entity at the middle of the block. */
    public static void spawnAsEntity(World worldIn, IntVec3 pos, AdventureBlockData stack) {
        if (!worldIn.isRemote) {
            // The item appears at the exact middle, with no pickup delay and no drop gamerule
            // check, unlike the game's class, which scatters it within the middle half of the
            // block.
            worldIn.spawnEntityInWorld(new EntityItem(worldIn, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, stack));
        }
    }

    public int getDamageValue(World worldIn, IntVec3 pos) {
        return this.damageDropped(worldIn.getBlockState(pos));
    }

    public void getSubBlocks(Item itemIn, CreativeTab tab, List<AdventureBlockData> list) {
        list.add(new AdventureBlockData(itemIn, 1, 0));
    }

    /** The stack a block gives when taken whole. */
    protected AdventureBlockData createStackedBlock(SortedCollections state) {
        return new AdventureBlockData(Item.getItemFromBlock(this), 1, this.getMetaFromState(state));
    }

    /** The player took the block: counts it and drops what it drops. */
    public void harvestBlock(World worldIn, EntityPlayer player, IntVec3 pos, SortedCollections state, TileEntity te) {
        // This always drops with fortune 0 and adds no exhaustion; the game's class also drops
        // silk-touched blocks whole and passes the tool's fortune level.
        player.addStat(Items2.mineBlockStats[getIdFromBlock(this)]);
        this.dropBlockAsItem(worldIn, pos, state, 0);
    }

    protected void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public void setBlockBoundsForItemRender() {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Adds the block's collision box at pos to the list when it has one that meets the mask. */
    public void addCollisionBoxesToList(World worldIn, IntVec3 pos, SortedCollections state, BoundingBox2 mask, List<BoundingBox2> list, Entity collidingEntity) {
        BoundingBox2 box = this.getCollisionBoundingBox(worldIn, pos, state);
        if (box != null && mask.intersectsWith(box)) {
            list.add(box);
        }
    }

    /** A block's step sound: its name, volume and pitch. */
    public static class SoundType {
        public final String soundName;
        public final float volume;
        public final float frequency;

        public SoundType(String name, float volume, float frequency) {
            this.soundName = name;
            this.volume = volume;
            this.frequency = frequency;
        }

        /** The sound played when the block is placed: its step sound's name. */
        public String getPlaceSound() {
            return this.soundName;
        }

        public float getVolume() {
            return this.volume;
        }

        public float getPitch() {
            return this.frequency;
        }
    }

    /** How slippery the top of the block is (0.6: ordinary ground). */
    public float slipperiness = 0.6F;
    protected float blockResistance;
    protected boolean enableStats = true;

    public String getUnlocalizedName() {
        return "tile." + this.unlocalizedName;
    }

    protected Block setResistance(float resistance) {
        this.blockResistance = resistance * 3.0F;
        return this;
    }

    /** No tool breaks the block. */
    protected Block setBlockUnbreakable() {
        this.setHardness(-1.0F);
        return this;
    }

    /** The block counts in no mining stat. */
    protected Block disableStats() {
        this.enableStats = false;
        return this;
    }

    /** How many items drop with the fortune level: as many as without it. */
    public int quantityDroppedWithBonus(int fortune, Random random) {
        return this.quantityDropped(random);
    }

    /** Experience dropped when mined: none. */
    public int getExpDrop() {
        return 0;
    }

    /** Light a neighbouring face gets for ambient occlusion: dark next to a full cube. */
    public float getAmbientOcclusionLightValue() {
        return this.isFullCube() ? 0.2F : 1.0F;
    }

    /** The box entities collide with: the block's bounds at the position. */
    public BoundingBox2 getCollisionBoundingBox(World worldIn, IntVec3 pos, SortedCollections state) {
        return new BoundingBox2(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ);
    }

    /** Whether a ray aimed at the block may hit it. */
    public boolean canCollideCheck(SortedCollections state, boolean hitIfLiquid) {
        return true;
    }

    public int getLightOpacity(SortedCollections state) {
        return this.getLightOpacity();
    }

    /** A falling block of this kind landed. */
    protected void onEndFalling(EntityFallingBlock fallingEntity) {
    }

    /** A player broke the block. */
    public void onBlockDestroyedByPlayer(World worldIn, IntVec3 pos) {
    }

    public boolean canPlaceBlockOnSide(WorldSource worldIn, IntVec3 pos, EnumFacing side) {
        return worldIn.getBlockState(pos).getBlock().getMaterial().isReplaceable();
    }

    /** The state with what its neighbours tell added; the plain block's state is what it stores. */
    public SortedCollections getActualState(SortedCollections state) {
        return state;
    }

    /** A living entity placed the block with the stack. */
    public void onBlockPlacedBy(World worldIn, IntVec3 pos, SortedCollections state, LivingEntity placer, AdventureBlockData stack) {
    }

    /** Ticks between a scheduled update and its run. */
    public int tickRate(World worldIn) {
        return 10;
    }

    public int getStrongPower(WorldSource worldIn, IntVec3 pos, SortedCollections state, EnumFacing side) {
        return 0;
    }

    /** A player hit the block. */
    public void onBlockClicked(World worldIn, IntVec3 pos, EntityPlayer playerIn) {
    }

    /** A block event for this block arrived; true when it was handled. */
    public boolean eventReceived(World worldIn, IntVec3 pos, SortedCollections state, int eventID, int eventParam) {
        return false;
    }

    /** A random tick: the same as a scheduled one. */
    public void randomTick(World worldIn, IntVec3 pos, SortedCollections state, Random random) {
        this.updateTick(worldIn, pos, state, random);
    }

    public boolean isReplaceable(World worldIn, IntVec3 pos) {
        return this.blockMaterial.isReplaceable();
    }

    /** The metadata a stack's damage value stands for: the same number. */
    public int mapDamage(int damage) {
        return damage;
    }

    /** The texture index shown for the metadata: one per metadata value. */
    public int getIconIndex(int meta) {
        return meta;
    }

    public float getBlockHardness(World worldIn, IntVec3 pos) {
        return this.blockHardness;
    }

    /** The block an item places (an item that is a block's item); null for other items. */
    public static Block getBlockFromItem(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).getBlock() : null;
    }
}
