package unnamed;

import java.text.DecimalFormat;

public final class AdventureBlockData {

    public static final DecimalFormat numberFormat = new DecimalFormat(_̈͆̇_ˇ͂ʘ͓ˏʧ̟_̷̚ɚ̷̊ʥͥ_ʹʞ͏̺͖ɶɫ__̉́ʲ̀ɿͮɽ̻̱ͨ̕ʔ̈́ɺ̰́̑̈ʎ̂ˍ__͛ɼ͢ʣ_ɽ͕̖͒_̻ʡ̣ɚ͞_́̎ʹ_ͳ_ɸ͍ˬɡ_̻̀ʲ͠ͻ͉́ʇ̖̒ͧ̔ʃɠ_̐͊ˮ_ʵͬ(new char[]{}, "", 164));


    /** Size of the stack. */
    public int count;

    public int extraCount;

    private Item item;
    private CompoundTag tagCompound;

    /** Damage dealt to the item or number of items stored. */
    private int damage;
    private ItemFrame frame;
    private Block blockState = null;
    private boolean dirty = false;


    private Block attachment = null;
    private boolean lastResult = false;

    public AdventureBlockData(Block blockIn)
    {
        this(blockIn, 1);
    }

    /**
     * Creates a new stack of the specified size.
     */
    public AdventureBlockData(Block blockIn, int amount)
    {
        this(blockIn, amount, 0);
    }

    /**
     * Creates a stack with a specific size and metadata
     */
    public AdventureBlockData(Block blockIn, int amount, int meta)
    {
        this(Item.getItemFromBlock(blockIn), amount, meta);
    }

    public AdventureBlockData(Item itemIn)
    {
        this(itemIn, 1);
    }

    public AdventureBlockData(Item itemIn, int amount)
    {
        this(itemIn, amount, 0);
    }

    public AdventureBlockData(Item itemIn, int amount, int meta)
    {
        this.item = itemIn;

        this.count = amount;

        this.damage = meta;

        if (this.damage < 0)
        {
            this.damage = 0;
        }
    }

    public static AdventureBlockData fromNBT(CompoundTag nbt)
    {
        AdventureBlockData stack = new AdventureBlockData();
        stack.readFromNBT(nbt);
        return stack.getItem() != null ? stack : null;
    }

    private AdventureBlockData()
    {
    }




    /**
     * Splits off a stack of the given amount of this stack and reduces this stack by the amount.
     */
    public AdventureBlockData split(int amount)
    {
        AdventureBlockData stack = new AdventureBlockData(this.item, amount, this.damage);

        if (this.tagCompound != null)
        {
            stack.tagCompound = (CompoundTag)this.tagCompound.copy();
        }

        this.count -= amount;
        return stack;
    }

    public Item getItem()
    {
        return item;
    }

    /**
     * Uses the stack on a block; on success the player's use statistic for the item is credited.
     */
    public boolean onItemUse(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        boolean flag = getItem().onItemUse(this, playerIn, worldIn, pos, side, hitX, hitY, hitZ);

        if (flag)
        {
            playerIn.addStat(Registries.itemUseStats[Item.getIdFromItem(this.item)]);
        }

        return flag;
    }

    /**
     * Returns the strength of the stack against a given block.
     */
    public float getDestroySpeed(Block blockIn)
    {
        return getItem().getDestroySpeed(this, blockIn);
    }

    /**
     * Called when the stack is right clicked.
     */
    public AdventureBlockData onItemRightClick(World worldIn, EntityPlayer playerIn)
    {
        return getItem().onItemRightClick(this, worldIn, playerIn);
    }

    /**
     * Called when the item has finished being used. Returns the resulting stack.
     */
    public AdventureBlockData onItemUseFinish(World worldIn, EntityPlayer playerIn)
    {
        return getItem().onItemUseFinish(this, worldIn, playerIn);
    }

    /**
     * Write the stack fields to the given NBT object and return it.
     */
    public CompoundTag writeToNBT(CompoundTag nbt)
    {
        ResourceLocation resourceLocation = Item.registry.getKey(this.item);
        nbt.setString(_̈͆̇_ˇ͂ʘ͓ˏʧ̟_̷̚ɚ̷̊ʥͥ_ʹʞ͏̺͖ɶɫ__̉́ʲ̀ɿͮɽ̻̱ͨ̕ʔ̈́ɺ̰́̑̈ʎ̂ˍ__͛ɼ͢ʣ_ɽ͕̖͒_̻ʡ̣ɚ͞_́̎ʹ_ͳ_ɸ͍ˬɡ_̻̀ʲ͠ͻ͉́ʇ̖̒ͧ̔ʃɠ_̐͊ˮ_ʵͬ(new char[]{}, "", 122), resourceLocation == null ? _̈͆̇_ˇ͂ʘ͓ˏʧ̟_̷̚ɚ̷̊ʥͥ_ʹʞ͏̺͖ɶɫ__̉́ʲ̀ɿͮɽ̻̱ͨ̕ʔ̈́ɺ̰́̑̈ʎ̂ˍ__͛ɼ͢ʣ_ɽ͕̖͒_̻ʡ̣ɚ͞_́̎ʹ_ͳ_ɸ͍ˬɡ_̻̀ʲ͠ͻ͉́ʇ̖̒ͧ̔ʃɠ_̐͊ˮ_ʵͬ(new char[]{}, "", 170) : resourceLocation.toString());
        nbt.setByte(_̈͆̇_ˇ͂ʘ͓ˏʧ̟_̷̚ɚ̷̊ʥͥ_ʹʞ͏̺͖ɶɫ__̉́ʲ̀ɿͮɽ̻̱ͨ̕ʔ̈́ɺ̰́̑̈ʎ̂ˍ__͛ɼ͢ʣ_ɽ͕̖͒_̻ʡ̣ɚ͞_́̎ʹ_ͳ_ɸ͍ˬɡ_̻̀ʲ͠ͻ͉́ʇ̖̒ͧ̔ʃɠ_̐͊ˮ_ʵͬ(new char[]{}, "", 222), (byte)this.count);
        nbt.setShort(_̈͆̇_ˇ͂ʘ͓ˏʧ̟_̷̚ɚ̷̊ʥͥ_ʹʞ͏̺͖ɶɫ__̉́ʲ̀ɿͮɽ̻̱ͨ̕ʔ̈́ɺ̰́̑̈ʎ̂ˍ__͛ɼ͢ʣ_ɽ͕̖͒_̻ʡ̣ɚ͞_́̎ʹ_ͳ_ɸ͍ˬɡ_̻̀ʲ͠ͻ͉́ʇ̖̒ͧ̔ʃɠ_̐͊ˮ_ʵͬ(new char[]{}, "", 196), (short)this.damage);

        if (this.tagCompound != null)
        {
            nbt.setTag(_̈͆̇_ˇ͂ʘ͓ˏʧ̟_̷̚ɚ̷̊ʥͥ_ʹʞ͏̺͖ɶɫ__̉́ʲ̀ɿͮɽ̻̱ͨ̕ʔ̈́ɺ̰́̑̈ʎ̂ˍ__͛ɼ͢ʣ_ɽ͕̖͒_̻ʡ̣ɚ͞_́̎ʹ_ͳ_ɸ͍ˬɡ_̻̀ʲ͠ͻ͉́ʇ̖̒ͧ̔ʃɠ_̐͊ˮ_ʵͬ(new char[]{}, "", 181), this.tagCompound);
        }

        return nbt;
    }


}
