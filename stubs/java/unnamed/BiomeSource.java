// Stand-in for the game's biome source (engine class not in this program): which biome lies at each column. A world's source
// reads its biomes from the biome layers made for the world's seed, type and generator options, through a cache of 16x16 columns;
// a fixed source gives one biome everywhere.
package unnamed;

import java.util.List;
import java.util.Random;

public class BiomeSource {
    private final Biome biome;
    /** The layers at a quarter of the block scale and at the block scale; null for a fixed source. */
    private final GenLayer genBiomes;
    private final GenLayer biomeIndexLayer;
    private final BiomeCache biomeCache;

    protected BiomeSource(Biome biome) {
        this.biome = biome;
        this.genBiomes = null;
        this.biomeIndexLayer = null;
        this.biomeCache = null;
    }

    public BiomeSource(World world) {
        this(world.getSeed(), world.getWorldInfo().getGameType(), world.getWorldInfo().getGeneratorSettings());
    }

    public BiomeSource(long seed, Variant worldType, String generatorOptions) {
        GenLayer[] layers = GenLayer.createLayers(seed, worldType, generatorOptions == null ? "" : generatorOptions);
        this.biome = null;
        this.genBiomes = layers[0];
        this.biomeIndexLayer = layers[1];
        this.biomeCache = new BiomeCache(this);
    }

    /** The biome at the place, or null when none is known there. */
    public Biome getBiome(IntVec3 pos) {
        return this.getBiome(pos, null);
    }

    public Biome getBiome(IntVec3 pos, Biome fallback) {
        if (this.biomeCache != null) {
            return this.biomeCache.getBiome(pos.getX(), pos.getZ(), fallback);
        }
        return this.biome == null ? fallback : this.biome;
    }

    /** Fills (or makes) an array of width * depth biomes for the area starting at x, z. */
    public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth) {
        return this.getBiomes(biomes, x, z, width, depth, true);
    }

    /** As above; a whole aligned chunk may come from the cache when cached is set. */
    public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth, boolean cached) {
        if (biomes == null || biomes.length < width * depth) {
            biomes = new Biome[width * depth];
        }
        if (this.biomeIndexLayer == null) {
            for (int i = 0; i < width * depth; ++i) {
                biomes[i] = this.biome;
            }
        } else if (cached && width == 16 && depth == 16 && (x & 15) == 0 && (z & 15) == 0) {
            System.arraycopy(this.biomeCache.getCachedBiomes(x, z), 0, biomes, 0, width * depth);
        } else {
            IntCache.resetIntCache();
            int[] ids = this.biomeIndexLayer.getInts(x, z, width, depth);
            for (int i = 0; i < width * depth; ++i) {
                biomes[i] = Biome.getBiomeOrDefault(ids[i], Biome.DEFAULT);
            }
        }
        return biomes;
    }

    /** Fills (or makes) the temperatures of the biomes of the area. */
    public float[] getTemperatures(float[] temperatures, int x, int z, int width, int depth) {
        if (temperatures == null || temperatures.length < width * depth) {
            temperatures = new float[width * depth];
        }
        Biome[] biomes = this.getBiomes(null, x, z, width, depth, false);
        for (int i = 0; i < width * depth; ++i) {
            temperatures[i] = biomes[i].temperature;
        }
        return temperatures;
    }

    /** Whether every biome within the radius of x, z is one of the allowed ones. */
    public boolean areBiomesViable(int x, int z, int radius, List<Biome> allowed) {
        int minX = x - radius >> 2;
        int minZ = z - radius >> 2;
        int width = (x + radius >> 2) - minX + 1;
        int depth = (z + radius >> 2) - minZ + 1;
        int[] ids = this.biomeIds(minX, minZ, width, depth);
        for (int i = 0; i < width * depth; ++i) {
            if (!allowed.contains(Biome.getBiome(ids[i]))) {
                return false;
            }
        }
        return true;
    }

    /** A place within the range of x, z whose biome is one of the wanted ones, picked at random among them; null when there is none. */
    public IntVec3 findBiomePosition(int x, int z, int range, List<Biome> biomes, Random random) {
        int minX = x - range >> 2;
        int minZ = z - range >> 2;
        int width = (x + range >> 2) - minX + 1;
        int depth = (z + range >> 2) - minZ + 1;
        int[] ids = this.biomeIds(minX, minZ, width, depth);
        IntVec3 found = null;
        int count = 0;
        for (int i = 0; i < width * depth; ++i) {
            if (biomes.contains(Biome.getBiome(ids[i])) && (found == null || random.nextInt(count + 1) == 0)) {
                found = new IntVec3(minX + i % width << 2, 0, minZ + i / width << 2);
                ++count;
            }
        }
        return found;
    }

    /** The biome ids at a quarter of the block scale (a fixed source: its own biome's). */
    private int[] biomeIds(int x, int z, int width, int depth) {
        // A fixed source searches grid points here, where the game's fixed source picks a random
        // spot within the range.
        if (this.genBiomes == null) {
            int[] ids = new int[width * depth];
            java.util.Arrays.fill(ids, this.biome.id);
            return ids;
        }
        IntCache.resetIntCache();
        return this.genBiomes.getInts(x, z, width, depth);
    }

    /** Drops the cached columns not used for a while. */
    public void cleanupCache() {
        if (this.biomeCache != null) {
            this.biomeCache.cleanupCache();
        }
    }
}
