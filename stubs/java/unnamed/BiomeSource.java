// Stand-in for the game's biome source (engine class not in this program): which biome lies at each column.
package unnamed;

public class BiomeSource {
    private final Biome biome;

    protected BiomeSource(Biome biome) {
        this.biome = biome;
    }

    public BiomeSource(World world) {
        this(Biome.DEFAULT);
    }

    public BiomeSource(long seed, Variant worldType, String generatorOptions) {
        this(Biome.DEFAULT);
    }

    public Biome getBiome(IntVec3 pos, Biome fallback) {
        return this.biome == null ? fallback : this.biome;
    }

    /** Fills (or makes) an array of width * depth biomes for the area starting at x, z. */
    public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth) {
        if (biomes == null || biomes.length < width * depth) {
            biomes = new Biome[width * depth];
        }
        for (int i = 0; i < width * depth; ++i) {
            biomes[i] = this.biome;
        }
        return biomes;
    }
}
