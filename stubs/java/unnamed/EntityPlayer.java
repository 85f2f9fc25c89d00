// Stand-in for the game's player entity (engine class not in this program): a living entity with a name.
package unnamed;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class EntityPlayer extends LivingEntity {
    private final String name;
    private final GameProfile gameProfile;
    public final PlayerInventory inventory = new PlayerInventory(this);
    public final PlayerCapabilities capabilities = new PlayerCapabilities();
    public final ContainerPlayer inventoryContainer = new ContainerPlayer(this);
    private WorldSettings.GameType gameType = WorldSettings.GameType.SURVIVAL;

    public EntityPlayer(World world, String name) {
        this(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
    }

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
        this.name = profile.getName();
    }

    private final java.util.Map<Statistic, Integer> stats = new java.util.HashMap<Statistic, Integer>();

    public void addStat(Statistic stat) {
        Integer count = this.stats.get(stat);
        this.stats.put(stat, count == null ? 1 : count + 1);
    }

    @Override
    public String getName() {
        return this.name;
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }

    /** The team of the player's name on the world's scoreboard; none when the player is in none. */
    @Override
    public PlayerTeam getTeam() {
        return this.worldObj == null ? null : this.worldObj.getScoreboard().getPlayerTeam(this.name);
    }

    /** Throws the stack out from the player's eyes. */
    public EntityItem dropPlayerItemWithRandomChoice(AdventureBlockData stack, boolean traceItem) {
        return this.entityDropItem(stack, this.getEyeHeight() - 0.3F);
    }

    /** Empties the selected hotbar slot (its item broke). */
    public void destroyCurrentItem() {
        if (this.inventory.currentItem >= 0 && this.inventory.currentItem < 9) {
            this.inventory.mainInventory[this.inventory.currentItem] = null;
        }
    }

    /** Sets the game mode; the abilities follow it (creative: flying and no damage). */
    public void setGameType(WorldSettings.GameType type) {
        this.gameType = type;
        this.capabilities.isCreativeMode = type.isCreativeMode();
        this.capabilities.allowFlying = type.isCreativeMode() || type == WorldSettings.GameType.SPECTATOR;
        this.capabilities.disableDamage = this.capabilities.allowFlying;
        if (!this.capabilities.allowFlying) {
            this.capabilities.isFlying = false;
        }
    }

    public WorldSettings.GameType getGameType() {
        return this.gameType;
    }

    public boolean isSpectator() {
        return this.gameType == WorldSettings.GameType.SPECTATOR;
    }

    /** Opens the inventory's screen: the inventory is told; a player without a screen (the server's) shows nothing more. */
    public void openInventory(IInventory inventory) {
        inventory.onOpen(this);
    }

    /** Opens the command block editor for the logic; a player without a screen (the server's) shows nothing. */
    public void setInCreative(CommandExecutor commandBlockLogic) {
    }

    @Override
    public AdventureBlockData[] getArmorInventoryList() {
        return this.inventory.armorInventory;
    }

    /** Slots as the inventory numbers them: the main slots, then the armour. */
    @Override
    public boolean replaceItemInInventory(int slot, AdventureBlockData stack) {
        if (slot < 0 || slot >= this.inventory.getSizeInventory()) {
            return false;
        }
        this.inventory.setInventorySlotContents(slot, stack);
        return true;
    }
}
