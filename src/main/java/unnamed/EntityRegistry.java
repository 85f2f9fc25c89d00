/*
 * Keeps a static two-way registry between entity classes, string names and integer ids, and builds
 * entity instances from any of these keys. The static initializer fills five lookup maps through
 * registerEntity, and registerSpawnEgg also records egg colours in eggInfos. The create methods
 * resolve a class, then call its public constructor taking a World by reflection, returning null
 * when that fails. Lookups that miss return null, 0 or 90 depending on the method, so callers must
 * check for those.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityRegistry {
   private static final Logger logger = LogManager.getLogger();
   /**
    * The five maps below are written together only by registerEntity, so each name, class and id
    * stays linked across all of them.
    */
   private static final Map<String, Class<? extends Entity>> nameToClass = Maps.<String, Class<? extends Entity>>newHashMap();
   private static final Map<Class<? extends Entity>, String> classToName = Maps.<Class<? extends Entity>, String>newHashMap();
   private static final Map<Integer, Class<? extends Entity>> idToClass = Maps.<Integer, Class<? extends Entity>>newHashMap();
   private static final Map<Class<? extends Entity>, Integer> classToId = Maps.<Class<? extends Entity>, Integer>newHashMap();
   private static final Map<String, Integer> nameToId = Maps.<String, Integer>newHashMap();
   /**
    * Keyed by entity id; the linked map keeps the order of the registerSpawnEgg calls in the
    * static block when iterated.
    */
   public static final Map<Integer, EggInfo> eggInfos = Maps.newLinkedHashMap();

   /**
    * Checks run before any put, so a rejected call leaves every map unchanged. Id 0 is refused
    * because getEntityId uses 0 to mean an unregistered class. The class itself is not checked for
    * duplicates, so registering one class twice would make the last call win in classToName and
    * classToId.
    */
   private static void registerEntity(Class<? extends Entity> entityClass, String entityName, int id) {
      if (nameToClass.containsKey(entityName)) {
         throw new IllegalArgumentException(decrypt(new char[]{},"", 153) + entityName);
      } else if (idToClass.containsKey(id)) {
         throw new IllegalArgumentException(decrypt(new char[]{},"", 153) + id);
      } else if (id == 0) {
         throw new IllegalArgumentException(decrypt(new char[]{},"", 125) + id);
      } else if (entityClass == null) {
         throw new IllegalArgumentException(decrypt(new char[]{},"", 193) + id);
      } else {
         nameToClass.put(entityName, entityClass);
         classToName.put(entityClass, entityName);
         idToClass.put(id, entityClass);
         classToId.put(entityClass, id);
         nameToId.put(entityName, id);
      }
   }

   private static void registerSpawnEgg(Class<? extends Entity> entityClass, String entityName, int entityID, int baseColor, int spotColor) {
      // Registering first means a duplicate name or id throws before any egg entry is stored.
      registerEntity(entityClass, entityName, entityID);
      eggInfos.put(entityID, new EggInfo(entityID, baseColor, spotColor));
   }

   /**
    * The class must have a public constructor taking a World; a missing constructor, an abstract
    * class or a throwing constructor is caught, printed and yields null. An unknown name yields
    * null silently.
    */
   public static Entity createEntityByName(String entityName, World worldIn) {
      Entity entity = null;

      try {
         Class<? extends Entity> oclass = nameToClass.get(entityName);

         if (oclass != null) {
            entity = oclass.getConstructor(World.class).newInstance(worldIn);
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      return entity;
   }

   /**
    * The passed compound is changed in place by the rewrite below. readFromNBT runs only when
    * construction succeeded, and exceptions from it are not caught here.
    */
   public static Entity createEntityFromNbt(CompoundTag nbt, World worldIn) {
      Entity entity = null;

      // A generic id is replaced by the name of the minecart type stored under a second key, which is then dropped
      if (decrypt(new char[]{},"", 192).equals(nbt.getString(decrypt(new char[]{},"", 134)))) {
         // The stored int is mapped through MinecartType.byId to a type name, which matches the
         // names registered for the minecart classes in the static block.
         nbt.setString(decrypt(new char[]{},"", 134), EntityMinecart.MinecartType.byId(nbt.getInt(decrypt(new char[]{},"", 159))).getName());
         // Removing the key after reading it leaves the compound holding only the rewritten id.
         nbt.remove(decrypt(new char[]{},"", 159));
      }

      try {
         // This reads the id again so that it sees any rewrite made just above.
         Class<? extends Entity> oclass = nameToClass.get(nbt.getString(decrypt(new char[]{},"", 134)));

         if (oclass != null) {
            entity = oclass.getConstructor(World.class).newInstance(worldIn);
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      if (entity != null) {
         entity.readFromNBT(nbt);
      } else {
         // Covers both an unknown id and a failed construction, since both leave entity null.
         logger.warn(decrypt(new char[]{},"", 175) + nbt.getString(decrypt(new char[]{},"", 134)));
      }

      return entity;
   }

   public static Entity createEntityById(int entityID, World worldIn) {
      Entity entity = null;

      try {
         Class<? extends Entity> oclass = getClassById(entityID);

         if (oclass != null) {
            entity = oclass.getConstructor(World.class).newInstance(worldIn);
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      // Warns for an unregistered id as well as for a failed construction.
      if (entity == null) {
         logger.warn(decrypt(new char[]{},"", 175) + entityID);
      }

      return entity;
   }

   public static int getEntityId(Entity entityIn) {
      // Looks up the exact runtime class, so a subclass that was not registered itself gets 0
      // rather than its parent's id.
      Integer integer = classToId.get(entityIn.getClass());
      return integer == null ? 0 : integer.intValue();
   }

   public static Class<? extends Entity> getClassById(int entityID) {
      return idToClass.get(entityID);
   }

   public static String getEntityName(Entity entityIn) {
      return classToName.get(entityIn.getClass());
   }

   public static int getIdFromName(String entityName) {
      Integer integer = nameToId.get(entityName);
      // An unknown name falls back to 90, the id the static block gives EntityPig, not to a
      // missing-value marker.
      return integer == null ? 90 : integer.intValue();
   }

   public static String getEntityNameById(int entityID) {
      // For an unknown id the class is null, and HashMap.get(null) returns null rather than
      // throwing.
      return classToName.get(getClassById(entityID));
   }

   /**
    * Calling this empty method forces the class to initialize, which runs the static block once.
    */
   public static void init() {
   }

   public static List<String> getEntityNames() {
      // HashMap key order is unspecified, so the returned list has no stable order apart from its
      // last entry.
      Set<String> set = nameToClass.keySet();
      List<String> list = Lists.<String>newArrayList();

      for (String s : set) {
         Class<? extends Entity> oclass = nameToClass.get(s);

         // skip abstract classes
         if ((oclass.getModifiers() & 1024) != 1024) {
            list.add(s);
         }
      }

      // Added after the loop, so this name is always last, even if it is also a registered key.
      list.add(decrypt(new char[]{},"", 193));
      return list;
   }

   /**
    * entityName must be non-null because equals is called on it. The fallbacks below apply only
    * when the class has no registered name.
    */
   public static boolean entityNameMatches(Entity entityIn, String entityName) {
      String s = getEntityName(entityIn);

      if (s == null && entityIn instanceof EntityPlayer) {
         s = decrypt(new char[]{},"", 202);
      } else if (s == null && entityIn instanceof EntityCountdownSpawner) {
         s = decrypt(new char[]{},"", 193);
      }

      return entityName.equals(s);
   }

   public static boolean isValidEntityName(String entityName) {
      if (decrypt(new char[]{},"", 202).equals(entityName)) {
         return true;
      } else {
         // Rebuilds the whole name list on each call, so each check costs a full pass over the
         // registry.
         return !getEntityNames().contains(entityName) ? false : true;
      }
   }

   // Shifts each char by the offset minus the matching char of the repeating key
   private static String decrypt(char[] chars, String key, int offset) {
      // The shifted chars are written back into the caller's array before the String is built from
      // it.
      int keyIndex = 0;
      for (int pos = 0; pos < chars.length; pos++) {
         chars[pos] = (char) (chars[pos] + offset - key.charAt(keyIndex % key.length()));
         keyIndex++;
      }
      return new String(chars);
   }

   /**
    * Colour and statistic data for one spawn egg, created only by registerSpawnEgg.
    */
   public static class EggInfo {
      public final int entityId;
      public final int primaryColor;
      public final int secondaryColor;
      public final Statistic spawnedStat;
      public final Statistic killedStat;

      public EggInfo(int id, int baseColor, int spotColor) {
         this.entityId = id;
         this.primaryColor = baseColor;
         this.secondaryColor = spotColor;
         // All three int fields are assigned before this reaches Items2, so the stat factories see
         // a complete id and colours even though construction is not finished.
         this.spawnedStat = Items2.createSpawnStat(this);
         this.killedStat = Items2.createKillStat(this);
      }
   }

   static {
      // Any duplicate name or id here throws from registerEntity during class initialization,
      // which fails loading of the whole class.
      registerEntity(EntityItem.class, decrypt(new char[]{},"", 206), 1);
      registerEntity(UninteractableVehicle.class, decrypt(new char[]{},"", 159), 2);
      registerEntity(ThrownEgg.class, decrypt(new char[]{},"", 123), 7);
      registerEntity(LeashKnotEntity.class, decrypt(new char[]{},"", 233), 8);
      registerEntity(EntityPainting.class, decrypt(new char[]{},"", 159), 9);
      registerEntity(EntityArrow.class, decrypt(new char[]{},"", 152), 10);
      registerEntity(ThrownEgg2.class, decrypt(new char[]{},"", 190), 11);
      registerEntity(ExplosiveFireball.class, decrypt(new char[]{},"", 196), 12);
      registerEntity(ThrownSnowball.class, decrypt(new char[]{},"", 208), 13);
      registerEntity(TeleportingProjectile.class, decrypt(new char[]{},"", 171), 14);
      registerEntity(EntityEnderEye.class, decrypt(new char[]{},"", 163), 15);
      registerEntity(EntityPotion.class, decrypt(new char[]{},"", 200), 16);
      registerEntity(ExpBottleProjectile.class, decrypt(new char[]{},"", 171), 17);
      registerEntity(ItemFrame.class, decrypt(new char[]{},"", 233), 18);
      registerEntity(ThrownPotion.class, decrypt(new char[]{},"", 166), 19);
      registerEntity(PrimedTnt.class, decrypt(new char[]{},"", 204), 20);
      registerEntity(EntityFallingBlock.class, decrypt(new char[]{},"", 153), 21);
      registerEntity(FishHook.class, decrypt(new char[]{},"", 229), 22);
      registerEntity(ArmorStand.class, decrypt(new char[]{},"", 146), 30);
      registerEntity(EntityBoat.class, decrypt(new char[]{},"", 151), 41);
      // Minecart entries take their names from MinecartType, which keeps them in step with the NBT
      // rewrite in createEntityFromNbt.
      registerEntity(PoweredMinecart.class, EntityMinecart.MinecartType.RIDEABLE.getName(), 42);
      registerEntity(ChestMinecart.class, EntityMinecart.MinecartType.CHEST.getName(), 43);
      registerEntity(FurnaceMinecart.class, EntityMinecart.MinecartType.FURNACE.getName(), 44);
      registerEntity(FusedExplosiveEntity.class, EntityMinecart.MinecartType.TNT.getName(), 45);
      registerEntity(MinecartHopper.class, EntityMinecart.MinecartType.HOPPER.getName(), 46);
      registerEntity(MinecartSpawner.class, EntityMinecart.MinecartType.SPAWNER.getName(), 47);
      registerEntity(MinecartCommandBlock.class, EntityMinecart.MinecartType.COMMAND_BLOCK.getName(), 40);
      registerEntity(EntityLiving.class, decrypt(new char[]{},"", 159), 48);
      registerEntity(AbstractHostileMob.class, decrypt(new char[]{},"", 212), 49);
      // Entries made with registerSpawnEgg also get an EggInfo, in this call order; the two ints
      // are the base and spot colours.
      registerSpawnEgg(ExplosiveMob.class, decrypt(new char[]{},"", 170), 50, 894731, 0);
      registerSpawnEgg(EntitySkeleton.class, decrypt(new char[]{},"", 127), 51, 12698049, 4802889);
      registerSpawnEgg(FriendlyCreature.class, decrypt(new char[]{},"", 185), 52, 3419431, 11013646);
      registerEntity(GiantSlime.class, decrypt(new char[]{},"", 201), 53);
      registerSpawnEgg(Zombie.class, decrypt(new char[]{},"", 195), 54, 44975, 7969893);
      registerSpawnEgg(Slime.class, decrypt(new char[]{},"", 160), 55, 5349438, 8306542);
      registerSpawnEgg(FireballShooterEntity.class, decrypt(new char[]{},"", 228), 56, 16382457, 12369084);
      registerSpawnEgg(SummonedMob.class, decrypt(new char[]{},"", 151), 57, 15373203, 5009705);
      registerSpawnEgg(TeleportingBlockCarrier.class, decrypt(new char[]{},"", 239), 58, 1447446, 0);
      registerSpawnEgg(CaveSpider.class, decrypt(new char[]{},"", 121), 59, 803406, 11013646);
      registerSpawnEgg(BurrowingMonster.class, decrypt(new char[]{},"", 210), 60, 7237230, 3158064);
      registerSpawnEgg(EntityBlaze.class, decrypt(new char[]{},"", 199), 61, 16167425, 16775294);
      registerSpawnEgg(SplittingSlime.class, decrypt(new char[]{},"", 228), 62, 3407872, 16579584);
      registerEntity(DragonEntity.class, decrypt(new char[]{},"", 204), 63);
      registerEntity(WitherBoss.class, decrypt(new char[]{},"", 191), 64);
      registerSpawnEgg(EntityBat.class, decrypt(new char[]{},"", 208), 65, 4996656, 986895);
      registerSpawnEgg(PotionThrowingMob.class, decrypt(new char[]{},"", 173), 66, 3407872, 5349438);
      registerSpawnEgg(SpiritWisp.class, decrypt(new char[]{},"", 239), 67, 1447446, 7237230);
      registerSpawnEgg(EntityIronGolem.class, decrypt(new char[]{},"", 188), 68, 5931634, 15826224);
      registerSpawnEgg(EntityPig.class, decrypt(new char[]{},"", 190), 90, 15771042, 14377823);
      registerSpawnEgg(Sheep.class, decrypt(new char[]{},"", 196), 91, 15198183, 16758197);
      registerSpawnEgg(MushroomCowEntity.class, decrypt(new char[]{},"", 141), 92, 4470310, 10592673);
      registerSpawnEgg(Chicken.class, decrypt(new char[]{},"", 152), 93, 10592673, 16711680);
      registerSpawnEgg(LivingEntity2.class, decrypt(new char[]{},"", 177), 94, 2243405, 7375001);
      registerSpawnEgg(TamableWolf.class, decrypt(new char[]{},"", 210), 95, 14144467, 13545366);
      registerSpawnEgg(EntityMob.class, decrypt(new char[]{},"", 138), 96, 10489616, 12040119);
      registerEntity(SnowGolem.class, decrypt(new char[]{},"", 186), 97);
      registerSpawnEgg(EntityOcelot.class, decrypt(new char[]{},"", 175), 98, 15720061, 5653556);
      registerEntity(VillagerGolem.class, decrypt(new char[]{},"", 186), 99);
      registerSpawnEgg(HorseEntity.class, decrypt(new char[]{},"", 135), 100, 12623485, 15656192);
      registerSpawnEgg(Rabbit.class, decrypt(new char[]{},"", 239), 101, 10051392, 7555121);
      registerSpawnEgg(Villager.class, decrypt(new char[]{},"", 232), 120, 5651507, 12422002);
      // Ids need not be contiguous; lookups go through maps, so gaps such as those between 68 and
      // 90 cost nothing.
      registerEntity(TargetDummyEntity.class, decrypt(new char[]{},"", 181), 200);
   }
}
