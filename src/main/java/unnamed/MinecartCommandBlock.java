/*
 * A minecart entity that carries a command executor and keeps the executor's command text and last
 * output mirrored in data watcher slots 23 and 24. The executor's sendUpdate and the NBT load both
 * write those slots. onWatchedObjectChanged reads changed slots back into the executor, parsing
 * the output from JSON. Passing a powered activator rail runs the command, with a minimum tick gap
 * between runs.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class MinecartCommandBlock extends EntityMinecart {

   /**
    * Binds the executor to this cart: its world, coordinates and sender entity all come from the
    * enclosing minecart.
    */
   private final CommandExecutor commandBlockLogic = new CommandExecutor() {
      @Override
      public void sendUpdate() {
         // Slot 23 takes the raw command string, and slot 24 takes the last output serialized as
         // JSON, which onWatchedObjectChanged parses back.
         MinecartCommandBlock.this.getDataWatcher().updateObject(23, this.getCommand());
         MinecartCommandBlock.this.getDataWatcher().updateObject(24, ChatComponent.Serializer.toJson(this.getLastOutput()));
      }

      @Override
      public int getCommandBlockType() {
         return 1;
      }

      @Override
      public void writeSpawnData(ByteBuf buf) {
         buf.writeInt(MinecartCommandBlock.this.getEntityId());
      }

      @Override
      public IntVec3 getPosition() {
         // The integer position is taken half a block above the cart's posY, while getLocation
         // below uses the unshifted coordinates.
         return new IntVec3(MinecartCommandBlock.this.posX, MinecartCommandBlock.this.posY + 0.5D, MinecartCommandBlock.this.posZ);
      }

      @Override
      public Vector3d getLocation() {
         return new Vector3d(MinecartCommandBlock.this.posX, MinecartCommandBlock.this.posY, MinecartCommandBlock.this.posZ);
      }

      @Override
      public World getEntityWorld() {
         return MinecartCommandBlock.this.worldObj;
      }

      @Override
      public Entity getCommandSenderEntity() {
         return MinecartCommandBlock.this;
      }
   };
   private int lastActivationTick = 0;

   public MinecartCommandBlock(World worldIn) {
      super(worldIn);
   }

   public MinecartCommandBlock(World worldIn, double posX, double posY, double posZ) {
      super(worldIn, posX, posY, posZ);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // Both slots start as empty strings until sendUpdate or an NBT load fills them.
      this.getDataWatcher().addObject(23, "");
      this.getDataWatcher().addObject(24, "");
   }

   /**
    * (abstract) Protected helper method to read subclass entity data from NBT.
    */
   @Override
   protected void readEntityFromNBT(CompoundTag tagCompund) {
      super.readEntityFromNBT(tagCompund);
      this.commandBlockLogic.readFromNBT(tagCompund);
      // After the executor reads its state from NBT, the slots are refreshed so watchers see the
      // loaded command and output.
      this.getDataWatcher().updateObject(23, this.getCommandBlockLogic().getCommand());
      this.getDataWatcher().updateObject(24, ChatComponent.Serializer.toJson(this.getCommandBlockLogic().getLastOutput()));
   }

   /**
    * (abstract) Protected helper method to write subclass entity data to NBT.
    */
   @Override
   protected void writeEntityToNBT(CompoundTag tagCompound) {
      super.writeEntityToNBT(tagCompound);
      this.commandBlockLogic.writeToNBT(tagCompound);
   }

   /**
    * Returns the minecart's type.
    */
   @Override
   public EntityMinecart.MinecartType getMinecartType() {
      return EntityMinecart.MinecartType.COMMAND_BLOCK;
   }

   /**
    * Return's the minecart's item.
    */
   @Override
   public AdventureBlockData getCartItem() {
      return new AdventureBlockData(Items.COMMAND_BLOCK_MINECART);
   }

   /**
    * Gets the block's Command Executor
    */
   public CommandExecutor getCommandBlockLogic() {
      return this.commandBlockLogic;
   }

   /**
    * Runs the command when powered, at most once every 4 ticks.
    */
   @Override
   public void onActivatorRailPass(int x, int y, int z, boolean receivingPower) {
      // Example: last run at tick 10, so tick 13 (gap 3) is skipped and tick 14 runs and records
      // 14. Since lastActivationTick starts at 0, a cart younger than 4 ticks never fires.
      if (receivingPower && this.ticksExisted - this.lastActivationTick >= 4) {
         this.getCommandBlockLogic().execute(this.worldObj);
         this.lastActivationTick = this.ticksExisted;
      }
   }

   /**
    * First layer of player interaction
    */
   @Override
   public boolean interact(EntityPlayer playerIn) {
      this.commandBlockLogic.openEditor(playerIn);
      // Opens the editor, then still reports false.
      return false;
   }

   @Override
   public void onWatchedObjectChanged(int dataID) {
      super.onWatchedObjectChanged(dataID);
      if (dataID == 24) {
         // If slot 24 holds text that fails to parse, the error is swallowed and the previous last
         // output stays.
         try {
            this.commandBlockLogic
                  .setLastOutput(ChatComponent.Serializer.fromJson(this.getDataWatcher().getString(24)));
         } catch (Throwable e) {
         }
      } else if (dataID == 23) {
         // The slot's string is copied into the executor unchanged.
         this.commandBlockLogic.setCommand(this.getDataWatcher().getString(23));
      }
   }
}
