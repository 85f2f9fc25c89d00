// Stand-in for the game's chunk (engine class not in this program): a 16x256x16 column of block states in a BlockStorage, sky and block light in 16-high NibbleArray sections, and a height map.
package unnamed;

public class Chunk {
    private final World world;
    public final int xPosition;
    public final int zPosition;
    private final BlockStorage storage;
    private final byte[] biomeArray = new byte[256];
    private final NibbleArray[] skyLight = new NibbleArray[16];
    private final NibbleArray[] blockLight = new NibbleArray[16];
    private final int[] heightMap = new int[256];

    public Chunk(World worldIn, int x, int z) {
        this(worldIn, new BlockStorage(), x, z);
    }

    /** A chunk holding the blocks a generator laid out. */
    public Chunk(World worldIn, BlockStorage primer, int x, int z) {
        this.world = worldIn;
        this.storage = primer;
        this.xPosition = x;
        this.zPosition = z;
    }

    /** The biome id of each column, z * 16 + x. */
    public byte[] getBiomeArray() {
        return this.biomeArray;
    }

    /** Works out each column's height and gives full sky light above it and none below. */
    public void generateSkylightMap() {
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int top = 256;
                // Height here is the top non-air block; the game's chunk uses the top block that
                // stops light and fills sky light only in worlds with a sky.
                while (top > 0 && this.storage.getState(x, top - 1, z).getBlock() == Constants.AIR) {
                    --top;
                }
                this.heightMap[z << 4 | x] = top;
                for (int y = 0; y < 256; ++y) {
                    IntVec3 pos = new IntVec3(this.xPosition * 16 + x, y, this.zPosition * 16 + z);
                    if (y < top || this.lightSection(LightType.SKY, y >> 4) != null) {
                        this.setLightFor(LightType.SKY, pos, y < top ? 0 : 15);
                    }
                }
            }
        }
    }

    public World getWorld() {
        return this.world;
    }

    public boolean isAtLocation(int x, int z) {
        return x == this.xPosition && z == this.zPosition;
    }

    public int getHeightValue(int x, int z) {
        return this.heightMap[z << 4 | x];
    }

    public SortedCollections getBlockState(IntVec3 pos) {
        if (pos.getY() < 0 || pos.getY() >= 256) {
            return Constants.AIR.getDefaultState();
        }
        return this.storage.getState(pos.getX() & 15, pos.getY(), pos.getZ() & 15);
    }

    /** The tile entity at the place (the chunk's world keeps them); the lookup kind makes none. */
    public TileEntity getTileEntity(IntVec3 pos, Chunk.CreateType createType) {
        return this.world.getTileEntity(pos);
    }

    public Block getBlock(IntVec3 pos) {
        return this.getBlockState(pos).getBlock();
    }

    /** Puts the state at the place; gives the state it replaced, or null when nothing changed. */
    public SortedCollections setBlockState(IntVec3 pos, SortedCollections state) {
        // Light is left as it was here; the game's chunk relights the column and runs the old
        // block's break and the new one's add hooks.
        int x = pos.getX() & 15;
        int y = pos.getY();
        int z = pos.getZ() & 15;
        SortedCollections old = this.storage.getState(x, y, z);
        if (old == state) {
            return null;
        }
        this.storage.setState(x, y, z, state);
        this.isModified = true;
        int column = z << 4 | x;
        if (state.getBlock() != Constants.AIR) {
            if (y >= this.heightMap[column]) {
                this.heightMap[column] = y + 1;
            }
        } else if (y == this.heightMap[column] - 1) {
            int top = y;
            while (top > 0 && this.storage.getState(x, top - 1, z).getBlock() == Constants.AIR) {
                --top;
            }
            this.heightMap[column] = top;
        }
        return old;
    }

    public int getLightFor(LightType type, IntVec3 pos) {
        NibbleArray section = this.lightSection(type, pos.getY() >> 4);
        // A missing section gives the default value here even below the height; the game's chunk
        // gives 0 there unless the sky is seen.
        return section == null ? type.defaultLightValue : section.get(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
    }

    public void setLightFor(LightType type, IntVec3 pos, int value) {
        NibbleArray[] sections = type == LightType.SKY ? this.skyLight : this.blockLight;
        int index = pos.getY() >> 4;
        if (sections[index] == null) {
            sections[index] = new NibbleArray();
            if (type.defaultLightValue != 0) {
                for (int i = 0; i < 4096; ++i) {
                    sections[index].setNibble(i, type.defaultLightValue);
                }
            }
        }
        sections[index].set(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, value);
    }

    private NibbleArray lightSection(LightType type, int index) {
        return (type == LightType.SKY ? this.skyLight : this.blockLight)[index];
    }

    public boolean isEmpty() {
        return false;
    }

    private boolean isModified;
    private boolean hasEntities;
    private boolean isLoaded;
    private boolean isTerrainPopulated;
    private long lastSaveTime;
    /** The chunk's entities, also indexed by each class they are looked up by. */
    private final TypeIndexedSet<Entity> entities = new TypeIndexedSet<Entity>(Entity.class);

    /** How a tile-entity lookup goes: CHECK only looks, it makes none. */
    public enum CreateType {
        CHECK
    }

    /** The chunk's block storage, as a chunk loader writes and reads it. */
    public BlockStorage getBlockStorage() {
        return this.storage;
    }

    public void setLoaded(boolean loaded) {
        this.isLoaded = loaded;
    }

    public boolean isLoaded() {
        return this.isLoaded;
    }

    /** The chunk joins its world. */
    public void onLoad() {
        this.isLoaded = true;
    }

    /** The chunk leaves its world. */
    public void onUnload() {
        this.isLoaded = false;
    }

    /** A chunk made by a generator is populated once, by the provider that made it. */
    private static boolean populating;

    /**
     * A chunk is decorated once its neighbours to the east and south exist (decoration reaches into them); a new chunk may
     * complete those of its west and north neighbours too. Chunks made while another is being decorated don't start a
     * decoration of their own.
     */
    public void populateChunk(ChunkProvider2 provider, ChunkProvider2 generator, int x, int z) {
        if (populating) {
            return;
        }
        populating = true;
        try {
            for (int dx = -1; dx <= 0; ++dx) {
                for (int dz = -1; dz <= 0; ++dz) {
                    int cx = x + dx;
                    int cz = z + dz;
                    if (provider.chunkExists(cx, cz) && provider.chunkExists(cx + 1, cz) && provider.chunkExists(cx, cz + 1) && provider.chunkExists(cx + 1, cz + 1)) {
                        provider.populate(generator, cx, cz);
                    }
                }
            }
        } finally {
            populating = false;
        }
    }

    public boolean isTerrainPopulated() {
        return this.isTerrainPopulated;
    }

    public void setTerrainPopulated(boolean populated) {
        this.isTerrainPopulated = populated;
    }

    /** Works the light out again: the sky light from the height of each column. */
    public void checkLight() {
        this.generateSkylightMap();
        this.isTerrainPopulated = true;
    }

    public void setChunkModified() {
        this.isModified = true;
    }

    /** A changed chunk is to be saved. */
    public boolean needsSaving(boolean saveAll) {
        // Ignores saveAll and entities; the game's chunk also saves one holding entities once time
        // has passed since its last save.
        return this.isModified;
    }

    public void setLastSaveTime(long time) {
        this.lastSaveTime = time;
    }

    public long getLastSaveTime() {
        return this.lastSaveTime;
    }

    /** How much light the block at the place stops. */
    public int getLightOpacity(IntVec3 pos) {
        return this.getBlock(pos).getLightOpacity();
    }

    /** The block's metadata at the place. */
    public int getLightValue(IntVec3 pos) {
        SortedCollections state = this.getBlockState(pos);
        return state.getBlock().getMetaFromState(state);
    }

    /** The brighter of the sky light less the amount and the block light. */
    public int getLightSubtracted(IntVec3 pos, int amount) {
        return Math.max(this.getLightFor(LightType.SKY, pos) - amount, this.getLightFor(LightType.BLOCK, pos));
    }

    public void addEntity(Entity entityIn) {
        this.hasEntities = true;
        this.entities.add(entityIn);
    }

    public void removeEntity(Entity entityIn) {
        this.entities.remove(entityIn);
    }

    public void removeEntityAtIndex(Entity entityIn, int index) {
        this.entities.remove(entityIn);
    }

    public boolean canSeeSky(IntVec3 pos) {
        return pos.getY() >= this.heightMap[(pos.getZ() & 15) << 4 | pos.getX() & 15];
    }

    public void addTileEntity(TileEntity tileEntityIn) {
        this.addTileEntity(tileEntityIn.getPos(), tileEntityIn);
    }

    public void addTileEntity(IntVec3 pos, TileEntity tileEntityIn) {
        this.world.setTileEntity(pos, tileEntityIn);
    }

    public void removeTileEntity(IntVec3 pos) {
        this.world.removeTileEntity(pos);
    }

    /** A chunk stand-in has nothing of its own to do each tick. */
    public void tick() {
    }

    /** The tick of a loaded chunk; the flag tells that the tick pass runs late. */
    public void tick(boolean late) {
        this.tick();
    }

    /** Hook when the chunk starts being served; a chunk stand-in keeps nothing for it. */
    public void onStart() {
    }

    /** Hook when the chunk stops being served; a chunk stand-in keeps nothing for it. */
    public void onStop() {
    }

    /** The chunk's entities other than the given one whose boxes meet the box and pass the filter. */
    public void getEntitiesWithinAABBForEntity(Entity entityIn, BoundingBox2 aabb, java.util.List<Entity> listToFill, com.google.common.base.Predicate<? super Entity> filter) {
        for (Entity entity : this.entities) {
            if (entity != entityIn && entity.getBoundingBox().intersectsWith(aabb) && (filter == null || filter.apply(entity))) {
                listToFill.add(entity);
            }
        }
    }

    /** The chunk's entities of the class whose boxes meet the box and pass the filter. */
    public <T extends Entity> void getEntitiesOfTypeWithinAABB(Class<? extends T> entityClass, BoundingBox2 aabb, java.util.List<T> listToFill, com.google.common.base.Predicate<? super T> filter) {
        for (T found : this.entities.ofType(entityClass)) {
            if (found.getBoundingBox().intersectsWith(aabb)) {
                if (filter == null || filter.apply(found)) {
                    listToFill.add(found);
                }
            }
        }
    }

    /** A random source that is the same for this chunk of this world each time. */
    public java.util.Random getRandomWithSeed(long seed) {
        return new java.util.Random(this.world.getSeed() + (long) (this.xPosition * this.xPosition * 4987142) + (long) (this.xPosition * 5947611) + (long) (this.zPosition * this.zPosition) * 4392871L + (long) (this.zPosition * 389711) ^ seed);
    }

    /** Whether no block other than air stands between the heights. */
    public boolean isEmptyBetween(int startY, int endY) {
        for (int y = Math.max(startY, 0); y <= endY && y < 256; ++y) {
            for (int x = 0; x < 16; ++x) {
                for (int z = 0; z < 16; ++z) {
                    if (this.storage.getState(x, y, z).getBlock() != Constants.AIR) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** Whether entities were put in the chunk since it was made. */
    public void setHasEntities(boolean hasEntities) {
        this.hasEntities = hasEntities;
    }

    public void setModified(boolean modified) {
        this.isModified = modified;
    }
}
