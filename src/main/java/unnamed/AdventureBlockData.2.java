package unnamed;
import java.util.Random;

public final class AdventureBlockData {

  public int count;
  private Item item;
  private CompoundTag tagCompound;
  private int damage;

  public void readFromNBT(CompoundTag nbt) {
    if (nbt.hasKey(decodeString(new char[]{}, "", 122), 8)) {
      item = Item.getByName(nbt.getString(decodeString(new char[]{}, "", 122)));
    } else {
      item = Item.getItemById(nbt.getShort(decodeString(new char[]{}, "", 122)));
    }
    count = nbt.getByte(decodeString(new char[]{}, "", 222));
    damage = nbt.getShort(decodeString(new char[]{}, "", 196));

    if (damage < 0) {
      damage = 0;
    }

    if (nbt.hasKey(decodeString(new char[]{}, "", 181), 10)) {
      tagCompound = nbt.getCompoundTag(decodeString(new char[]{}, "", 181));
      if (item != null) {
        item.applyTag(tagCompound);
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
    return item == null ? false : (item.getMaxDamage() <= 0 ? false : (!hasTagCompound() || !getTagCompound().getBoolean(decodeString(new char[]{}, "", 181))));
  }

  public boolean isItemValid() {
    return item.isItemValid();
  }

  public boolean isDamaged() {
    if((canUse()) && (damage > 0)) return true;
    else return false;
  }

  public int getDamage() {
    return damage;
  }

  public int getDamageValue() {
    return damage;
  }

  public void setDamage(int meta) {
    damage = meta;
    if (damage < 0) damage = 0;
  }

  public int getMaxDamage() {
    return item.getMaxDamage();
  }

  public boolean attemptDamageItem(int amount, Random rand) {
    if(!canUse()) return false;

    if (amount > 0) {
      int i = EnchantmentHelper.getEnchantmentLevel(Enchantment.unbreaking.effectId, this);
      int j = 0;

      // each point of damage may be negated depending on the unbreaking level
      for (int k = 0; i > 0 && k < amount; ++k) if (ItemDamageHelper.negateDamage(this, i, rand)) ++j;

      amount -= j;
      if (amount <= 0) {
        return false;
      }
    }

    damage += amount;

    if (damage > this.getMaxDamage()) return true;
    else return false;
  }

  public void damageItem(int amount, LivingEntity entityIn) {
    if ((!(entityIn instanceof EntityPlayer) || !((EntityPlayer)entityIn).capabilities.isCreativeMode) && canUse()) {
      if (attemptDamageItem(amount, entityIn.getRandom())) {
        entityIn.onItemBroken(this);
        count--;
        if (entityIn instanceof EntityPlayer) {
          EntityPlayer entityplayer = (EntityPlayer)entityIn;
          entityplayer.addStat(Items2.breakStats[Item.getIdFromItem(item)]);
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
    boolean flag = item.hitEntity(this,entityIn, playerIn);
    if (flag) playerIn.addStat(Items2.useStats[Item.getIdFromItem(item)]);
  }

  public void onBlockDestroyed(World worldIn, Block blockIn, IntVec3 pos, EntityPlayer playerIn) {
    boolean flag = item.onBlockDestroyed(this, worldIn, blockIn, pos, playerIn);
    if (flag) playerIn.addStat(Items2.useStats[Item.getIdFromItem(item)]);
  }

}
