/*
 * Defines a furnace block that keeps three boolean state flags, packs them into metadata bits and
 * hands storage, naming and item dropping to a SmeltingFurnace tile entity. Player interaction,
 * placement and breaking each look up the tile entity at the block's position and act only when it
 * is a SmeltingFurnace. The collision shape is built from two boxes: a thin centre post and a low
 * base slab. The base slab also serves as the item-render bounds.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmeltingFurnaceBlock extends BlockContainer {
    /**
     * The three flags map, in array order, to metadata bits 0, 1 and 2. The third flag's name
     * comes from the same decodeString arguments as the localized-name key.
     */
    public static final PropertyBool[] PROPS = new PropertyBool[]{
            PropertyBool.create(decodeString(new char[]{}, "", 135)),
            PropertyBool.create(decodeString(new char[]{}, "", 147)),
            PropertyBool.create(decodeString(new char[]{}, "", 226))
    };

    public SmeltingFurnaceBlock() {
        super(Material.furnace);
        // Every flag starts false, so a fresh block encodes to metadata 0.
        this.setDefaultState(this.blockState.getBaseState().withProperty(PROPS[0], false).withProperty(PROPS[1], false).withProperty(PROPS[2], false));
    }

    @Override
    public String getLocalizedName() {
        return I18n.format(decodeString(new char[]{}, "", 226));
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 3;
    }

    @Override
    public TileEntity createNewTileEntity(World worldIn, int meta) {
        return new SmeltingFurnace();
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public void addCollisionBoxesToList(World worldIn, IntVec3 pos, SortedCollections state, BoundingBox2 mask, List<BoundingBox2> list, Entity collidingEntity) {
        // The collision shape is a post 0.125 wide and 0.875 tall, centred in the block.
        this.setBlockBounds(0.4375F, 0.0F, 0.4375F, 0.5625F, 0.875F, 0.5625F);
        super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
        // Resetting to the base-slab bounds after the post adds a second collision box. It also
        // leaves the block's bounds set to the slab once this method returns.
        this.setBlockBoundsForItemRender();
        super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
    }

    @Override
    public void setBlockBoundsForItemRender() {
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
    public boolean onBlockActivated(World worldIn, IntVec3 pos, SortedCollections state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        // On the client, true is returned without opening anything. On the server, true is
        // returned even when no SmeltingFurnace is present.
        if (worldIn.isRemote) {
            return true;
        } else {
            TileEntity tileEntity = worldIn.getTileEntity(pos);
            if (tileEntity instanceof SmeltingFurnace) {
                playerIn.openInventory((IInventory) (SmeltingFurnace) tileEntity);
                playerIn.addStat(Items2.smeltingFurnaceUsed);
            }

            return true;
        }
    }

    @Override
    public void onBlockPlacedBy(World worldIn, IntVec3 pos, SortedCollections state, LivingEntity placer, AdventureBlockData stack) {
        // The tile entity is renamed only when the placed stack carries a custom display name.
        if (stack.hasDisplayName()) {
            TileEntity tileEntity = worldIn.getTileEntity(pos);
            if (tileEntity instanceof SmeltingFurnace) ((SmeltingFurnace) tileEntity).setName(stack.getDisplayName());
        }
    }

    @Override
    public void randomDisplayTick(World worldIn, IntVec3 pos, SortedCollections state, Random rand) {
        // x and z land in [0.4, 0.6) of the block and y in [0.7, 1.0). The smoke is spawned with
        // zero velocity.
        double x = (double) ((float) pos.getX() + 0.4F + rand.nextFloat() * 0.2F);
        double y = (double) ((float) pos.getY() + 0.7F + rand.nextFloat() * 0.3F);
        double z = (double) ((float) pos.getZ() + 0.4F + rand.nextFloat() * 0.2F);
        worldIn.spawnParticle(ParticleType.SMOKE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
    }

    @Override
    public void breakBlock(World worldIn, IntVec3 pos, SortedCollections state) {
        // The inventory contents are dropped before the parent's break handling runs. If there is
        // no SmeltingFurnace at this position, nothing is dropped.
        TileEntity tileEntity = worldIn.getTileEntity(pos);
        if (tileEntity instanceof SmeltingFurnace) {
            ItemDropper.dropInventory(worldIn, pos, (SmeltingFurnace) tileEntity);
        }

        super.breakBlock(worldIn, pos, state);
    }

    @Override
    public Item getItemDropped(SortedCollections state, Random rand, int fortune) {
        // The dropped item and the pick-block item are the same regardless of the flag state.
        return Items.smeltingFurnace;
    }

    @Override
    public Item getItem(World worldIn, IntVec3 pos) {
        return Items.smeltingFurnace;
    }

    @Override
    public boolean hasTileEntity() {
        return true;
    }

    @Override
    public int getComparatorInputOverride(World worldIn, IntVec3 pos) {
        // The tile entity is passed along unchecked, whatever type it is.
        return Container.calcRedstoneFromInventory(worldIn.getTileEntity(pos));
    }

    @Override
    public BlockRenderLayer getBlockLayer() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        SortedCollections blockState = this.getDefaultState();

        // each of the three flags is stored in its own bit of the metadata
        for (int i = 0; i < 3; ++i) {
            // For example, meta 5 (binary 101) sets flags 0 and 2 true and flag 1 false.
            blockState = blockState.withProperty(PROPS[i], (meta & 1 << i) > 0);
        }
        return blockState;
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        int result = 0;
        // This is the inverse of getStateFromMeta, so results range from 0 to 7.
        for (int i = 0; i < 3; ++i) {
            if ((boolean) state.getValue(PROPS[i])) {
                result |= (1 << i);
            }
        }
        return result;
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, PROPS[0], PROPS[1], PROPS[2]);
    }

    // shifts each char by the given offset minus the matching key char, reusing the key cyclically
    private static String decodeString(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int j = 0; j < chars.length; ++j) {
            // The array passed in is modified in place. The char cast wraps the sum modulo 65536.
            chars[j] = (char) (chars[j] + shift - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }
        return new String(chars);
    }
}
