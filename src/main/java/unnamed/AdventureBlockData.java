/*
 * Represents a stack of one item with a count, a damage value that doubles as metadata, and an
 * optional compound tag that holds names, enchantments, modifiers, hide flags and block lists.
 * Behaviour such as use, right click and hitting is passed to the Item, and player statistics are
 * credited only when the item reports success. The tag is created lazily by the setters (setTag,
 * setDisplayName, setCost, addEnchantment), and getTooltip, getModifiers, canDestroy and
 * containsBlock read from it. fromNBT builds an empty stack through the private constructor and
 * fills it with readFromNBT, while writeToNBT produces the matching tag.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.Random;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.Map;
import com.google.common.collect.HashMultimap;

/**
 * Instances are mutable: split, damageItem and the setters change count, damage and the tag in
 * place, so copy() is the way to get an independent stack whose tag is a separate copy.
 */
public final class AdventureBlockData {

    /**
     * getTooltip uses this format to print attribute modifier amounts.
     */
    public static final DecimalFormat numberFormat = new DecimalFormat(unscramble(new char[]{}, "", 164));


    /** Size of the stack. */
    public int count;

    public int extraCount;

    /**
     * Many methods dereference this without a null check, so callers must keep it non-null. The
     * fromNBT path returns null instead of a stack whose item failed to resolve.
     */
    private Item item;
    /** Tag data holding the list of blocks to check against. */
    private CompoundTag tagCompound;

    /** Damage dealt to the item or number of items stored. */
    private int damage;
    /**
     * Only setFrame, getFrame and hasFrame touch this field; writeToNBT, copy and split do not
     * carry it over.
     */
    private ItemFrame frame;
    // last block passed to canDestroy and the result computed for it
    private Block lastDestroyCheckBlock = null;
    /**
     * The cache compares blocks by reference and is not reset when the tag changes, so repeating
     * the last block after the block list is edited returns the earlier answer.
     */
    private boolean lastDestroyCheckResult = false;


    /** The block that was most recently checked with this predicate. */
    private Block lastCheckedBlock = null;
    /** The result of the most recent check. */
    private boolean lastResult = false;

    /**
     * A single block with damage 0.
     */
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
        // The block is turned into its item here, so a stack built from a block stores only that
        // item.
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

    /**
     * Negative metadata is clamped to 0 (for example -3 becomes 0), but the amount is stored
     * unchecked, so zero or negative counts are kept.
     */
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

    /**
     * The result is null when the stored id matched no item, so callers get null instead of a
     * stack with a null item.
     */
    public static AdventureBlockData fromNBT(CompoundTag nbt)
    {
        AdventureBlockData stack = new AdventureBlockData();
        stack.readFromNBT(nbt);
        return stack.getItem() != null ? stack : null;
    }

    /**
     * Leaves item null and count and damage at 0 until readFromNBT fills them in.
     */
    private AdventureBlockData()
    {
    }




    /**
     * Splits off a stack of the given amount of this stack and reduces this stack by the amount.
     */
    public AdventureBlockData split(int amount)
    {
        // The amount is not checked against count. With count 5, split(2) returns a stack of 2 and
        // leaves 3, while split(7) leaves this stack at -2.
        AdventureBlockData stack = new AdventureBlockData(this.item, amount, this.damage);

        if (this.tagCompound != null)
        {
            // The tag is copied so that later edits to one stack's tag do not appear on the other.
            stack.tagCompound = (CompoundTag)this.tagCompound.copy();
        }

        this.count -= amount;
        return stack;
    }

    public Item getItem()
    {
        return item;
    }

  public AdventureBlockData copy()
  {
      // Copies item, count and damage, and gives the copy its own tag copy. The frame and both
      // block-check caches start fresh.
      AdventureBlockData itemstack = new AdventureBlockData(item, count, damage);
      if (this.tagCompound != null)
      {
          itemstack.tagCompound = (CompoundTag)this.tagCompound.copy();
      }

      return itemstack;
  }

