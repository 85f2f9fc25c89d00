// Stand-in for the game's item base (engine class not in this program): the item id registry (ids given in order of registration; a block's item is made and registered on first ask), stack size and durability, and the methods item kinds override.
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Item {
    public static final BiRegistry<ResourceLocation, Item> REGISTRY = new BiRegistry<ResourceLocation, Item>();
    private static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();
    protected static final UUID ATTACK_DAMAGE_MODIFIER = UUID.nameUUIDFromBytes("attack damage".getBytes());
    private static int nextId = 256;
    protected static final Random itemRand = new Random();
    protected int maxStackSize = 64;
    private int maxDamage;
    private CreativeTab tabToDisplayOn;
    private Item containerItem;
    private Block block;
    private boolean hasSubtypes;

    public static <T extends Item> T registerItem(String name, T item) {
        REGISTRY.register(nextId++, new ResourceLocation(name), item);
        return item;
    }

    /**
     * Unlike the game, which gives null for a block with no item, this stub makes and registers a
     * plain item on first ask.
     */
    public static Item getItemFromBlock(Block blockIn) {
        Item item = BLOCK_TO_ITEM.get(blockIn);

        if (item == null && blockIn != null && Block.REGISTRY.getKey(blockIn) != null) {
            item = new Item();
            item.block = blockIn;
            REGISTRY.register(nextId++, Block.REGISTRY.getKey(blockIn), item);
            BLOCK_TO_ITEM.put(blockIn, item);
        }

        return item;
    }

    /** Makes the item the block's item, registered under the block's name. */
    public static <T extends Item> T registerItemBlock(Block blockIn, T item) {
        REGISTRY.register(nextId++, Block.REGISTRY.getKey(blockIn), item);
        BLOCK_TO_ITEM.put(blockIn, item);
        return item;
    }

    public static int getIdFromItem(Item itemIn) {
        return itemIn == null ? 0 : REGISTRY.getId(itemIn);
    }

    public static Item getItemById(int id) {
        return REGISTRY.getById(id);
    }

    public static Item getByNameOrId(String id) {
        Item item = REGISTRY.get(new ResourceLocation(id));

        if (item == null) {
            try {
                return getItemById(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        return item;
    }

    public Block getBlock() {
        return this.block;
    }

    public Item setHasSubtypes(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public boolean isItemValid() {
        return this.hasSubtypes;
    }

    /** The item's own name key, whatever the stack. */
    public String getUnlocalizedName() {
        // The game gives the name set on the item with an "item." prefix; this stub gives the
        // registry key.
        return String.valueOf(REGISTRY.getKey(this));
    }

    /**
     * The first block the player's look meets within 5 blocks of the eyes (liquids only when asked), with the side it
     * entered by; null when it meets none.
     */
    protected MovingObjectPosition rayTrace(World worldIn, EntityPlayer playerIn, boolean useLiquids) {
        // The game traces against each block's real shape. This stub samples points 0.1 apart and
        // treats any non-air block as whole. It keeps UP when a step crosses an edge or corner
        // diagonally.
        Vector3d look = playerIn.getLook(1.0F);
        double x = playerIn.posX;
        double y = playerIn.posY + playerIn.getEyeHeight();
        double z = playerIn.posZ;
        IntVec3 last = new IntVec3(x, y, z);
        for (int step = 1; step <= 50; ++step) {
            double px = x + look.xCoord * step * 0.1D;
            double py = y + look.yCoord * step * 0.1D;
            double pz = z + look.zCoord * step * 0.1D;
            IntVec3 pos = new IntVec3(px, py, pz);
            if (pos.equals(last)) {
                continue;
            }
            Material material = worldIn.getBlockState(pos).getBlock().getMaterial();
            if (material != Material.AIR && (useLiquids || !material.isLiquid())) {
                EnumFacing side = EnumFacing.UP;
                for (EnumFacing facing : EnumFacing.VALUES) {
                    if (pos.offset(facing).equals(last)) {
                        side = facing;
                    }
                }
                return new MovingObjectPosition(new Vector3d(px, py, pz), side, pos);
            }
            last = pos;
        }
        return null;
    }

    public String getUnlocalizedName(AdventureBlockData stack) {
        return String.valueOf(REGISTRY.getKey(this));
    }

    public String getItemStackDisplayName(AdventureBlockData stack) {
        return I18n.format(this.getUnlocalizedName(stack));
    }

    public Item setCreativeTab(CreativeTab tab) {
        this.tabToDisplayOn = tab;
        return this;
    }

    public CreativeTab getCreativeTab() {
        return this.tabToDisplayOn;
    }

    public Item setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int getMaxStackSize() {
        return this.maxStackSize;
    }

    public Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getMaxDamage() {
        return this.maxDamage;
    }

    public Item setContainerItem(Item containerItem) {
        this.containerItem = containerItem;
        return this;
    }

    public Item getContainerItem() {
        return this.containerItem;
    }

    public boolean hasContainerItem() {
        return this.containerItem != null;
    }

    public int getItemEnchantability() {
        return 0;
    }

    public boolean isEnchantable(AdventureBlockData stack) {
        return this.getMaxStackSize() == 1 && this.getMaxDamage() > 0;
    }

    public boolean hasEffect(AdventureBlockData stack) {
        return stack.hasEnchantmentTag();
    }

    public Result getResult(AdventureBlockData stack) {
        return stack.hasEnchantmentTag() ? Result.ENCHANTED : Result.NORMAL;
    }

    public EnumAction getItemUseAction(AdventureBlockData stack) {
        return EnumAction.NONE;
    }

    public boolean updateItemStackNBT(CompoundTag nbt) {
        return false;
    }

    public float getDestroySpeed(AdventureBlockData stack, Block blockIn) {
        return 1.0F;
    }

    public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public AdventureBlockData onItemRightClick(AdventureBlockData itemStackIn, World worldIn, EntityPlayer playerIn) {
        return itemStackIn;
    }

    public AdventureBlockData onItemUseFinish(AdventureBlockData stack, World worldIn, EntityPlayer playerIn) {
        return stack;
    }

    public boolean hitEntity(AdventureBlockData stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public boolean onBlockDestroyed(AdventureBlockData stack, World worldIn, Block blockIn, IntVec3 pos, LivingEntity playerIn) {
        return false;
    }

    public void addInformation(AdventureBlockData stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
    }

    public void getSubItems(Item itemIn, CreativeTab tab, List<AdventureBlockData> subItems) {
        subItems.add(new AdventureBlockData(itemIn, 1, 0));
    }

    public Multimap<String, AttributeModifier> getDefaultAttributeModifiers() {
        return HashMultimap.<String, AttributeModifier>create();
    }

    /** Whether the item is drawn as a tool held in the hand. */
    public boolean isFull3D() {
        return false;
    }

    public boolean isHandheld() {
        return false;
    }

    public boolean shouldRotateAroundWhenRendering() {
        return false;
    }

    /** Whether the item holds a liquid. */
    public boolean isFluidContainer() {
        return false;
    }

    /** Used on a living entity; the plain item does nothing. */
    public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, LivingEntity target) {
        return false;
    }

    /** The block metadata a stack's damage value places; the plain item places none. */
    public int getMetadata(int damage) {
        return 0;
    }

    /** Tint of the stack when drawn: white. */
    public int getColorFromItemStack(AdventureBlockData stack, int renderPass) {
        return 16777215;
    }

    /** The texture index of the stack; one per item. */
    public int getIconIndex(AdventureBlockData stack, int renderPass) {
        return 0;
    }

    /** Whether the item may harvest any block; the plain item only the ones a hand may. */
    public boolean canHarvest() {
        return false;
    }

    /** Whether the repair stack mends this one; the plain item is mended by none. */
    public boolean getIsRepairable(AdventureBlockData toRepair, AdventureBlockData repair) {
        return false;
    }
}
