// Stand-in for the game's server-side player interaction manager (engine class not in this program): the game mode of one player.
package unnamed;

public class PlayerInteractionManager {
    public final ServerPlayer player;
    private WorldSettings.GameType gameType = WorldSettings.GameType.SURVIVAL;

    public PlayerInteractionManager(ServerPlayer player) {
        this.player = player;
    }

    public void setGameType(WorldSettings.GameType type) {
        this.gameType = type;
    }

    public WorldSettings.GameType getGameType() {
        return this.gameType;
    }

    private int ticks;
    /** The block the player is digging: who digs it and where. */
    private BlockDamageProgress digging;

    /** One server tick of the player's interaction. */
    public void onUpdate() {
        ++this.ticks;
    }

    /** A click on a block: creative players take it away at once, others start digging it. */
    public void onBlockClicked(IntVec3 pos, EnumFacing side) {
        if (this.isCreative()) {
            this.removeBlock(pos);
        } else {
            this.digging = new BlockDamageProgress(this.player.getEntityId(), pos);
        }
    }

    /** Digging stops at the block: the block being dug is taken away. */
    public void onBlockRemoving(IntVec3 pos) {
        // Unlike the game's manager, this never checks how long the dig took, so any stop at the
        // dug block removes it at once.
        if (this.digging != null && pos.equals(this.digging.getPosition())) {
            this.digging = null;
            this.removeBlock(pos);
        }
    }

    /** Takes the block away; false when there was none. */
    public boolean removeBlock(IntVec3 pos) {
        return this.player.worldObj.setBlockToAir(pos);
    }

    /** Uses the held item in the air: true when the use changed the stack. */
    public boolean tryUseItem(EntityPlayer player, World worldIn, AdventureBlockData stack) {
        if (stack == null) {
            return false;
        }
        int count = stack.count;
        AdventureBlockData result = stack.getItem().onItemRightClick(stack, worldIn, player);
        return result != stack || result.count != count;
    }

    /** Right click on a block: the block acts first, else the held item is used on it. */
    public boolean activateBlockOrUseItem(EntityPlayer player, World worldIn, AdventureBlockData stack, IntVec3 pos, EnumFacing side, float offsetX, float offsetY, float offsetZ) {
        SortedCollections state = worldIn.getBlockState(pos);
        if (!player.isSneaking() && state.getBlock().onBlockActivated(worldIn, pos, state, player, side, offsetX, offsetY, offsetZ)) {
            return true;
        }
        return stack != null && stack.onItemUse(player, worldIn, pos, side, offsetX, offsetY, offsetZ);
    }

    public boolean isCreative() {
        return this.gameType.isCreativeMode();
    }
}
