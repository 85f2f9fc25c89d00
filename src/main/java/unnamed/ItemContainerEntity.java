/*
 * Gives a minecart entity a 36-slot item inventory that players open by interacting with it and
 * can use within a squared distance of 64. Slots hold stack references directly: removal methods
 * null them out, and setting a stack clamps its count to 64. Contents are saved as a list of
 * compounds tagged with their slot index and rebuilt from that list on load. The inventory drops
 * into the world when the entity dies with a game rule on, and when it is set dead unless it has
 * just traveled to another dimension.
 */
package unnamed;

public abstract class ItemContainerEntity extends EntityMinecart implements LockableContainer {
   /**
    * Empty slots are null; loading replaces this array with one sized by getSizeInventory.
    */
   private AdventureBlockData[] slots=new AdventureBlockData[36];
   /**
    * Cleared before a dimension change so that setDead does not drop the contents that travel with
    * the entity.
    */
   private boolean needsInit=true;
   public ItemContainerEntity(World worldIn) {
      super(worldIn);
   }
   public ItemContainerEntity(World worldIn,double x,double y,double z) {
      super(worldIn,x,y,z);
   }
   @Override
   public void onDeath(DamageSource cause) {
      super.onDeath(cause);
      // Drops the inventory only when the named game rule is true.
      if(worldObj.getGameRules().getBoolean(decode(new char[]{},"",196))) ItemDropper.dropInventory(worldObj,this,this);
   }
   @Override
   public AdventureBlockData getStackInSlot(int index) {
      return slots[index];
   }
   @Override
   public AdventureBlockData decrStackSize(int index,int count) {
      if(slots[index]!=null) {
         // A stack of 10 asked for 4 keeps 6 through split; asked for 10 or more, the whole stack
         // is returned and the slot emptied.
         if(slots[index].count<=count) {
            AdventureBlockData itemstack1=slots[index];
            slots[index]=null;
            return itemstack1;
         } else {
            AdventureBlockData itemstack=slots[index].split(count);
            if(slots[index].count==0) {
               slots[index]=null;
            }
            return itemstack;
         }
      } else {
         return null;
      }
   }
   @Override
   public AdventureBlockData removeStackFromSlot(int index) {
      if(slots[index]!=null) {
         AdventureBlockData itemstack=slots[index];
         slots[index]=null;
         return itemstack;
      } else {
         return null;
      }
   }
   @Override
   public void setInventorySlotContents(int index,AdventureBlockData stack) {
      slots[index]=stack;
      // The stored reference is clamped in place, so a stack of 100 holds 64 afterwards.
      if(stack!=null&&stack.count>getInventoryStackLimit()) {
         stack.count=getInventoryStackLimit();
      }
   }
   @Override
   public void markDirty() {}
   @Override
   public boolean isUsableByPlayer(EntityPlayer player) {
      // 64 is a squared distance, so the reach limit is 8 blocks.
      return isDead?false:player.getDistanceSqToEntity(this)<=64.0;
   }
   @Override
   public void onOpen(EntityPlayer player) {}
   @Override
   public void onClose(EntityPlayer player) {}
   @Override
   public boolean isItemValidForSlot(int index,AdventureBlockData stack) {
      return true;
   }
   @Override
   public String getName() {
      return hasCustomName()?getCustomNameTag():decode(new char[]{},"",149);
   }
   @Override
   public int getInventoryStackLimit() {
      return 64;
   }
   @Override
   public void travelToDimension(int dimensionId) {
      needsInit=false;
      super.travelToDimension(dimensionId);
   }
   @Override
   public void setDead() {
      if(needsInit) ItemDropper.dropInventory(worldObj,this,this);
      super.setDead();
   }
   @Override
   protected void writeEntityToNBT(CompoundTag tagCompound) {
      super.writeEntityToNBT(tagCompound);
      ListTag nbttaglist=new ListTag();
      // Only filled slots are written, so an empty inventory saves an empty list.
      for(int i=0;i<slots.length;++i) {
         if(slots[i]!=null) {
            CompoundTag nbttagcompound=new CompoundTag();
            nbttagcompound.setByte(decode(new char[]{},"",188),(byte)i);
            slots[i].writeToNBT(nbttagcompound);
            nbttaglist.add(nbttagcompound);
         }
      }
      tagCompound.put(decode(new char[]{},"",150),nbttaglist);
   }
   @Override
   protected void readEntityFromNBT(CompoundTag tagCompund) {
      super.readEntityFromNBT(tagCompund);
      // Type 10 selects compound entries.
      ListTag nbttaglist=tagCompund.getList(decode(new char[]{},"",150),10);
      this.slots=new AdventureBlockData[this.getSizeInventory()];
      for(int i=0;i<nbttaglist.size();++i) {
         CompoundTag nbttagcompound=nbttaglist.getCompound(i);
         // The mask turns the signed byte into 0 to 255; indexes beyond the array are skipped.
         int j=nbttagcompound.getByte(decode(new char[]{},"",188))&255;
         if(j>=0&&j<this.slots.length) {
            this.slots[j]=AdventureBlockData.fromNBT(nbttagcompound);
         }
      }
   }
   @Override
   public boolean interact(EntityPlayer playerIn) {
      if(!worldObj.isRemote) playerIn.openInventory(this);
      return true;
   }
   @Override
   protected void applyDrag() {
      // With density 0 the factor is 0.98+15*0.001=0.995, and each step of density lowers it by
      // 0.001; vertical motion is zeroed on every call.
      int i=15-EntityHelper.calculateDensity(this);
      float f=0.98F+(float)i*0.001F;
      motionX*=f;
      motionY*=0.0;
      motionZ*=f;
   }
   @Override
   public int getField(int id) {
      return 0;
   }
   @Override
   public void setField(int id,int value) {}
   @Override
   public int getFieldCount() {
      return 0;
   }
   @Override
   public boolean isLocked() {
      return false;
   }
   @Override
   public void setLockKey(LockCode code) {}
   @Override
   public LockCode getLockKey() {
      return LockCode.EMPTY;
   }
   @Override
   public void clear() {
      for(int i=0;i<this.slots.length;++i) {
         this.slots[i]=null;
      }
   }
   // Shifts each char by i minus the matching char of the key s.
   private static String decode(char[] cs,String s,int i) {
      int i1=0;
      for(int i2=0;i2<cs.length;i2++) {
         cs[i2]=(char)(cs[i2]+i-s.charAt(i1%s.length()));
         i1++;
      }
      return new String(cs);
   }
}
