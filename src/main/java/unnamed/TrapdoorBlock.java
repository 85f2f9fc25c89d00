/*
 * Defines a wooden, non-opaque block that stores a horizontal facing and a 0 to 2 OPEN value,
 * packs both into metadata, and opens a repair container when a player uses it. Placement sets
 * FACING opposite the placer's horizontal facing, and the bounds code reads FACING back from the
 * world to choose a slab-thick box. getMetaFromState and getStateFromMeta must keep the same bit
 * layout, because metadata is the only stored form of the state.
 */
package unnamed;

import java.util.List;

public class TrapdoorBlock extends Block {

    /**
     * FACING is limited to the four horizontal directions, so its horizontal index always fits in
     * two metadata bits.
     */
    public static final PropertyEnum FACING = PropertyDirection.create(decrypt(new char[]{}, "", 222), EnumFacing.Plane.HORIZONTAL);
    public static final PropertyInteger OPEN = PropertyInteger.create(decrypt(new char[]{}, "", 193), 0, 2);


    protected TrapdoorBlock() {
        super(Material.WOOD);
        // The light opacity set here is not what the block reports: the getLightOpacity override
        // returns the OPEN value instead.
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, EnumFacing.NORTH).withProperty(OPEN, 0));
        this.setLightOpacity(0);
        this.setCreativeTab(CreativeTab.BUILDING_BLOCKS);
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
    public SortedCollections getStateForPlacement(World worldIn, IntVec3 pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        EnumFacing enumfacing = placer.getHorizontalFacing().getOpposite();
        // OPEN comes from bits 2 and up of the placement meta; for example meta 4 gives 4 >> 2 =
        // 1.
        return super.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(FACING, enumfacing).withProperty(OPEN, meta >> 2);
    }

    @Override
    public boolean onBlockActivated(World worldIn, IntVec3 pos, SortedCollections state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        // The GUI is opened only on the server side, yet true is returned on both sides so the
        // click counts as handled either way.
        if (!worldIn.isRemote) {
            playerIn.displayGui(new TrapdoorInteraction(worldIn, pos));
        }
        return true;
    }

    @Override
    public int getLightOpacity(SortedCollections state) {
        // Opacity equals OPEN, so it ranges from 0 to 2.
        return (Integer) state.getValue(OPEN);
    }

    @Override
    public void setBlockBoundsBasedOnState(WorldSource worldIn, IntVec3 pos) {
        EnumFacing enumfacing = (EnumFacing) worldIn.getBlockState(pos).getValue(FACING);

        // Z-facing blocks are trimmed to 0.125 to 0.875 on Z and X-facing ones on X, leaving a box
        // 0.75 deep and full height.
        if (enumfacing.getAxis() == EnumFacing.Axis.Z) {
            this.setBlockBounds(0.0F, 0.0F, 0.125F, 1.0F, 1.0F, 0.875F);
        } else {
            this.setBlockBounds(0.125F, 0.0F, 0.0F, 0.875F, 1.0F, 1.0F);
        }
    }

    @Override
    public void getSubBlocks(Item itemIn, CreativeTab tab, List<AdventureBlockData> list) {
        list.add(new AdventureBlockData(itemIn, 1, 0));
        list.add(new AdventureBlockData(itemIn, 1, 1));
        list.add(new AdventureBlockData(itemIn, 1, 2));
    }

    @Override
    protected void onEndFalling(EntityFallingBlock fallingEntity) {
        fallingEntity.setHurtEntities(true);
    }

    @Override
    public void onBlockDestroyedByPlayer(World worldIn, IntVec3 pos) {
        worldIn.playEvent(1022, pos, 0);
    }

    @Override
    public boolean canPlaceBlockOnSide(WorldSource worldIn, IntVec3 pos, EnumFacing side) {
        return true;
    }

    @Override
    public SortedCollections getActualState(SortedCollections state) {
        return state;
    }

    @Override
    public int getMetaFromState(SortedCollections state) {
        int i = 0;
        // The facing index fills bits 0 and 1 and OPEN is shifted into bits 2 and 3; for example
        // index 2 with OPEN 1 gives 2 | 4 = 6.
        i |= ((EnumFacing) state.getValue(FACING)).getHorizontalIndex();

        i |= ((Integer) state.getValue(OPEN)).intValue() << 2;

        return i;
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, FACING, OPEN);
    }

    @Override
    public SortedCollections getStateFromMeta(int meta) {
        // This reverses getMetaFromState: for meta 6, 6 & 3 = 2 selects the facing and (6 & 15) >>
        // 2 = 1 gives OPEN.
        return this.getDefaultState().withProperty(FACING, EnumFacing.getHorizontal(meta & 0x3)).withProperty(OPEN, (meta & 0xF) >> 2);
    }

    public static class TrapdoorInteraction implements IInteractionObject {
        private final World world;
        private final IntVec3 pos;

        public TrapdoorInteraction(World worldIn, IntVec3 pos) {
            this.world = worldIn;
            this.pos = pos;
        }

        @Override
        public String getName() {
            return decrypt(new char[]{}, "", 141);
        }

        @Override
        public boolean hasCustomName() {
            return false;
        }

        @Override
        public ChatComponent getDisplayName() {
            // The title is taken from the static client player rather than from the player using
            // the block.
            return new ChatComponentText2(GameClient.player.getName() + decrypt(new char[]{}, "", 132));
        }

        @Override
        public Container createContainer(PlayerInventory playerInventory, EntityPlayer playerIn) {
            // Each container is built from the world and position captured when the block was
            // activated.
            return new ContainerRepair(playerInventory, this.world, this.pos, playerIn);
        }

        @Override
        public String getGuiID() {
            return decrypt(new char[]{}, "", 157);
        }

    }

    // Decodes an encoded string by shifting each char by (shift - key char), cycling through the key.
    private static String decrypt(final char[] chars, final String key, final int shift) {
        int index = 0;
        for (int i = 0; i < chars.length; i++) {
            // The key index wraps with modulo, and the passed array is changed in place before
            // being copied into the returned String.
            chars[i] += (char) (shift - key.charAt(index % key.length()));
            index++;
        }
        return new String(chars);
    }

}