  public String getUnlocalizedName()
  {
      return this.item.getUnlocalizedName(this);
  }

  public boolean hasTagCompound()
  {
    if (this.tagCompound != null) return true;
    else return false;
  }

  
  /** The player made these (amount of them): the player's crafting stat of the item counts it. */
  public void onCrafting(World worldIn, EntityPlayer playerIn, int amount)
  {
      // The crafted-stat array is indexed by the item's numeric id.
      playerIn.addStat(Items2.craftedStats[Item.getIdFromItem(this.item)]);
  }

  public CompoundTag getSubCompound(String key, boolean create)
  {
      // A child under the key is returned only if it is a compound (type 10). If it is missing or
      // has another type, create makes an empty compound and attaches it through setTag, which
      // also creates the root tag if needed; without create the result is null.
      if (this.tagCompound != null && this.tagCompound.hasTagOfType(key, 10))
      {
          return this.tagCompound.getCompound(key);
      }
      else if (create)
      {
          CompoundTag nbttagcompound = new CompoundTag();
          this.setTag(key, nbttagcompound);
          return nbttagcompound;
      }
      else
      {
          return null;
      }
  }

  public CompoundTag getTagCompound()
  {
      return this.tagCompound;
  }

  
  public ListTag getEnchantmentTags()
  {
      // Null when the stack has no tag. Otherwise the list is read with compound elements (type
      // 10).
      return this.tagCompound == null ? null : this.tagCompound.getList(unscramble(new char[]{}, "" , 174), 10);
  }

  
  public void setTagCompound(CompoundTag tag)
  {
      this.tagCompound = tag;
  }

