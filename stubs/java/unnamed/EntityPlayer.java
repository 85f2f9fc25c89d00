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
    /** The client play handler the player the game client plays sends through; other players have none. */
    public LoginProfileHandler sendQueue;

    /** Sends a line the player typed (chat, or a "/" command) to the server. */
    public void sendChatMessage(String message) {
        this.sendQueue.addToSendQueue(new ClientChatPacket(message));
    }
    /** How fast the player steers in the air (the living entity's jumpMovementFactor follows it when it lands). */
    public float speedInAir = 0.02F;
    /** The movement the player is steered by (forward and strafe). */
    public MovementInput movementInput = new MovementInput();
    private final FoodStats foodStats = new FoodStats();
    /** For how many ticks the player has used the stack in use. */
    private int itemInUseCount;

    public FoodStats getFoodStats() {
        return this.foodStats;
    }

    /** Moving by the movement input. */
    public boolean isMoving() {
        return this.moveForward != 0.0F || this.moveStrafing != 0.0F;
    }

    public AdventureBlockData getActiveItemStack() {
        return this.itemInUse;
    }

    public boolean isUsingItem() {
        return this.itemInUse != null;
    }

    public int getItemInUseDuration() {
        return this.isUsingItem() ? this.itemInUseCount : 0;
    }

    /** Blocking: using a sword. */
    public boolean isBlocking() {
        return this.isUsingItem() && this.itemInUse.getItem() instanceof SwordItem;
    }

    /** The player's tick: the living entity's, and the use of the held stack goes on. */
    @Override
    public void onUpdate() {
        super.onUpdate();
        // The game's player counts the use down from the item's use time and finishes it at zero;
        // this stub only counts up.
        if (this.itemInUse != null) {
            ++this.itemInUseCount;
        } else {
            this.itemInUseCount = 0;
        }
    }

    /** Closes the open container (and the client's screen when this is the player the client plays). */
    public void closeScreen() {
        this.openContainer = this.inventoryContainer;
        if (GameClient.player == this && GameClient.currentScreen != null) {
            GameClient.getInstance().displayGuiScreen(null);
        }
    }


    public EntityPlayer(World world, String name) {
        this(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
    }

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
        this.name = profile.getName();
    }

    private final java.util.Map<Statistic, Integer> stats = new java.util.HashMap<Statistic, Integer>();

    /** Counts the stat; an achievement the client's player gets for the first time is marked on the client's stream. */
    public void addStat(Statistic stat) {
        Integer count = this.stats.get(stat);
        this.stats.put(stat, count == null ? 1 : count + 1);
        if (count == null && stat.isAchievement() && GameClient.player == this) {
            GameClient.getInstance().getStream().addTag(new RemoteTag((Achievement) stat), 0L);
            GameClient.getInstance().guiAchievement.showAchievement((Achievement) stat);
        }
    }

    /** The end of a fight of the client's player is marked on the client's stream, from its start until now, with the names of the two sides. */
    @Override
    public void sendEndCombat() {
        if (GameClient.player == this) {
            GameClient.getInstance().getStream().addTagSpan(new NamesMessage(this, this.getCombatTracker().getKiller()), -this.getCombatTracker().getCombatDuration() * 50L, 0L);
        }
    }

    /** The death of the client's player is marked on the client's stream with the name of its killer. */
    @Override
    public void onDeath(DamageSource cause) {
        super.onDeath(cause);
        if (GameClient.player == this) {
            GameClient.getInstance().getStream().addTag(new KillMessage(this, this.getCombatTracker().getKiller()), 0L);
        }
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
        // traceItem is ignored in this stub; the game's player marks itself as the item's thrower
        // when it is true.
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
        // Unlike the game's mode setup, allowEdit is left as it was and a spectator is not set
        // flying.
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

    /** The chest inventory the player carries from one powered chest to another. */
    private final ChestInventory enderChest = new ChestInventory();

    public ChestInventory getInventoryEnderChest() {
        return this.enderChest;
    }

    /** Opens the inventory's screen: the inventory is told; the client's player is shown a beacon's screen; a player without a screen (the server's) shows nothing more. */
    public void openInventory(IInventory inventory) {
        inventory.onOpen(this);
        if (GameClient.player == this && inventory instanceof BeaconEntity) {
            GameClient.getInstance().displayGuiScreen(new BeaconGui(this.inventory, inventory));
        }
    }

    /** Opens the screen of the horse's inventory for the client's player; a player without a screen (the server's) shows nothing. */
    public void openHorseInventory(HorseEntity horse, IInventory horseInventory) {
        if (GameClient.player == this) {
            GameClient.getInstance().displayGuiScreen(new HorseInventoryScreen(this.inventory, horseInventory, horse));
        }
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

    /** The float of the fishing rod this player has cast, or null. */
    public FishHook fishEntity;
    /** The stack this player is using (eating, drawing), or null. */
    public AdventureBlockData itemInUse;
    /** The screen-less interaction the player last opened (its container is made for the player). */
    public Container openContainer;

    /** Whether the player may change the block at pos from the given side with the stack: creative or the world's edit rule. */
    public boolean canPlayerEdit(IntVec3 pos, EnumFacing side, AdventureBlockData stack) {
        // pos, side and stack are ignored in this stub; the game's player, when editing is not
        // allowed, still asks the stack whether it may go on or break that block.
        return this.capabilities.allowEdit;
    }

    /** Opens the book's screen for the client's player: a writable book to edit and sign, another to read; a player without a screen (the server's) shows nothing. */
    public void openBook(AdventureBlockData stack) {
        if (GameClient.player == this) {
            GameClient.getInstance().displayGuiScreen(new BookEditScreen(this, stack, stack.getItem() == Items.writableBook));
        }
    }

    /** Opens the interaction: its container is made for this player. */
    public void displayGui(IInteractionObject interaction) {
        this.openContainer = interaction.createContainer(this.inventory, this);
    }
}
