/*
 * Wraps an item together with a count, a damage value, an optional tag compound and a countdown,
 * and forwards most behaviour (destroying, interaction, ticks, crafting, use) to the item by
 * passing itself along. Static helpers compare or copy stacks that may be null, at different
 * strictness levels, and the tag accessors can create nested compounds when asked.
 */
package unnamed;

public final class ItemStack2
{
  public int                            count      ;
  /**
   * Counted down by one on each inventoryTick until it reaches zero; it never goes below zero
   * there.
   */
  public int                            extraCount ;
  private Item                          item       ;
  private CompoundTag                            tagCompound;
  private                             int damage;

  
  public boolean canDestroy(Block blockIn)
  {
      return item.canDestroy(blockIn);
  }

  
  public boolean onEntityInteract(EntityPlayer playerIn, LivingEntity entityIn)
  {
      return item.onEntityInteract(this, playerIn, entityIn);
  }

  
  public ItemStack2 copy()
  {
      // Only item, count and damage reach the new stack here; extraCount is not passed on.
      ItemStack2 itemstack = new ItemStack2(item, count, damage);
      // The copy receives the result of the tag's own copy() instead of the same reference, and
      // stays tagless when this stack has no tag.
      if (this.tagCompound != null)
      {
          itemstack.tagCompound = (CompoundTag)this.tagCompound.copy();
      }

      return itemstack;
  }

  
  public static boolean areStacksEqual(ItemStack2 stackA, ItemStack2 stackB)
  {
      // Only the tags are compared, not item, count or damage. Both stacks null gives true and one
      // null gives false. A tagless A against a tagged B gives false, and two tagless stacks give
      // true.
      return stackA == null && stackB == null ? true : (stackA != null && stackB != null ? (stackA.tagCompound == null && stackB.tagCompound != null ? false : (stackA.tagCompound == null || stackA.tagCompound.equals(stackB.tagCompound))) : false);
  }

  
  public static boolean areStacksEqualStrict(ItemStack2 stackA, ItemStack2 stackB)
  {
      return stackA == null && stackB == null ? true : (stackA != null && stackB != null ? stackA.matchesStrict(stackB) : false);
  }

  
  private boolean matchesStrict(ItemStack2 other)
  {
      // Stops at the first mismatch, checking count, then item identity, then damage, then tags
      // with the same null rules as areStacksEqual.
      return this.count != other.count ? false : (this.item != other.item ? false : (this.damage != other.damage ? false : (this.tagCompound == null && other.tagCompound != null ? false : this.tagCompound == null || this.tagCompound.equals(other.tagCompound))));
  }

  
  public static boolean areItemAndDamageEqual(ItemStack2 stackA, ItemStack2 stackB)
  {
      return stackA == null && stackB == null ? true : (stackA != null && stackB != null ? stackA.matchesItemAndDamage(stackB) : false);
  }

  public boolean matchesItemAndDamage(ItemStack2 other)
  {
      // Count and tag are ignored, so stacks of 1 and 64 of the same item and damage match; a null
      // other gives false.
      return other != null && this.item == other.item && this.damage == other.damage ? true : false;
  }

  public String getDisplayName()
  {
      return this.item.getItemDisplayName(this);
  }

  
  public static ItemStack2 copyStack(ItemStack2 stack)
  {
      return stack == null ? null : stack.copy();
  }

  @Override
  public String toString()
  {
      return this.count + decodeString(new char[]{}, "" , 141) + this.item.getDisplayName() + decodeString(new char[]{}, "" , 219) + this.damage;
  }

  public void inventoryTick(World worldIn, Entity entityIn, int inventorySlot, boolean isCurrentItem)
  {
      // The guard keeps the countdown from going negative once it has run out.
      if (extraCount > 0)
      {
          extraCount--;
      }

      item.inventoryTick(this, worldIn, entityIn, inventorySlot, isCurrentItem);
  }

  
  public void onCraftedBy(World worldIn, EntityPlayer playerIn, int amount)
  {
      // Credits the stat picked by the item's numeric id before the item's own crafting hook runs.
      playerIn.addStat(Items2.craftStats[Item.getIdFromItem(this.item)], amount);
      this.item.onCrafted(this, worldIn, playerIn);
  }

  
  public boolean isEqualTo(ItemStack2 other)
  {
      return this.matchesStrict(other);
  }

  
  public int getMaxDamage()
  {
      return this.getItem().getMaxDamage(this);
  }

  public EnumAction getItemUseAction()
  {
      return this.getItem().getItemUseAction(this);
  }

  public void onUseFinish(World worldIn, EntityPlayer playerIn, int timeLeft)
  {
      this.getItem().onUseFinished(this, worldIn, playerIn, timeLeft);
  }

  public boolean hasTagCompound()
  {
    if (this.tagCompound != null) return true;
    else return false;
  }

  
  public CompoundTag getTagCompound()
  {
      return this.tagCompound;
  }

  
  public CompoundTag getSubCompound(String key, boolean create)
  {
      // An existing entry is returned only when it passes the type check; otherwise a new empty
      // compound is stored under the key, but only if create is set.
      if (this.tagCompound != null && this.tagCompound.hasKey(key, 10))
      {
          return this.tagCompound.getCompoundTag(key);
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

  
  public ListTag getTagList()
  {
      // A stack with no tag yields null rather than an empty list.
      return this.tagCompound == null ? null : this.tagCompound.getList(decodeString(new char[]{}, "" , 174), 10);
  }

  
  public void setTagCompound(CompoundTag tag)
  {
      this.tagCompound = tag;
  }
}
