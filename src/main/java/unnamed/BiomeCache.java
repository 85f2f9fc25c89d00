package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class BiomeCache
{
    /** The columns held by this cache. */
    private List<BiomeCache.Column> cachedColumns;
    
    /** The last time this cache was cleaned. */
    private long lastCleanupTime;

    /** Columns keyed by their packed chunk coordinates. */
    private LongHashMap columnMap = new LongHashMap();

    /** The biome source associated with this cache. */
    private final BiomeSource chunkManager;

    public BiomeCache(BiomeSource chunkManagerIn)
    {
        this.cachedColumns = Lists.<BiomeCache.Column>newArrayList();
        this.chunkManager = chunkManagerIn;
    }

    /**
     * Returns the cached column at the specified location, creating it if needed.
     */
    public BiomeCache.Column getColumn(int x, int z)
    {
        x = x >> 4;
        z = z >> 4;
        long key = (long)x & 4294967295L | ((long)z & 4294967295L) << 32;
        BiomeCache.Column column = (BiomeCache.Column)this.columnMap.get(key);

        if (column == null)
        {
            column = new BiomeCache.Column(x, z);
            this.columnMap.put(key, column);
            this.cachedColumns.add(column);
        }

        column.lastAccessed = GameServer.currentTimeMillis();
        return column;
    }

    public Biome getBiome(int x, int z, Biome defaultValue)
    {
        Biome biome = this.getColumn(x, z).getBiome(x, z);
        return biome == null ? defaultValue : biome;
    }

    /**
     * Runs a cleanup cycle on this cache
     */
    public void cleanupCache()
    {
        long i = GameServer.currentTimeMillis();
        long j = i - this.lastCleanupTime;

        if (j <= 7500L && j >= 0L)
        {
            return;
        }
        else
        {
            this.lastCleanupTime = i;

            for (int k = 0; k < this.cachedColumns.size(); ++k)
            {
                BiomeCache.Column biomecache$column = this.cachedColumns.get(k);
                long l = i - biomecache$column.lastAccessed;

                if (l > 30000L || l < 0L)
                {
                    this.cachedColumns.remove(k--);
                    long i1 = (long)biomecache$column.x & 4294967295L | ((long)biomecache$column.z & 4294967295L) << 32;
                    this.columnMap.remove(i1);
                }
            }

            return;
        }
    }

    public Biome[] getCachedBiomes(int x, int z)
    {
        return this.getColumn(x, z).biomes;
    }

    public class Column
    {
        public float[] temperatures = new float[256];

        /** The array of biomes contained in this column. */
        public Biome[] biomes = new Biome[256];

        /** The x coordinate of this column. */
        public int x;

        /** The z coordinate of this column. */
        public int z;

        /** The last time this column was accessed. */
        public long lastAccessed;

        public Column(int x, int z)
        {
            this.x = x;
            this.z = z;
            BiomeCache.this.chunkManager.getTemperatures(this.temperatures, x << 4, z << 4, 16, 16);
            BiomeCache.this.chunkManager.getBiomes(this.biomes, x << 4, z << 4, 16, 16, false);
        }

        public Biome getBiome(int x, int z)
        {
            return this.biomes[x & 15 | (z & 15) << 4];
        }
    }
}
