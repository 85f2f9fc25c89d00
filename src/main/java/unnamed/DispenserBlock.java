/*
 * Implements a dispenser-style block whose state packs a facing and a triggered flag into
 * metadata, backed by a ChestTileEntity inventory. Redstone flow runs from neighborChanged, which
 * schedules a tick on the rising power edge, to updateTick and then dispense. dispense picks a
 * random occupied slot, looks up a StackTransformer for the item in the shared static registry,
 * and writes the returned stack back. Placement and onBlockAdded set the facing, and breaking the
 * block drops the inventory before the superclass handler runs.
 */
package unnamed;

import java.util.Random;

public class DispenserBlock extends BlockContainer {
   public static final PropertyDirection FACING = PropertyDirection.create(decryptString(new char[]{}, "", 140));
   public static final PropertyBool TRIGGERED = PropertyBool.create(decryptString(new char[]{}, "", 152));
   /**
    * Shared by every instance; getDispenseBehavior looks up item behaviours here, and it is built
    * with a DefaultStackTransformer.
    */
   public static final DefaultedRegistry<Item, StackTransformer> DISPENSE_BEHAVIOR_REGISTRY = new DefaultedRegistry<>(new DefaultStackTransformer());
   protected Random random;

   protected DispenserBlock() {
      super(Material.ROCK);
      this.random = new Random();
      // New blocks start facing north and untriggered, so a freshly placed block does not count as
      // already powered.
      this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, EnumFacing.NORTH).withProperty(TRIGGERED, Boolean.valueOf(false)));
      this.setCreativeTab(CreativeTab.REDSTONE);
   }

   @Override
   public int tickRate(World world) {
      return 4;
   }

   @Override
   public void onBlockAdded(World world, IntVec3 pos, SortedCollections state) {
      super.onBlockAdded(world, pos, state);
      // Runs after the superclass handler, so the initial facing is corrected once the block is in
      // the world.
      this.checkRedstoneFacing(world, pos, state);
   }

   // Turns the block away from a solid neighbour on the side it faces, if the opposite side is free.
   private void checkRedstoneFacing(World world, IntVec3 pos, SortedCollections state) {
      if(!world.isRemote) {
         EnumFacing facing = state.getValue(FACING);
         boolean northSolid = world.getBlockState(pos.north()).getBlock().isSideSolid();
         boolean southSolid = world.getBlockState(pos.south()).getBlock().isSideSolid();
         // North and south are checked first; east and west are only looked at when neither
         // north-south rule fires. Up and down facings are never changed here.
         if(facing == EnumFacing.NORTH && northSolid && !southSolid) {
            facing = EnumFacing.SOUTH;
         } else if(facing == EnumFacing.SOUTH && southSolid && !northSolid) {
            facing = EnumFacing.NORTH;
         } else {
            boolean westSolid = world.getBlockState(pos.west()).getBlock().isSideSolid();
            boolean eastSolid = world.getBlockState(pos.east()).getBlock().isSideSolid();
            if(facing == EnumFacing.WEST && westSolid && !eastSolid) {
               facing = EnumFacing.EAST;
            } else if(facing == EnumFacing.EAST && eastSolid && !westSolid) {
               facing = EnumFacing.WEST;
            }
         }

         // The state is written even when the facing is unchanged, and this also clears TRIGGERED.
         world.setBlockState(pos, state.withProperty(FACING, facing).withProperty(TRIGGERED, Boolean.valueOf(false)), 2);
      }

   }

   @Override
   public boolean onBlockActivated(World world, IntVec3 pos, SortedCollections state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
      // The client side only reports the click as handled; inventory opening and stats happen on
      // the server.
      if(world.isRemote) {
         return true;
      } else {
         TileEntity tileEntity = world.getTileEntity(pos);
         if(tileEntity instanceof ChestTileEntity) {
            player.openInventory((ChestTileEntity)tileEntity);
            // The stat depends on whether the tile entity is also a LockableTile.
            if(tileEntity instanceof LockableTile) {
               player.addStat(Items2.LOCKABLE_TILE_STAT);
            } else {
               player.addStat(Items2.CHEST_TILE_STAT);
            }
         }

         return true;
      }
   }

   protected void dispense(World world, IntVec3 pos) {
      BlockSourceImpl source = new BlockSourceImpl(world, pos);
      ChestTileEntity tileEntity = (ChestTileEntity)source.getBlockTileEntity();
      if(tileEntity != null) {
         int slot = tileEntity.getRandomOccupiedSlot();
         // A negative slot means no occupied slot was found, so a world event is played instead of
         // dispensing.
         if(slot < 0) {
            world.playEvent(1001, pos, 0);
         } else {
            AdventureBlockData stack = tileEntity.getStackInSlot(slot);
            StackTransformer behavior = this.getDispenseBehavior(stack);
            // Stacks whose behaviour is the identity transformer are left untouched in their slot.
            if(behavior != StackTransformer.identity) {
               AdventureBlockData result = behavior.dispense(source, stack);
               // A result with a count of zero or less empties the slot (null) rather than storing
               // an empty stack.
               tileEntity.setInventorySlotContents(slot, result.count <= 0?null:result);
            }
         }
      }

   }

   protected StackTransformer getDispenseBehavior(AdventureBlockData stack) {
      // A null stack is looked up with a null key.
      return DISPENSE_BEHAVIOR_REGISTRY.get(stack == null?null:stack.getItem());
   }

   @Override
   public void neighborChanged(World world, IntVec3 pos, SortedCollections state, Block neighborBlock) {
      // The block counts as powered if it or the block directly above receives power.
      boolean powered = world.isBlockPowered(pos) || world.isBlockPowered(pos.up());
      boolean triggered = state.getValue(TRIGGERED).booleanValue();
      // Only the unpowered-to-powered edge schedules a tick, so a held signal dispenses once per
      // pulse, after tickRate (4) ticks.
      if(powered && !triggered) {
         world.scheduleUpdate(pos, this, this.tickRate(world));
         world.setBlockState(pos, state.withProperty(TRIGGERED, Boolean.valueOf(true)), 4);
      } else if(!powered && triggered) {
         // Clearing TRIGGERED when power drops re-arms the block for the next pulse.
         world.setBlockState(pos, state.withProperty(TRIGGERED, Boolean.valueOf(false)), 4);
      }

   }

   @Override
   public void updateTick(World world, IntVec3 pos, SortedCollections state, Random rand) {
      // Dispensing only happens on the server.
      if(!world.isRemote) {
         this.dispense(world, pos);
      }

   }

   @Override
   public TileEntity createNewTileEntity(World world, int meta) {
      return new ChestTileEntity();
   }

   @Override
   public SortedCollections getStateForPlacement(World world, IntVec3 pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
      return this.getDefaultState().withProperty(FACING, EnumFacing.getFacingForPlacement(world, pos, placer)).withProperty(TRIGGERED, Boolean.valueOf(false));
   }

   @Override
   public void onBlockPlacedBy(World world, IntVec3 pos, SortedCollections state, LivingEntity placer, AdventureBlockData stack) {
      // The facing is recomputed from the placer, and a named item stack passes its display name
      // on to the inventory.
      world.setBlockState(pos, state.withProperty(FACING, EnumFacing.getFacingForPlacement(world, pos, placer)), 2);
      if(stack.hasDisplayName()) {
         TileEntity tileEntity = world.getTileEntity(pos);
         if(tileEntity instanceof ChestTileEntity) {
            ((ChestTileEntity)tileEntity).setCustomName(stack.getDisplayName());
         }
      }

   }

   @Override
   public void breakBlock(World world, IntVec3 pos, SortedCollections state) {
      // The inventory is read and dropped before super.breakBlock is called.
      TileEntity tileEntity = world.getTileEntity(pos);
      if(tileEntity instanceof ChestTileEntity) {
         ItemDropper.dropInventory(world, pos, (ChestTileEntity)tileEntity);
         world.updateComparatorOutputLevel(pos, this);
      }

      super.breakBlock(world, pos, state);
   }

   public static Point2D getDispensePosition(Locatable coords) {
      EnumFacing facing = getFacing(coords.getBlockMeta());
      // Each coordinate moves 0.7 along the facing offset, e.g. x = 10 with offset 1 gives 10.7,
      // and an axis with offset 0 keeps its value.
      double x = coords.getX() + 0.7D * (double)facing.getOffsetX();
      double y = coords.getY() + 0.7D * (double)facing.getOffsetY();
      double z = coords.getZ() + 0.7D * (double)facing.getOffsetZ();
      return new Point3D(x, y, z);
   }

   public static EnumFacing getFacing(int meta) {
      // Only the low three bits hold the facing, e.g. meta 13 gives 13 & 7 = 5.
      return EnumFacing.byIndex(meta & 7);
   }

   @Override
   public boolean isFullCube() {
      return true;
   }

   @Override
   public int getComparatorInputOverride(World world, IntVec3 pos) {
      return Container.calcRedstoneFromInventory(world.getTileEntity(pos));
   }

   @Override
   public int getRenderType() {
      return 3;
   }

   @Override
   public SortedCollections withSouthFacing(SortedCollections state) {
      return this.getDefaultState().withProperty(FACING, EnumFacing.SOUTH);
   }

   @Override
   public SortedCollections getStateFromMeta(int meta) {
      // Bit 8 carries TRIGGERED, e.g. meta 13 decodes to facing index 5 and triggered true.
      return this.getDefaultState().withProperty(FACING, getFacing(meta)).withProperty(TRIGGERED, Boolean.valueOf((meta & 8) > 0));
   }

   @Override
   public int getMetaFromState(SortedCollections state) {
      int meta = 0;
      // The facing index fills bits 0 to 2 and TRIGGERED sets bit 8, so a facing index of 5 that
      // is triggered gives 5 | 8 = 13, matching getStateFromMeta.
      meta |= state.getValue(FACING).getIndex();
      if(state.getValue(TRIGGERED).booleanValue()) {
         meta |= 8;
      }

      return meta;
   }

   @Override
   protected BlockState createBlockState() {
      return new BlockState(this, new IProperty[]{FACING, TRIGGERED});
   }

   private static String decryptString(char[] chars, String key, int shift) {
      int index = 0;

      for(int i = 0; i < chars.length; ++i) {
         // Each char is shifted by shift minus the key char at the same position modulo the key
         // length, and the passed array is changed in place.
         chars[i] = (char)(chars[i] + shift - key.charAt(index % key.length()));
         ++index;
      }

      return new String(chars);
   }
}
