// Stand-in for the game's world (engine class not in this program): its entities, players and time, and blocks by position kept in chunks made on first use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class World implements WorldSource {
    public final List<Entity> loadedEntityList = new ArrayList<Entity>();
    public final List<EntityPlayer> playerEntities = new ArrayList<EntityPlayer>();
    /** Times the sections of work done for the world (entity sight checks and the like). */
    public final Profiler profiler = new Profiler();
    private long worldTime;
    /** The time of day in ticks; a day is 24000 ticks. */
    private long dayTime;
    private final LongHashMap chunkMap = new LongHashMap();

    public void spawnEntityInWorld(Entity entity) {
        this.loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer) {
            this.playerEntities.add((EntityPlayer) entity);
        }
    }

    public void tick() {
        ++this.worldTime;
        ++this.dayTime;
        this.tickPendingUpdates();
        for (Entity entity : new ArrayList<Entity>(this.loadedEntityList)) {
            entity.onUpdate();
        }
        this.sendQueuedBlockEvents();
    }

    public long getWorldTime() {
        return this.worldTime;
    }

    /** The loaded entity with that id, or null when none has it. */
    public Entity getEntityById(int id) {
        for (Entity entity : this.loadedEntityList) {
            if (entity.getEntityId() == id) {
                return entity;
            }
        }
        return null;
    }

    public Chunk getChunkFromChunkCoords(int chunkX, int chunkZ) {
        long key = (long) chunkX & 4294967295L | ((long) chunkZ & 4294967295L) << 32;
        Chunk chunk = (Chunk) this.chunkMap.get(key);
        if (chunk == null) {
            chunk = this.createChunk(chunkX, chunkZ);
            this.chunkMap.put(key, chunk);
        }
        return chunk;
    }

    /** The chunks of a world that is not saved, held as they are loaded: the client's chunk cache. */
    private ChunkProviderCache chunkCache;

    private ChunkProviderCache chunkCache() {
        if (this.chunkCache == null) {
            this.chunkCache = new ChunkProviderCache(this);
        }
        return this.chunkCache;
    }

    /** A chunk for a place not visited before: an empty one loaded into the chunk cache. */
    protected Chunk createChunk(int chunkX, int chunkZ) {
        return this.chunkCache().loadChunk(chunkX, chunkZ);
    }

    public Chunk getChunkFromBlockCoords(IntVec3 pos) {
        return this.getChunkFromChunkCoords(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public SortedCollections getBlockState(IntVec3 pos) {
        return this.getChunkFromBlockCoords(pos).getBlockState(pos);
    }

    public boolean setBlockState(IntVec3 pos, SortedCollections state) {
        return this.setBlockState(pos, state, 3);
    }

    /** Flag 1 tells the neighbours of the change; gives false outside the height or when nothing changed. */
    public boolean setBlockState(IntVec3 pos, SortedCollections state, int flags) {
        if (pos.getY() < 0 || pos.getY() >= 256) {
            return false;
        }
        SortedCollections old = this.getChunkFromBlockCoords(pos).setBlockState(pos, state);
        if (old == null) {
            return false;
        }
        if (old.getBlock() != state.getBlock()) {
            old.getBlock().breakBlock(this, pos, old);
            state.getBlock().onBlockAdded(this, pos, state);
        }
        // Flag 2 is ignored in this stub; in the game it also sends the change to the world's
        // listeners.
        if ((flags & 1) != 0) {
            this.notifyNeighborsOfStateChange(pos, state.getBlock());
        }
        return true;
    }

    public boolean setBlockToAir(IntVec3 pos) {
        return this.setBlockState(pos, Constants.AIR.getDefaultState(), 3);
    }

    public boolean isAirBlock(IntVec3 pos) {
        return this.getBlockState(pos).getBlock() == Constants.AIR;
    }

    public void notifyNeighborsOfStateChange(IntVec3 pos, Block blockType) {
        for (EnumFacing facing : EnumFacing.VALUES) {
            IntVec3 neighbor = pos.offset(facing);
            SortedCollections state = this.getBlockState(neighbor);
            state.getBlock().neighborChanged(this, neighbor, state, blockType);
        }
    }

    /** Where falling rain stops in the column at pos: above its highest block. */
    public IntVec3 getPrecipitationHeight(IntVec3 pos) {
        return this.getHeight(pos);
    }

    /** The chunk provider a server world keeps; a plain world has its chunk cache. */
    public ChunkProvider2 getChunkProvider() {
        return this.chunkCache();
    }

    /** A plain world is not saved: its save handler keeps no files. */
    private final ResourceCache saveHandler = new FileChunkStorage();

    public ResourceCache getSaveHandler() {
        return this.saveHandler;
    }

    /** The light of the column at x, z changed between the two heights (water let through another amount): its chunk's sky light is worked out again. */
    public void updateWaterLight(int x, int z, int yFrom, int yTo) {
        this.getChunkFromBlockCoords(new IntVec3(x, 0, z)).generateSkylightMap();
    }

    /** The place above the highest block of the column at pos. */
    public IntVec3 getHeight(IntVec3 pos) {
        return new IntVec3(pos.getX(), this.getChunkFromBlockCoords(pos).getHeightValue(pos.getX() & 15, pos.getZ() & 15), pos.getZ());
    }

    public WorldProvider provider;
    public boolean isRemote;
    protected WorldData worldInfo = new WorldData(new CompoundTag());
    private final List<SoundPlayer> worldAccesses = new ArrayList<SoundPlayer>();
    private boolean spawnHostileMobs = true;
    private boolean spawnPeacefulMobs = true;

    public WorldData getWorldInfo() {
        return this.worldInfo;
    }

    public long getSeed() {
        return this.worldInfo.getSeed();
    }

    public Difficulty getDifficulty() {
        return this.worldInfo.getDifficulty();
    }

    public GameRules getGameRules() {
        return this.worldInfo.getGameRules();
    }

    public void setAllowedSpawnTypes(boolean hostile, boolean peaceful) {
        this.spawnHostileMobs = hostile;
        this.spawnPeacefulMobs = peaceful;
    }

    public boolean isSpawnHostileMobs() {
        return this.spawnHostileMobs;
    }

    public boolean isSpawnPeacefulMobs() {
        return this.spawnPeacefulMobs;
    }

    public void addWorldAccess(SoundPlayer worldAccess) {
        this.worldAccesses.add(worldAccess);
    }

    public void notifyBlockUpdate(IntVec3 pos) {
        for (SoundPlayer worldAccess : this.worldAccesses) {
            worldAccess.notifyBlockUpdate(pos);
        }
    }

    public int getSeaLevel() {
        return 63;
    }

    /** The block of the column at pos that has air above it, starting from the sea level. */
    public Block getTopBlock(IntVec3 pos) {
        IntVec3 top = new IntVec3(pos.getX(), this.getSeaLevel(), pos.getZ());
        while (top.getY() < 255 && !this.isAirBlock(top.up())) {
            top = top.up();
        }
        return this.getBlockState(top).getBlock();
    }

    public BiomeSource getChunkManager() {
        return this.provider.getBiomeProvider();
    }

    public Biome getBiome(IntVec3 pos) {
        return this.getChunkManager().getBiome(pos, Biome.DEFAULT);
    }

    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        return this.chunkMap.containsKey((long) chunkX & 4294967295L | ((long) chunkZ & 4294967295L) << 32);
    }

    public int getLoadedChunkCount() {
        return this.chunkMap.getCount();
    }

    private final Scoreboard scoreboard = new Scoreboard();

    public Scoreboard getScoreboard() {
        return this.scoreboard;
    }

    /** The loaded entities of the class whose boxes meet the given box. */
    public <T extends Entity> java.util.List<T> getEntitiesWithinAABB(Class<? extends T> type, BoundingBox2 box) {
        java.util.List<T> found = new ArrayList<T>();
        for (Entity entity : this.loadedEntityList) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersectsWith(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public final java.util.Random rand = new java.util.Random();
    private final java.util.Map<IntVec3, TileEntity> tileEntities = new java.util.HashMap<IntVec3, TileEntity>();
    /** The world's tile entities (a live view). */
    public final java.util.Collection<TileEntity> tileEntityList = this.tileEntities.values();

    /** The height of the world: blocks stand at y 0 up to one below it. */
    public int getHeight() {
        return 256;
    }

    public TileEntity getTileEntity(IntVec3 pos) {
        return this.tileEntities.get(new IntVec3(pos.getX(), pos.getY(), pos.getZ()));
    }

    public void removeTileEntity(IntVec3 pos) {
        this.tileEntities.remove(new IntVec3(pos.getX(), pos.getY(), pos.getZ()));
    }

    /** Set while the world looks for a place to put its spawn: chunks are then made even where making is off. */
    public boolean findingSpawnPoint;

    public boolean isFindingSpawnPoint() {
        return this.findingSpawnPoint;
    }

    /** Whether the chunk lies in the area around the spawn the server prepares at start (192 blocks each way). */
    public boolean isSpawnChunk(int x, int z) {
        int dx = x * 16 + 8 - this.worldInfo.getSpawnX();
        int dz = z * 16 + 8 - this.worldInfo.getSpawnZ();
        return dx >= -192 && dx <= 192 && dz >= -192 && dz <= 192;
    }

    public void setTileEntity(IntVec3 pos, TileEntity tileEntity) {
        IntVec3 key = new IntVec3(pos.getX(), pos.getY(), pos.getZ());
        tileEntity.setWorld(this);
        tileEntity.setPos(key);
        tileEntity.validate();
        this.tileEntities.put(key, tileEntity);
    }

    /** A changed tile entity: its chunk is to be saved again. */
    public void markChunkDirty(IntVec3 pos, TileEntity unusedTileEntity) {
        this.getChunkFromBlockCoords(pos).setModified(true);
    }

    /** Block events wait for the end of the world's tick; one that is already waiting is not queued twice. */
    private final List<BlockEventData> blockEvents = new ArrayList<BlockEventData>();

    public void addBlockEvent(IntVec3 pos, Block blockIn, int eventID, int eventParam) {
        BlockEventData event = new BlockEventData(pos, blockIn, eventID, eventParam);
        if (!this.blockEvents.contains(event)) {
            this.blockEvents.add(event);
        }
    }

    /** Each waiting block event goes to the tile entity at its place while the block there is the event's. */
    private void sendQueuedBlockEvents() {
        while (!this.blockEvents.isEmpty()) {
            BlockEventData event = this.blockEvents.remove(0);
            TileEntity tileEntity = this.getTileEntity(event.getPos());
            if (tileEntity != null && this.getBlockState(event.getPos()).getBlock() == event.getBlockType()) {
                tileEntity.receiveClientEvent(event.getEventId(), event.getEventParam());
            }
        }
    }

    /** Block updates waiting for their time, in the order they fall due, and by chunk; one a block. */
    private final ChunkIndexedTickSet pendingTicks = new ChunkIndexedTickSet(new java.util.HashSet<ScheduledTick>());

    /** Has the block at pos updated after delay ticks, while it is still there; a lower priority number goes first. */
    public void scheduleUpdate(IntVec3 pos, Block blockIn, int delay, int priority) {
        ScheduledTick tick = new ScheduledTick(pos, blockIn);
        tick.setScheduledTime(this.worldTime + delay);
        tick.setPriority(priority);
        if (!this.pendingTicks.contains(tick)) {
            this.pendingTicks.add(tick);
        }
    }

    /** Whether the player may change the block at pos: any block within the world's height. */
    public boolean canPlayerInteract(EntityPlayer player, IntVec3 pos) {
        return pos.getY() >= 0 && pos.getY() < this.getHeight();
    }

    /** Has the block at pos updated after delay ticks (ordinary priority). */
    public void scheduleUpdate(IntVec3 pos, Block blockIn, int delay) {
        this.scheduleUpdate(pos, blockIn, delay, 0);
    }

    /** Whether the block at pos gives power toward the side (side: the way from the block powered to it). */
    public boolean isSidePowered(IntVec3 pos, EnumFacing side) {
        SortedCollections state = this.getBlockState(pos);
        return state.getBlock().getWeakPower(this, pos, state, side) > 0;
    }

    /** Whether any neighbour of pos gives it power. */
    public boolean isBlockPowered(IntVec3 pos) {
        for (EnumFacing facing : EnumFacing.VALUES) {
            if (this.isSidePowered(pos.offset(facing), facing)) {
                return true;
            }
        }
        return false;
    }

    /** The contents of the block at pos changed: its neighbours (comparators) are told. */
    public void updateComparatorOutputLevel(IntVec3 pos, Block blockIn) {
        this.notifyNeighborsOfStateChange(pos, blockIn);
    }

    /** The waiting updates of blocks inside the box; taken out of the queue when remove is set. */
    public List<ScheduledTick> getPendingTicks(BoundingBox box, boolean remove) {
        List<ScheduledTick> found = new ArrayList<ScheduledTick>();
        this.pendingTicks.setIteratorLimits(box.minX, box.minZ, box.maxX, box.maxZ);
        for (Object waiting : this.pendingTicks) {
            ScheduledTick tick = (ScheduledTick) waiting;
            if (box.contains(tick.position)) {
                found.add(tick);
            }
        }
        this.pendingTicks.clearIteratorLimits();
        for (int i = 0; remove && i < found.size(); ++i) {
            this.pendingTicks.remove(found.get(i));
        }
        return found;
    }

    private void tickPendingUpdates() {
        while (!this.pendingTicks.isEmpty() && ((ScheduledTick) this.pendingTicks.first()).scheduledTime <= this.worldTime) {
            ScheduledTick tick = (ScheduledTick) this.pendingTicks.first();
            this.pendingTicks.remove(tick);
            SortedCollections state = this.getBlockState(tick.position);
            if (state.getBlock() == tick.getBlock()) {
                state.getBlock().updateTick(this, tick.position, state, this.rand);
            }
        }
    }

    /** Every chunk the box touches is loaded. */
    public boolean isAreaLoaded(BoundingBox box) {
        for (int x = box.minX >> 4; x <= box.maxX >> 4; ++x) {
            for (int z = box.minZ >> 4; z <= box.maxZ >> 4; ++z) {
                if (!this.isChunkLoaded(x, z)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A sound at the entity's place. */
    public void playSoundAtEntity(Entity entity, String soundName, float volume, float pitch) {
        this.playSound(entity.posX, entity.posY, entity.posZ, soundName, volume, pitch);
    }

    public void playSound(double x, double y, double z, String soundName, float volume, float pitch) {
        for (SoundPlayer worldAccess : this.worldAccesses) {
            worldAccess.playSound(soundName, x, y, z, volume, pitch);
        }
    }

    /** The world's spawn point, from its world data. */
    public IntVec3 getSpawnPoint() {
        return new IntVec3(this.worldInfo.getSpawnX(), this.worldInfo.getSpawnY(), this.worldInfo.getSpawnZ());
    }

    public boolean isBlockLoaded(IntVec3 pos) {
        return this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /** Whether every chunk between the two corners is loaded. */
    public boolean isAreaLoaded(IntVec3 from, IntVec3 to) {
        for (int chunkX = from.getX() >> 4; chunkX <= to.getX() >> 4; ++chunkX) {
            for (int chunkZ = from.getZ() >> 4; chunkZ <= to.getZ() >> 4; ++chunkZ) {
                if (!this.isChunkLoaded(chunkX, chunkZ)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Day is the first half of each 24000-tick day. */
    public boolean isDaytime() {
        // This stub goes by the world time; the game counts it day while sky light is dimmed by
        // less than 4.
        return this.getWorldTime() % 24000L < 12000L;
    }

    /** Nothing stands above pos in its column. */
    public boolean canSeeSky(IntVec3 pos) {
        return pos.getY() >= this.getHeight(pos).getY();
    }

    /** The block boxes inside the given box (the entity is the one asking). */
    public java.util.List<BoundingBox2> getCollidingBoundingBoxes(Entity entityIn, BoundingBox2 box) {
        // Only block boxes come back in this stub; the game's method also adds the boxes of nearby
        // entities that can be collided with.
        java.util.List<BoundingBox2> boxes = new ArrayList<BoundingBox2>();
        for (int x = MathHelper.floor(box.minX); x < MathHelper.floor(box.maxX + 1.0D); ++x) {
            for (int y = MathHelper.floor(box.minY - 1.0D); y < MathHelper.floor(box.maxY + 1.0D); ++y) {
                for (int z = MathHelper.floor(box.minZ); z < MathHelper.floor(box.maxZ + 1.0D); ++z) {
                    IntVec3 pos = new IntVec3(x, y, z);
                    SortedCollections state = this.getBlockState(pos);
                    if (state.getBlock().getMaterial().blocksMovement()) {
                        state.getBlock().addCollisionBoxesToList(this, pos, state, box, boxes, entityIn);
                    }
                }
            }
        }
        return boxes;
    }

    /** Some block inside the box is a liquid. */
    public boolean isAnyLiquid(BoundingBox2 box) {
        for (int x = MathHelper.floor(box.minX); x < MathHelper.floor(box.maxX + 1.0D); ++x) {
            for (int y = MathHelper.floor(box.minY); y < MathHelper.floor(box.maxY + 1.0D); ++y) {
                for (int z = MathHelper.floor(box.minZ); z < MathHelper.floor(box.maxZ + 1.0D); ++z) {
                    if (this.getBlockState(new IntVec3(x, y, z)).getBlock().getMaterial().isLiquid()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The loaded entities of the class whose boxes meet the given box and that the filter lets through. */
    public <T extends Entity> java.util.List<T> getEntitiesWithinAABB(Class<? extends T> type, BoundingBox2 box, com.google.common.base.Predicate<? super T> filter) {
        java.util.List<T> found = new ArrayList<T>();
        for (T entity : this.<T>getEntitiesWithinAABB(type, box)) {
            if (filter == null || filter.apply(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public long getDayTime() {
        return this.dayTime;
    }

    /** The sun's angle in radians: its provider's angle for the time of day, as a share of a full turn. */
    public float getCelestialAngle(float partialTicks) {
        return this.provider.calculateCelestialAngle(this.dayTime, partialTicks) * (float) Math.PI * 2.0F;
    }

    /** How much the sky light is dimmed now: none by day, up to 11 at night, by the same brightness the provider's fog uses. */
    public int getSkylightSubtracted() {
        float brightness = MathHelper.clamp(MathHelper.cos(this.getCelestialAngle(1.0F)) * 2.0F + 0.5F, 0.0F, 1.0F);
        // Rain and thunder dim nothing in this stub; in the game they darken the sky further.
        return (int) ((1.0F - brightness) * 11.0F);
    }

    public void setDayTime(long time) {
        this.dayTime = time;
    }

    public void setSpawnPosition(IntVec3 pos) {
        this.worldInfo.setSpawnPoint(pos);
    }

    /** Weather entities (lightning) the world holds apart from the loaded entities. */
    public final List<Entity> weatherEffects = new ArrayList<Entity>();

    public boolean addWeatherEffect(Entity entity) {
        this.weatherEffects.add(entity);
        return true;
    }

    /** The local difficulty: here the world's difficulty level, the same at every place. */
    public DifficultyInstance getDifficultyForLocation(IntVec3 pos) {
        return new DifficultyInstance((float) this.getDifficulty().getId());
    }

    private WorldBorder worldBorder;

    /** The border its provider gives, made once. */
    public WorldBorder getWorldBorder() {
        if (this.worldBorder == null) {
            this.worldBorder = this.provider.getWorldBorder();
        }
        return this.worldBorder;
    }

    /** The world's saved data (maps, structures) by name; a plain world keeps it in memory only. */
    protected SaveDataStore mapStorage = new TransientSaveDataStore();

    /** The next free number for data of that kind. */
    public int getUniqueDataId(String key) {
        return this.mapStorage.getUniqueDataId(key);
    }

    private VillageCollection villageCollection;

    /** The world's villages, made when first asked for. */
    public VillageCollection getVillageCollection() {
        if (this.villageCollection == null) {
            this.villageCollection = new VillageCollection(this);
        }
        return this.villageCollection;
    }

    public void setItemData(String dataName, NamedSavedData data) {
        this.mapStorage.setData(dataName, data);
    }

    /** The saved data of that name, or null when there is none. */
    public NamedSavedData loadItemData(Class<? extends NamedSavedData> type, String dataName) {
        return this.mapStorage.loadData(type, dataName);
    }

    /** The place above the highest block of the column that is solid or liquid (leaves and plants do not count). */
    public IntVec3 getTopSolidOrLiquidBlock(IntVec3 pos) {
        IntVec3 top = this.getHeight(pos);
        while (top.getY() > 0) {
            Material material = this.getBlockState(top.down()).getBlock().getMaterial();
            if (material.isSolid() && material != Material.LEAVES || material == Material.WATER) {
                break;
            }
            top = top.down();
        }
        return top;
    }

    /** Whether snow may lie at the place: a cold biome, air there and solid ground below. */
    public boolean canSnowAt(IntVec3 pos) {
        return this.getBiome(pos).getFloatTemperature(pos) < 0.15F && pos.getY() > 0 && pos.getY() < 256 && this.isAirBlock(pos)
            && this.getBlockState(pos.down()).getBlock().getMaterial().isSolid();
    }

    /** A random seeded from the world seed, a region's x and z and a salt: the same region always gives the same numbers. */
    public java.util.Random setRandomSeed(int x, int z, int salt) {
        long seed = (long) x * 341873128712L + (long) z * 132897987541L + this.getSeed() + (long) salt;
        return new java.util.Random(seed);
    }

    /** Tells the world listeners of a particle; the world itself draws nothing. */
    public void spawnParticle(ParticleType particleType, double x, double y, double z, double xOffset, double yOffset, double zOffset, int... parameters) {
        for (SoundPlayer worldAccess : this.worldAccesses) {
            worldAccess.spawnParticle(particleType.ordinal(), false, x, y, z, xOffset, yOffset, zOffset, parameters);
        }
    }

    // Entity-side members (ENTITIES): players and entities near a spot, block events, light and explosions as the mobs ask for them.
    public boolean thundering;
    private int spawnBoost;
    /** Whether it rains in the world. */
    public boolean raining;

    public boolean isRaining() {
        return this.raining;
    }

    /** The nearest player within the distance (any distance when negative), or null. */
    public EntityPlayer getClosestPlayer(double x, double y, double z, double distance) {
        EntityPlayer closest = null;
        double best = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
        for (EntityPlayer player : this.playerEntities) {
            double d = player.getDistanceSq(x, y, z);
            if (d <= best) {
                best = d;
                closest = player;
            }
        }
        return closest;
    }

    public EntityPlayer getClosestPlayerToEntity(Entity entity, double distance) {
        return this.getClosestPlayer(entity.posX, entity.posY, entity.posZ, distance);
    }

    public EntityPlayer getPlayerByUUID(java.util.UUID uuid) {
        for (EntityPlayer player : this.playerEntities) {
            if (player.getUniqueId().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public Entity getEntityFromUuid(java.util.UUID uuid) {
        for (Entity entity : this.loadedEntityList) {
            if (entity.getUniqueId().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /** Whether no other living entity's box meets the box. */
    public boolean checkNoEntityCollision(BoundingBox2 box, Entity except) {
        for (Entity entity : this.loadedEntityList) {
            // Any live entity counts in this stub; the game counts only those that block spawning,
            // and not those riding or ridden by the one excepted.
            if (entity != except && !entity.isDead && entity.getBoundingBox().intersectsWith(box)) {
                return false;
            }
        }
        return true;
    }

    /** Tells the listeners of a sound or particle event at the block; the world itself plays nothing. */
    public void playEvent(EntityPlayer except, int type, IntVec3 pos, int data) {
    }

    public void playEvent(int type, IntVec3 pos, int data) {
        this.playEvent(null, type, pos, data);
    }

    /** Passes a status byte to the entity (the server sends it on to the clients). */
    public void setEntityState(Entity entity, byte state) {
        entity.handleStatusUpdate(state);
    }

    /** Breaks the block to air; a dropped block gives its item. */
    public boolean destroyBlock(IntVec3 pos, boolean dropBlock) {
        SortedCollections state = this.getBlockState(pos);
        if (state.getBlock() == Constants.AIR) {
            return false;
        }
        // playEvent does nothing in this stub, so no listener hears of the event; dropBlock is
        // unused here, while in the game true drops the block's items.
        this.playEvent(2001, pos, 0);
        return this.setBlockToAir(pos);
    }

    /** An explosion: living entities within twice the strength are hurt, more the nearer they are; blocks stay. */
    public void createExplosion(Entity source, double x, double y, double z, float strength, boolean smoking) {
        double reach = strength * 2.0D;
        for (Entity entity : new ArrayList<Entity>(this.loadedEntityList)) {
            double distance = Math.sqrt(entity.getDistanceSq(x, y, z));
            if (entity != source && distance < reach) {
                // Damage falls off in a straight line here, with no check for blocks in the way,
                // and smoking is unused; the game's explosion also breaks blocks and scales damage
                // by exposure.
                entity.attackEntityFrom(DamageSource.generic, (float) ((1.0D - distance / reach) * 7.0D * strength));
            }
        }
    }

    /** The light level of the kind at the block, from its chunk; the kind's default outside the height. */
    public int getLightFor(LightType type, IntVec3 pos) {
        if (pos.getY() < 0 || pos.getY() >= 256) {
            return type.defaultLightValue;
        }
        return this.getChunkFromBlockCoords(pos).getLightFor(type, pos);
    }

    /** The brighter of sky light (less the spawn boost) and block light at the block. */
    public int getLightValue(IntVec3 pos) {
        return Math.max(this.getLightFor(LightType.SKY, pos) - this.spawnBoost, this.getLightFor(LightType.BLOCK, pos));
    }

    /** The light value as a share of full light. */
    public float getLightBrightness(IntVec3 pos) {
        return this.getLightValue(pos) / 15.0F;
    }

    /** Thunder darkens the sky and lets more mobs spawn. */
    public boolean isSpawnBoosted() {
        return this.thundering;
    }

    public int getSpawnBoost() {
        return this.spawnBoost;
    }

    public void setSpawnBoost(int spawnBoost) {
        this.spawnBoost = spawnBoost;
    }

    /** Whether the block has a solid top one can stand on. */
    public static boolean isSolidBlock(World world, IntVec3 pos) {
        return world.getBlockState(pos).getBlock().getMaterial().isSolid();
    }

    /** The loaded entities whose boxes meet the given box, but for the one given. */
    public java.util.List<Entity> getEntitiesWithinAABBExcludingEntity(Entity except, BoundingBox2 box) {
        java.util.List<Entity> found = new ArrayList<Entity>(this.<Entity>getEntitiesWithinAABB(Entity.class, box));
        found.remove(except);
        return found;
    }

    /** Whether the block may be placed at pos: the block there may be replaced and the new block may stand there. */
    public boolean canBlockBePlaced(Block blockIn, IntVec3 pos, boolean skipCollisionCheck, EnumFacing side, Entity entityIn, AdventureBlockData itemStackIn) {
        // Side, entity and skipCollisionCheck are ignored in this stub; the game also refuses when
        // the block's box would meet an entity, unless that check is skipped.
        return this.getBlockState(pos).getBlock().getMaterial().isReplaceable() && blockIn.canPlaceBlockAt(this, pos);
    }
}