    /**
     * Uses the stack on a block; on success the player's use statistic for the item is credited.
     */
    public boolean onItemUse(EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        // The use statistic is credited only when the item reports that the use succeeded.
        boolean flag = getItem().onItemUse(this, playerIn, worldIn, pos, side, hitX, hitY, hitZ);

        if (flag)
        {
            playerIn.addStat(Items2.objectUseStats[Item.getIdFromItem(this.item)]);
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
        // The count is narrowed to a byte and the damage to a short. A count of 300 is written as
        // 44, and damage 40000 is written as -25536, which readFromNBT then clamps to 0. A null
        // registry key falls back to a fixed string.
        ResourceLocation resourceLocation = Item.REGISTRY.getKey(this.item);
        nbt.setString(unscramble(new char[]{}, "", 122), resourceLocation == null ? unscramble(new char[]{}, "", 170) : resourceLocation.toString());
        nbt.setByte(unscramble(new char[]{}, "", 222), (byte)this.count);
        nbt.setShort(unscramble(new char[]{}, "", 196), (short)this.damage);

        if (this.tagCompound != null)
        {
            nbt.put(unscramble(new char[]{}, "", 181), this.tagCompound);
        }

        return nbt;
    }

  public void readFromNBT(CompoundTag nbt) {
    // The id may be stored as a string (type 8), resolved by name or numeric text, or otherwise as
    // a short numeric id. Either lookup can leave item null.
    if (nbt.hasTagOfType(unscramble(new char[]{}, "", 122), 8)) {
      item = Item.getByNameOrId(nbt.getString(unscramble(new char[]{}, "", 122)));
    } else {
      item = Item.getItemById(nbt.getShort(unscramble(new char[]{}, "", 122)));
    }
    count = nbt.getByte(unscramble(new char[]{}, "", 222));
    damage = nbt.getShort(unscramble(new char[]{}, "", 196));

    // Stored damage below zero is clamped, the same rule the constructor applies.
    if (damage < 0) {
      damage = 0;
    }

    if (nbt.hasTagOfType(unscramble(new char[]{}, "", 181), 10)) {
      tagCompound = nbt.getCompound(unscramble(new char[]{}, "", 181));
      // The item may update the loaded tag only when it resolved, since the call needs an item.
      if (item != null) {
        item.updateItemStackNBT(tagCompound);
      }
    }
  }

  public int getMaxStackSize() {
    return getItem().getMaxStackSize();
  }

  public boolean isOverflowing() {
    if(getMaxStackSize() > 1 && (!canUse() || !isDamaged())) return true;
    else return false;
  }

  public boolean canUse() {
    // False with no item or with a max damage of 0 or less. Otherwise the stack is usable unless
    // the tag's boolean under this key is true; getTooltip reads the same flag to add its extra
    // line.
    return item == null ? false : (item.getMaxDamage() <= 0 ? false : (!hasTagCompound() || !getTagCompound().getBoolean(unscramble(new char[]{}, "", 181))));
  }

  public boolean isItemValid() {
    return item.isItemValid();
  }

  public boolean isDamaged() {
    // Both conditions are needed, so an item without durability never counts as damaged even if
    // its damage field is non-zero.
    if((canUse()) && (damage > 0)) return true;
    else return false;
  }

  public int getDamage() {
    return damage;
  }

  /**
   * Returns the same field as getDamage; isSameItem compares stacks through this value.
   */
  public int getMetadata() {
    return damage;
  }

  public void setDamage(int meta) {
    damage = meta;
    if (damage < 0) damage = 0;
  }

  public int getMaxDamage() {
    return item.getMaxDamage();
  }

  /**
   * Returns true only when the stored damage ends up above the max. Each point of a positive
   * amount can be cancelled by the Unbreaking check. For example, an amount of 3 with 2 points
   * cancelled adds 1, and damage 10 with max 10 becomes 11, which reports a break. A negative
   * amount skips the check and lowers damage with no clamp.
   */
  public boolean attemptDamageItem(int amount, Random rand) {
    if(!canUse()) return false;

    if (amount > 0) {
      int i = EnchantmentHelper.getEnchantmentLevel(Enchantment.UNBREAKING.id, this);
      int j = 0;

      // each point of damage may be negated depending on the unbreaking level
      for (int k = 0; i > 0 && k < amount; ++k) if (ProtectionEnchantment2.shouldEnchant(this, i, rand)) ++j;

      amount -= j;
      if (amount <= 0) {
        return false;
      }
    }

    damage += amount;

    // Reaching exactly the max is not a break; the damage must go past it.
    if (damage > this.getMaxDamage()) return true;
    else return false;
  }

  public void damageItem(int amount, LivingEntity entityIn) {
    // Creative players take no damage. When a break is reported, one item is used up, the count is
    // held at 0 or above, and damage resets to 0 so the next item in the stack starts undamaged.
    if ((!(entityIn instanceof EntityPlayer) || !((EntityPlayer)entityIn).capabilities.isCreativeMode) && canUse()) {
      if (attemptDamageItem(amount, entityIn.getRandom())) {
        entityIn.onItemBroken(this);
        count--;
        if (entityIn instanceof EntityPlayer) {
          EntityPlayer entityplayer = (EntityPlayer)entityIn;
          entityplayer.addStat(Items2.brokenStats[Item.getIdFromItem(item)]);
          // The current item is destroyed only when this stack is a bow and its count has just
          // reached 0.
          if (this.count == 0 && this.getItem() instanceof ItemBow) {
            entityplayer.destroyCurrentItem();
          }
        }
        if (this.count < 0) {
          this.count = 0;
        }
        this.damage = 0;
      }
    }
  }

  public void onItemUsedOnEntity(LivingEntity entityIn, EntityPlayer playerIn) {
    // Like onBlockDestroyed below, the use statistic is credited only when the item reports true.
    boolean flag = item.hitEntity(this,entityIn, playerIn);
    if (flag) playerIn.addStat(Items2.objectUseStats[Item.getIdFromItem(item)]);
  }

  public void onBlockDestroyed(World worldIn, Block blockIn, IntVec3 pos, EntityPlayer playerIn) {
    boolean flag = item.onBlockDestroyed(this, worldIn, blockIn, pos, playerIn);
    if (flag) playerIn.addStat(Items2.objectUseStats[Item.getIdFromItem(item)]);
  }

    public String getDisplayName() {
        // The item's own name is the default. It is replaced only when the tag holds a compound
        // (type 10) under the outer key that contains a string (type 8) under the inner key.
        String s = this.getItem().getItemStackDisplayName(this);
        if (this.tagCompound != null && this.tagCompound.hasTagOfType(AdventureBlockData.unscramble(new char[]{}, "", 214), 10)) {
            CompoundTag nbttagcompound = this.tagCompound.getCompound(AdventureBlockData.unscramble(new char[]{}, "", 214));
            if (nbttagcompound.hasTagOfType(AdventureBlockData.unscramble(new char[]{}, "", 147), 8)) {
                s = nbttagcompound.getString(AdventureBlockData.unscramble(new char[]{}, "", 147));
            }
        }
        return s;
    }

    public AdventureBlockData setDisplayName(String displayName) {
        if (this.tagCompound == null) {
            // The root and the nested compound are created on demand, and any earlier custom name
            // is overwritten.
            this.tagCompound = new CompoundTag();
        }
        if (!this.tagCompound.hasTagOfType(AdventureBlockData.unscramble(new char[]{}, "", 214), 10)) {
            this.tagCompound.put(AdventureBlockData.unscramble(new char[]{}, "", 214), new CompoundTag());
        }
        this.tagCompound.getCompound(AdventureBlockData.unscramble(new char[]{}, "", 214)).setString(AdventureBlockData.unscramble(new char[]{}, "", 147), displayName);
        return this;
    }

    public void clearDisplayName() {
        // After the name is removed, an empty nested compound is removed, then an empty root is
        // cleared to null, so hasTagCompound becomes false once nothing is left.
        if (this.tagCompound != null && this.tagCompound.hasTagOfType(AdventureBlockData.unscramble(new char[]{}, "", 214), 10)) {
            CompoundTag nbttagcompound = this.tagCompound.getCompound(AdventureBlockData.unscramble(new char[]{}, "", 214));
            nbttagcompound.remove(AdventureBlockData.unscramble(new char[]{}, "", 147));
            if (nbttagcompound.isEmpty()) {
                this.tagCompound.remove(AdventureBlockData.unscramble(new char[]{}, "", 214));
                if (this.tagCompound.isEmpty()) {
                    this.setTagCompound(null);
                }
            }
        }
    }

    public boolean hasDisplayName() {
        return this.tagCompound == null ? false : (!this.tagCompound.hasTagOfType(AdventureBlockData.unscramble(new char[]{}, "", 214), 10) ? false : this.tagCompound.getCompound(AdventureBlockData.unscramble(new char[]{}, "", 214)).hasTagOfType(AdventureBlockData.unscramble(new char[]{}, "", 147), 8));
    }

    public List<String> getTooltip(EntityPlayer playerIn, boolean advanced)
    {
        // The first line is the name. Each later section is skipped when its bit in the hide-flag
        // int j is set.
        List<String> list = Lists.newArrayList();
        String s = getDisplayName();

        if (hasDisplayName())
        {
            // Italic marks a custom name in the tooltip.
            s = TextFormatting.ITALIC + s;
        }

        s = s + TextFormatting.RESET;

        if (advanced)
        {
            String s1 = "";

            if (s.length() > 0)
            {
                s = s + unscramble(new char[]{}, "", 143);
                s1 = unscramble(new char[]{'\u01e0'}, "", 174);
            }

            int i = Item.getIdFromItem(item);

            // When isItemValid is true, the format also shows the damage value; otherwise it shows
            // only the numeric id.
            if (isItemValid())
            {
                s = s + String.format(unscramble(new char[]{}, "", 204), Integer.valueOf(i), Integer.valueOf(damage), s1);
            }
            else
            {
                s = s + String.format(unscramble(new char[]{}, "", 141), Integer.valueOf(i), s1);
            }
        }
        else if (!hasDisplayName() && item == Items.filledMap)
        {
            // Without advanced mode, a filled map with no custom name shows its damage value after
            // the name.
            s = s + unscramble(new char[]{}, "", 221) + damage;
        }

        list.add(s);

        // Bit flags stored on the item that hide individual tooltip sections
        int j = 0;

        if (hasTagCompound() && tagCompound.hasTagOfType(unscramble(new char[]{}, "", 153), 99))
        {
            // With no tag or no flag value, j stays 0 and every section is shown.
            j = tagCompound.getInt(unscramble(new char[]{}, "", 153));
        }

        // Bits used are 0x20 for the item's own lines, 1 for enchantments, 2 for modifiers, 4 for
        // the flag line, 8 for the destroy list and 0x10 for the place list. For example, j = 3
        // hides enchantments and modifiers.
        if ((j & 0x20) == 0)
        {
            item.addInformation(this, playerIn, list, advanced);
        }

        if (hasTagCompound())
        {
            if ((j & 1) == 0)
            {
                ListTag nbttaglist = getEnchantmentTags();

                if (nbttaglist != null)
                {
                    int k = 0;

                    while (k < nbttaglist.size())
                    {
                        // Each entry carries a short id and a short level; ids that match no
                        // enchantment are skipped silently.
                        int l = nbttaglist.getCompound(k).getShort(unscramble(new char[]{}, "", 122));
                        int i1 = nbttaglist.getCompound(k).getShort(unscramble(new char[]{}, "", 145));

                        if (Enchantment.getEnchantmentById(l) != null)
                        {
                            list.add(Enchantment.getEnchantmentById(l).getTranslatedName(i1));
                        }

                        ++k;
                    }
                }
            }

            if (tagCompound.hasTagOfType(unscramble(new char[]{}, "", 214), 10))
            {
                CompoundTag nbttagcompound = tagCompound.getCompound(unscramble(new char[]{}, "", 214));

                // An int (type 3) under this key is shown as uppercase hex in advanced mode, so
                // 0xFF00 prints FF00. Otherwise a single translated italic line is shown.
                if (nbttagcompound.hasTagOfType(unscramble(new char[]{}, "", 123), 3))
                {
                    if (advanced)
                    {
                        list.add(unscramble(new char[]{}, "", 169) + Integer.toHexString(nbttagcompound.getInt(unscramble(new char[]{}, "", 123))).toUpperCase());
                    }
                    else
                    {
                        list.add(TextFormatting.ITALIC + I18n.format(unscramble(new char[]{}, "", 121)));
                    }
                }

                // Only a list tag (type 9) is used, and it is read with string elements; each
                // string becomes one purple italic line.
                if (nbttagcompound.getTagType(unscramble(new char[]{}, "", 172)) == 9)
                {
                    ListTag nbttaglist1 = nbttagcompound.getList(unscramble(new char[]{}, "", 172), 8);

                    if (nbttaglist1.size() > 0)
                    {
                        int j1 = 0;

                        while (j1 < nbttaglist1.size())
                        {
                            list.add(new StringBuilder().append(TextFormatting.DARK_PURPLE).append(TextFormatting.ITALIC).append(nbttaglist1.getString(j1)).toString());
                            ++j1;
                        }
                    }
                }
            }
        }

        Multimap<String, AttributeModifier> multimap = getModifiers();

        if (!multimap.isEmpty() && (j & 2) == 0)
        {
            list.add("");

            for (Map.Entry<String, AttributeModifier> entry : multimap.entries())
            {
                AttributeModifier attributemodifier = entry.getValue();
                double d0 = attributemodifier.getAmount();

                // Only the attack damage modifier gets the enchantment bonus for an undefined
                // creature type added before display.
                if (attributemodifier.getID() == Item.ATTACK_DAMAGE_MODIFIER)
                {
                    d0 += (double)EnchantmentHelper.getModifierForCreature(this, MobType.UNDEFINED);
                }

                double d1;

                // Operations 1 and 2 are shown as percentages, so an amount of 0.15 prints as 15;
                // any other operation prints the raw amount.
                if (attributemodifier.getOperation() != 1 && attributemodifier.getOperation() != 2)
                {
                    d1 = d0;
                }
                else
                {
                    d1 = d0 * 100.0D;
                }

                // Zero amounts produce no line. Negative amounts are printed in red with the sign
                // flipped, so -2 prints as 2.
                if (d0 > 0.0D)
                {
                    list.add(TextFormatting.BLUE + I18n.format(new StringBuilder(unscramble(new char[]{}, "", 189)).append(attributemodifier.getOperation()).toString(), numberFormat.format(d1), I18n.format(new StringBuilder(unscramble(new char[]{}, "", 168)).append(entry.getKey()).toString())));
                }
                else if (d0 < 0.0D)
                {
                    d1 *= -1.0D;
                    list.add(TextFormatting.RED + I18n.format(new StringBuilder(unscramble(new char[]{}, "", 236)).append(attributemodifier.getOperation()).toString(), numberFormat.format(d1), I18n.format(new StringBuilder(unscramble(new char[]{}, "", 168)).append(entry.getKey()).toString())));
                }
            }
        }

        if (hasTagCompound() && getTagCompound().getBoolean(unscramble(new char[]{}, "", 181)) && (j & 4) == 0)
        {
            list.add(TextFormatting.BLUE + I18n.format(unscramble(new char[]{}, "", 127)));
        }

        // The same key and list that canDestroy checks. Names that do not resolve to a block are
        // still listed with a fixed fallback text.
        if (hasTagCompound() && tagCompound.hasTagOfType(unscramble(new char[]{}, "", 184), 9) && (j & 8) == 0)
        {
            ListTag nbttaglist2 = tagCompound.getList(unscramble(new char[]{}, "", 184), 8);

            if (nbttaglist2.size() > 0)
            {
                list.add("");
                list.add(TextFormatting.GRAY + I18n.format(unscramble(new char[]{}, "", 214)));

                for (int k1 = 0; k1 < nbttaglist2.size(); ++k1)
                {
                    Block block = Block.getBlockFromName(nbttaglist2.getString(k1));

                    if (block != null)
                    {
                        list.add(TextFormatting.DARK_GRAY + block.getLocalizedName());
                    }
                    else
                    {
                        list.add(TextFormatting.DARK_GRAY + unscramble(new char[]{}, "", 225));
                    }
                }
            }
        }

        // The same key and list that containsBlock checks, shown with the same fallback for
        // unknown names.
        if (hasTagCompound() && tagCompound.hasTagOfType(unscramble(new char[]{}, "", 146), 9) && (j & 0x10) == 0)
        {
            ListTag nbttaglist3 = tagCompound.getList(unscramble(new char[]{}, "", 146), 8);

            if (nbttaglist3.size() > 0)
            {
                list.add("");
                list.add(TextFormatting.GRAY + I18n.format(unscramble(new char[]{}, "", 237)));

                for (int l1 = 0; l1 < nbttaglist3.size(); ++l1)
                {
                    Block block1 = Block.getBlockFromName(nbttaglist3.getString(l1));

                    if (block1 != null)
                    {
                        list.add(TextFormatting.DARK_GRAY + block1.getLocalizedName());
                    }
                    else
                    {
                        list.add(TextFormatting.DARK_GRAY + unscramble(new char[]{}, "", 225));
                    }
                }
            }
        }

        if (advanced)
        {
            if (isDamaged())
            {
                // Remaining durability is max minus damage. For example, max 250 with damage 10
                // prints 240 out of 250.
                list.add(unscramble(new char[]{}, "", 132) + (getMaxDamage() - getDamage()) + unscramble(new char[]{}, "", 196) + getMaxDamage());
            }

            list.add(TextFormatting.DARK_GRAY + Item.REGISTRY.getKey(item).toString());

            if (hasTagCompound())
            {
                // Counts only the top-level keys of the tag.
                list.add(TextFormatting.DARK_GRAY + unscramble(new char[]{}, "", 129) + getTagCompound().getAllKeys().size() + unscramble(new char[]{}, "", 151));
            }
        }

        return list;
    }

	public boolean isTagEmpty() {
		// Requires a tag to be present; check hasTagCompound first, because the tag is
		// dereferenced directly.
		return getTagCompound().isEmpty();
	}

	public void setFrame(ItemFrame frame) {
		this.frame = frame;
	}

	public ItemFrame getFrame() {
		return frame;
	}

	public void setCost(int cost) {
		if(!hasTagCompound()) tagCompound = new CompoundTag();
		// Creates the tag if needed. getEnchantmentLevel reads this value back and returns 0 when
		// it is missing or not an int (type 3).
		tagCompound.setInt(unscramble(new char[]{}, "", 133), cost);
	}

	public int getEnchantmentLevel() {
		return hasTagCompound() && tagCompound.hasTagOfType(unscramble(new char[]{}, "", 133), 3) ? 
			tagCompound.getInt(unscramble(new char[]{}, "", 133)) : 0;
	}

	public boolean hasFrame() {
		if(frame != null) return true;
		else return false;
	}

	public void setTag(String key, Tag2 value) {
		if(tagCompound == null) setTagCompound(new CompoundTag());
		tagCompound.put(key, value);
	}

	public boolean hasEnchantmentTag() {
		// True only when this key holds a list (type 9); addEnchantment creates that list.
		if(tagCompound != null) if(tagCompound.hasTagOfType(unscramble(new char[]{}, "", 174), 9)) return true;
		return false;
	}

	public void addEnchantment(Enchantment ench, int level) {
		if(tagCompound == null) setTagCompound(new CompoundTag());
		// A missing list is created first. Entries are appended without checking for duplicates,
		// so adding the same enchantment twice stores two entries.
		if(!tagCompound.hasTagOfType(unscramble(new char[]{}, "", 174), 9)) {
			tagCompound.put(unscramble(new char[]{}, "", 174), new ListTag());
		}
		ListTag enchantments = tagCompound.getList(unscramble(new char[]{}, "", 174), 10);
		CompoundTag enchantment = new CompoundTag();
		enchantment.setShort(unscramble(new char[]{}, "", 122), (short) ench.id);
		// The level is narrowed to a byte before being stored as a short, so level 200 is stored
		// as -56.
		enchantment.setShort(unscramble(new char[]{}, "", 145), (short) (byte) level);
		enchantments.add(enchantment);
	}

	public boolean canAddEnchantment() {
		// An item can receive enchantments through this check only while it is enchantable and has
		// no enchantment list yet.
		if(getItem().isEnchantable(this)) return !hasEnchantmentTag();
		else return false;
	}

	public boolean isUsable() {
		return getItem().hasEffect(this);
	}

	public Result getResult() {
		return getItem().getResult(this);
	}

	public Multimap<String, AttributeModifier> getModifiers() {
		Multimap<String, AttributeModifier> multimap;

		// A list in the tag replaces the item's defaults completely. If every entry is skipped,
		// the result is an empty multimap, not the defaults.
		if (this.hasTagCompound() && this.tagCompound.hasTagOfType(unscramble(new char[]{},
				"", 186), 9)) {
			multimap = HashMultimap.create();
			ListTag nbttaglist = this.tagCompound
					.getList(unscramble(new char[]{},
							"", 186), 10);

			for (int i = 0; i < nbttaglist.size(); ++i) {
				CompoundTag nbttagcompound = nbttaglist.getCompound(i);
				AttributeModifier attributemodifier = AttributeUtil.readModifier(nbttagcompound);

				// modifiers without a usable id are skipped
				if (attributemodifier != null && attributemodifier.getID().getLeastSignificantBits() != 0L
						&& attributemodifier.getID().getMostSignificantBits() != 0L) {
					// The attribute name stored in each entry becomes the multimap key, so several
					// modifiers can share one attribute.
					multimap.put(
							nbttagcompound.getString(unscramble(new char[]{},
									"",
									216)),
							attributemodifier);
				}
			}
		} else {
			multimap = this.getItem().getDefaultAttributeModifiers();
		}

		return multimap;
	}

	public void setItem(Item newItem) {
		this.item = newItem;
	}

	public ChatComponent buildHoverText() {
		// The display name is italic when it is custom, matching getTooltip.
		ChatComponentText2 chatcomponenttext = new ChatComponentText2(getDisplayName());

		if (this.hasDisplayName()) {
			chatcomponenttext.getStyle().setItalic(true);
		}

		ChatComponent chatComponent = new ChatComponentText2(unscramble(new char[]{},
				"", 148))
				.appendSibling(chatcomponenttext)
				.appendText(unscramble(new char[]{},
						"", 164));
		// Without an item the component has no hover event and no color. With one, the serialized
		// stack is embedded as text for the show-item hover and the color comes from getResult.
		if (this.item != null) {
			CompoundTag nbttagcompound = new CompoundTag();
			writeToNBT(nbttagcompound);
			chatComponent.getStyle()
					.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_ITEM,
							new ChatComponentText2(nbttagcompound.toString())));
			chatComponent.getStyle().setColor(getResult().color);
		}

