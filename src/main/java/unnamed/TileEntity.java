/*
 * Base type for objects bound to a block position in a World, plus a static registry mapping
 * string ids to subclasses in both directions. writeToNBT stores the registered id and the x, y
 * and z of pos, and create reads that id back, instantiates the matching class by reflection and
 * passes the tag to readFromNBT. Block and metadata lookups are cached in fields: markDirty
 * refreshes them and clearCache drops them, and both lookups need world set first.
 * addInfoToCrashReport attaches id, class and block details as Callable entries.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class TileEntity {
   private static final Logger logger = LogManager.getLogger();
   /**
    * idToClass and classToId are kept in step by addMapping only, so every registered id maps back
    * to its class.
    */
   private static Map<String, Class<? extends TileEntity>> idToClass = Maps.<String, Class<? extends TileEntity>>newHashMap();
   private static Map<Class<? extends TileEntity>, String> classToId = Maps.<Class<? extends TileEntity>, String>newHashMap();
   protected World world;
   protected IntVec3 pos = IntVec3.ZERO;
   protected boolean invalid;
   /**
    * Holds the block metadata read through getMetaFromState; -1 marks it as not yet computed.
    */
   private int cachedLightOpacity = -1;
   protected Block cachedBlock;

   private static void addMapping(Class<? extends TileEntity> cl, String id) {
      // Only ids are checked for repeats; registering the same class under a second id replaces
      // its entry in classToId while both ids stay in idToClass.
      if (idToClass.containsKey(id)) {
         throw new IllegalArgumentException(new StringBuilder(decode(new char[]{}, "", 237)).append(id).toString());
      } else {
         idToClass.put(id, cl);
         classToId.put(cl, id);
      }
   }

   public World getWorld() {
      return this.world;
   }

   public void setWorld(World worldIn) {
      this.world = worldIn;
   }

   public boolean hasWorld() {
      if (this.world != null) {
         return true;
      } else {
         return false;
      }
   }

   public void readFromNBT(CompoundTag compound) {
      this.pos = new IntVec3(compound.getInt(decode(new char[]{}, "", 164)), compound.getInt(decode(new char[]{}, "", 173)),
            compound.getInt(decode(new char[]{}, "", 209)));
   }

   public void writeToNBT(CompoundTag compound) {
      // The id is looked up by the runtime class, so a subclass that was never registered fails
      // here with a RuntimeException.
      String s = classToId.get(this.getClass());

      if (s == null) {
         throw new RuntimeException(
               this.getClass() + decode(new char[]{}, "", 215));
      } else {
         compound.setString(decode(new char[]{}, "", 210), s);
         compound.setInt(decode(new char[]{}, "", 164), this.pos.getX());
         compound.setInt(decode(new char[]{}, "", 173), this.pos.getY());
         compound.setInt(decode(new char[]{}, "", 209), this.pos.getZ());
      }
   }

   public static TileEntity create(CompoundTag nbt) {
      TileEntity entity = null;

      try {
         // A missing or unknown id gives a null class and falls through to the warning below.
         // newInstance needs an accessible no-argument constructor, and any exception it throws is
         // printed and also leaves entity null.
         Class<? extends TileEntity> clazz = idToClass.get(nbt.getString(decode(new char[]{}, "", 210)));

         if (clazz != null) {
            entity = clazz.newInstance();
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      if (entity != null) {
         // The freshly built object gets the same tag, so the coordinates written by writeToNBT
         // are restored into pos.
         entity.readFromNBT(nbt);
      } else {
         logger.warn(new StringBuilder(decode(new char[]{}, "", 162)).append(nbt.getString(decode(new char[]{}, "", 210))).toString());
      }

      // Callers must handle null for unknown ids or failed construction.
      return entity;
   }

   public int getBlockMetadata() {
      // The first call asks the world and caches the result. world must be set or this throws a
      // NullPointerException, and later calls return the cached value until clearCache or
      // markDirty.
      if (this.cachedLightOpacity == -1) {
         SortedCollections iblockstate = this.world.getBlockState(this.pos);
         this.cachedLightOpacity = iblockstate.getBlock().getMetaFromState(iblockstate);
      }

      return this.cachedLightOpacity;
   }

   /**
    * Does nothing without a world. Otherwise it re-reads the metadata cache, marks the chunk
    * dirty, and notifies neighbours unless the cached block is Constants.AIR.
    */
   public void markDirty() {
      if (this.world != null) {
         SortedCollections iblockstate = this.world.getBlockState(this.pos);
         this.cachedLightOpacity = iblockstate.getBlock().getMetaFromState(iblockstate);
         this.world.markChunkDirty(this.pos, this);

         if (this.getBlock() != Constants.AIR) {
            this.world.notifyNeighborsOfStateChange(this.pos, this.getBlock());
         }
      }
   }

   /**
    * Measured from the block centre: pos (1, 2, 3) against point (0.5, 2.5, 3.5) gives 1² + 0² +
    * 0² = 1.
    */
   public double getDistanceSq(double x, double y, double z) {
      double d0 = this.pos.getX() + 0.5D - x;
      double d1 = this.pos.getY() + 0.5D - y;
      double d2 = this.pos.getZ() + 0.5D - z;
      return d0 * d0 + d1 * d1 + d2 * d2;
   }

   public double getMaxRenderDistanceSquared() {
      // 4096 is 64 squared, meaning a range of 64 blocks compared against getDistanceSq.
      return 4096.0D;
   }

   public IntVec3 getPos() {
      return this.pos;
   }

   public Block getBlock() {
      // Like the metadata cache, this needs world to be set and stays fixed until clearCache runs.
      if (this.cachedBlock == null) {
         this.cachedBlock = this.world.getBlockState(this.pos).getBlock();
      }

      return this.cachedBlock;
   }

   public PacketSerializer getDescriptionPacket() {
      return null;
   }

   public boolean isInvalid() {
      return this.invalid;
   }

   public void invalidate() {
      this.invalid = true;
   }

   public void validate() {
      this.invalid = false;
   }

   public boolean receiveClientEvent(int id, int type) {
      return false;
   }

   /**
    * Resetting both caches forces the next getBlock and getBlockMetadata to query the world again,
    * for example after the block at pos changes.
    */
   public void clearCache() {
      this.cachedBlock = null;
      this.cachedLightOpacity = -1;
   }

   public void addInfoToCrashReport(CrashReportCategory reportCategory) {
      reportCategory.addDetail(decode(new char[]{}, "", 220),
            new Callable<String>() {
               @Override
               public String call() throws Exception {
                  // String.valueOf turns an unregistered class's null id into the text "null"
                  // instead of throwing.
                  return new StringBuilder(String.valueOf((String) TileEntity.classToId.get(TileEntity.this.getClass())))
                        .append(decodeNameString(new char[]{}, "", 209))
                        .append(TileEntity.this.getClass().getCanonicalName()).toString();
               }

               private String decodeNameString(char[] cs, String s, int i) {
                  int keyIndex = 0;
                  for (int index = 0; index < cs.length; index++) {
                     // Uses the same per-character shift as the static decode.
                     cs[index] = (char) (cs[index] + i - s.charAt(keyIndex % s.length()));
                     keyIndex++;
                  }
                  return new String(cs);
               }
            });

      // Block details need world and pos to read the current block state, so without a world only
      // the class entry is added.
      if (this.world != null) {
         CrashReportCategory.addBlockInfo(reportCategory, this.pos, this.getBlock(), this.getBlockMetadata());
         reportCategory.addDetail(decode(new char[]{}, "", 194),
               new Callable<String>() {
                  @Override
                  public String call() throws Exception {
                     // The id is taken from the live block state, not from cachedBlock, so it
                     // shows what is really at pos.
                     int i = Block.getIdFromBlock(TileEntity.this.world.getBlockState(TileEntity.this.pos).getBlock());

                     try {
                        return String.format(decodeIdString(new char[]{}, "", 123), Integer.valueOf(i),
                              Block.getBlockById(i).getLocalizedName(),
                              Block.getBlockById(i).getClass().getCanonicalName());
                     } catch (Throwable throwable) {
                        // If the id has no block, or the name lookup or formatting throws, the raw
                        // numeric id is reported alone.
                        return new StringBuilder(decodeIdString(new char[]{}, "", 209)).append(i).toString();
                     }
                  }

                  private String decodeIdString(char[] cs, String s, int i) {
                     int keyIndex = 0;
                     for (int index = 0; index < cs.length; index++) {
                        cs[index] = (char) (cs[index] + i - s.charAt(keyIndex % s.length()));
                        keyIndex++;
                     }
                     return new String(cs);
                  }
               });
         reportCategory.addDetail(decode(new char[]{}, "", 156),
               new Callable<String>() {
                  @Override
                  public String call() throws Exception {
                     SortedCollections iblockstate = TileEntity.this.world.getBlockState(TileEntity.this.pos);
                     int i = iblockstate.getBlock().getMetaFromState(iblockstate);

                     // Negative metadata skips the binary form. Otherwise the value is also shown
                     // in binary, e.g. 5 becomes "101" before padding and replacement.
                     if (i < 0) {
                        return new StringBuilder(decodeDataString(new char[]{}, "", 168)).append(i)
                              .append(decodeDataString(new char[]{}, "", 158)).toString();
                     } else {
                        String s = String.format(decodeDataString(new char[]{}, "", 167), Integer.toBinaryString(i))
                              .replace(decodeDataString(new char[]{}, "", 186), decodeDataString(new char[]{}, "", 209));
                        return String.format(decodeDataString(new char[]{}, "", 200), Integer.valueOf(i), s);
                     }
                  }

                  private String decodeDataString(char[] cs, String s, int i) {
                     int keyIndex = 0;
                     for (int index = 0; index < cs.length; index++) {
                        cs[index] = (char) (cs[index] + i - s.charAt(keyIndex % s.length()));
                        keyIndex++;
                     }
                     return new String(cs);
                  }
               });
      }
   }

   public void setPos(IntVec3 posIn) {
      this.pos = posIn;
   }

   public boolean shouldRefresh() {
      return false;
   }

   // Shifts each character by the given offset minus the matching key character.
   private static String decode(char[] cs, String s, int i) {
      // keyIndex modulo the key length reuses the key from its start when the array is longer; the
      // array is changed in place before being wrapped in a new String.
      int keyIndex = 0;
      for (int index = 0; index < cs.length; index++) {
         cs[index] = (char) (cs[index] + i - s.charAt(keyIndex % s.length()));
         keyIndex++;
      }
      return new String(cs);
   }

   static {
      // Runs once at class initialization. Because addMapping throws on a repeated id, any clash
      // here would make class initialization itself fail.
      addMapping(TileEntityFurnace.class, decode(new char[]{}, "", 208));
      addMapping(TileEntityChest.class, decode(new char[]{}, "", 140));
      addMapping(PoweredTileEntity.class, decode(new char[]{}, "", 140));
      addMapping(TileEntityHolder.HeldTileEntity.class, decode(new char[]{}, "", 143));
      addMapping(BlockEntityMapping.class, decode(new char[]{}, "", 195));
      addMapping(ChestTileEntity.class, decode(new char[]{}, "", 156));
      addMapping(NamedThing.class, decode(new char[]{}, "", 188));
      addMapping(SignEntity.class, decode(new char[]{}, "", 225));
      addMapping(BasicTileEntity.class, decode(new char[]{}, "", 142));
      addMapping(CyclingStateTileEntity.class, decode(new char[]{}, "", 180));
      addMapping(TileEntityExtra.class, decode(new char[]{}, "", 190));
      addMapping(SmeltingFurnace.class, decode(new char[]{}, "", 151));
      addMapping(WatcherEntity.class, decode(new char[]{}, "", 149));
      addMapping(EmptyVariant.class, decode(new char[]{}, "", 141));
      addMapping(CommandBlock.class, decode(new char[]{}, "", 209));
      addMapping(BeaconEntity.class, decode(new char[]{}, "", 139));
      addMapping(TileEntitySkull.class, decode(new char[]{}, "", 171));
      addMapping(Ticker.class, decode(new char[]{}, "", 157));
      addMapping(HopperBlockEntity.class, decode(new char[]{}, "", 214));
      addMapping(Counter.class, decode(new char[]{}, "", 202));
      addMapping(PotionItem.class, decode(new char[]{}, "", 187));
   }
}
