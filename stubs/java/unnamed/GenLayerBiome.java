// Stand-in for the game's biome layer (engine class not in this program): turns climates into biomes, picking by weight among the biomes of
// each climate; ocean, deep ocean and the mushroom biome pass through; a rare mark picks the climate's special biome.
package unnamed;

public class GenLayerBiome extends GenLayer {
    private static final Biome[] WARM = {Biome.DESERT, Biome.DESERT, Biome.biomeW, Biome.plains};
    private static final Biome[] TEMPERATE = {Biome.FOREST, Biome.biomeG, Biome.biomeU, Biome.plains, Biome.BIRCH_FOREST, Biome.SWAMPLAND};
    private static final Biome[] COLD = {Biome.FOREST, Biome.biomeU, Biome.biomeI, Biome.plains};
    private static final Biome[] ICY = {Biome.biomeO, Biome.biomeO, Biome.biomeO, Biome.biomeM};
    private static final Biome[] SPECIAL = {null, Biome.mesaPlateauF, Biome.JUNGLE, Biome.biomeK, Biome.biomeM};

    /**
     * The worldType and generatorOptions arguments are ignored here; the game's layer uses them to
     * change its biome lists.
     */
    public GenLayerBiome(long seed, GenLayer parent, Variant worldType, String generatorOptions) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight) {
        int[] in = this.parent.getInts(areaX, areaY, areaWidth, areaHeight);
        int[] out = IntCache.getIntArray(areaWidth * areaHeight);
        for (int z = 0; z < areaHeight; ++z) {
            for (int x = 0; x < areaWidth; ++x) {
                this.initChunkSeed((long) (areaX + x), (long) (areaY + z));
                int value = in[x + z * areaWidth];
                int climate = value & -3841;
                boolean rare = (value & 3840) != 0;
                int biome;
                if (climate == 0 || climate == Biome.deepOcean.id || climate == Biome.biomeAc.id) {
                    biome = climate == 0 ? Biome.ocean.id : climate;
                } else if (rare && climate < SPECIAL.length) {
                    biome = SPECIAL[climate].id;
                } else {
                    Biome[] choices = climate == 1 ? WARM : (climate == 2 ? TEMPERATE : (climate == 3 ? COLD : ICY));
                    biome = choices[this.nextInt(choices.length)].id;
                }
                out[x + z * areaWidth] = biome;
            }
        }
        return out;
    }
}