		return chatComponent;
	}

	public boolean canDestroy(Block blockIn) {
		// Blocks are compared by reference. The first call with null matches the initial null
		// cache entry and returns the cached false.
		if (blockIn == this.lastDestroyCheckBlock) {
			return this.lastDestroyCheckResult;
		} else {
			this.lastDestroyCheckBlock = blockIn;

			if (this.hasTagCompound() && this.tagCompound.hasTagOfType(unscramble(new char[]{},
					"", 184), 9)) {
				ListTag nbttaglist = this.tagCompound
						.getList(unscramble(new char[]{},
								"", 184),
								8);

				for (int i = 0; i < nbttaglist.size(); ++i) {
					// Block names are resolved again on every cache miss; names that match no
					// block return null and so never match a real block.
					Block block = Block.getBlockFromName(nbttaglist.getString(i));

					if (block == blockIn) {
						this.lastDestroyCheckResult = true;
						return true;
					}
				}
			}

			this.lastDestroyCheckResult = false;
			return false;
		}
	}

/**
 * Checks whether the given block is in the tag's block list. The result for the last block checked is cached.
 */
public boolean containsBlock(Block blockIn)
{
// The same caching rule as canDestroy, but it uses its own fields and the other block list, so the
// two caches never affect each other.
if (blockIn == lastCheckedBlock) {
return lastResult;
} else {
lastCheckedBlock = blockIn;

if (hasTagCompound() && tagCompound.hasTagOfType(unscramble(new char[]{}, "", 146), 9)) {

ListTag nbttaglist = tagCompound.getList(unscramble(new char[]{}, "", 146), 8);

for (int i = 0; i < nbttaglist.size(); ++i)
{
if (Block.getBlockFromName(nbttaglist.getString(i)) == blockIn)
{
lastResult = true;
return true;
}
}
}

lastResult = false;
return false;
}
}

private static String unscramble(final char[] s, final String key, final int number)
    {
        int k = 0;
        final char[] c = s;
        for (int length = c.length, i = 0; i < length; ++i) {
            // Each character is shifted by number minus the key character at position i modulo the
            // key length, and the result is written back into the caller's array.
            c[i] = (char) (c[i] + number - key.charAt(k++ % key.length()));
        }
        return new String(c);
    }

	/** Whether both stacks are empty, or hold the same item with the same damage value. */
	public static boolean isSameItem(AdventureBlockData stackA, AdventureBlockData stackB) {
		// Count and tag are ignored. Two null stacks compare equal, and a null stack never equals
		// a non-null one.
		return stackA == null ? stackB == null : stackB != null && stackA.getItem() == stackB.getItem() && stackA.getMetadata() == stackB.getMetadata();
	}
}
