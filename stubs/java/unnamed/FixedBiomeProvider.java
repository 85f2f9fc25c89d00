// Stand-in for the game's single-biome source (engine class not in this program): one biome everywhere, with its rainfall.
package unnamed;

public class FixedBiomeProvider extends BiomeSource {
    private final float rainfall;

    public FixedBiomeProvider(Biome biome, float rainfall) {
        super(biome);
        this.rainfall = rainfall;
    }

    public float getRainfall() {
        return this.rainfall;
    }
}
