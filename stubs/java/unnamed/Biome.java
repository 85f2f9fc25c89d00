// Stand-in for the game's biome (engine class not in this program): an id, a name and the creatures that spawn in it, its climate and colours,
// the blocks of its ground and the decorator that dresses its chunks; the biome list the layers pick from.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Biome {
    private static final Biome[] biomeList = new Biome[256];
    private static int nextId;
    /** The features and noise the biomes share. */
    protected static final WorldGenAbstractTree defaultTreeGen = new TreeGenerator(false, false);
    protected static final DoublePlantGenerator doublePlantGen = new DoublePlantGenerator();
    protected static final NoiseField flowerNoise = new NoiseField(new Random(2345L));
    public static final Biome DEFAULT = new Biome("default");
    public static final Biome UNIFORM = new Biome("uniform");
    public static final Biome SKY = new Biome("sky");
    public static final Biome HELL = new ForestVariant(nextId).setBiomeName("hell").setTemperatureRainfall(2.0F, 0.0F);
    public static final Biome END = new PlainsVariant(nextId).setBiomeName("end");

    /** The surface biomes the layers pick from; the ones named by letters are named so by the hills and river layers only. */
    public static final Biome ocean = new Biome("ocean").setHeight(new HeightRange(-1.0F, 0.1F));
    public static final Biome deepOcean = new Biome("deep ocean").setHeight(new HeightRange(-1.8F, 0.1F));
    public static final Biome frozenOcean = new Biome("frozen ocean").setHeight(new HeightRange(-1.0F, 0.1F)).setTemperatureRainfall(0.0F, 0.5F).setSnowy();
    public static final Biome river = new Biome("river").setHeight(new HeightRange(-0.5F, 0.0F));
    public static final Biome frozenRiver = new Biome("frozen river").setHeight(new HeightRange(-0.5F, 0.0F)).setTemperatureRainfall(0.0F, 0.5F).setSnowy();
    public static final Biome plains = new Biome("plains").setTemperatureRainfall(0.8F, 0.4F).setWeight(10);
    public static final Biome DESERT = new Biome("desert").setTemperatureRainfall(2.0F, 0.0F).setGround(Constants.sand, Constants.sand).setWeight(10);
    public static final Biome DESERT_HILLS = new Biome("desert hills").setTemperatureRainfall(2.0F, 0.0F).setGround(Constants.sand, Constants.sand).setHeight(new HeightRange(0.45F, 0.3F));
    public static final Biome FOREST = new ForestBiome(nextId, 0).setBiomeName("forest").setWeight(10);
    public static final Biome biomeD = new ForestBiome(nextId, 0).setBiomeName("forest hills").setHeight(new HeightRange(0.45F, 0.3F));
    public static final Biome BIRCH_FOREST = new ForestBiome(nextId, 2).setBiomeName("birch forest").setWeight(10);
    public static final Biome BIRCH_FOREST_HILLS = new ForestBiome(nextId, 2).setBiomeName("birch forest hills").setHeight(new HeightRange(0.45F, 0.3F));
    public static final Biome biomeG = new ForestBiome(nextId, 3).setBiomeName("dark forest").setWeight(10);
    public static final Biome biomeI = new Biome("taiga").setTemperatureRainfall(0.25F, 0.8F).setWeight(10);
    public static final Biome biomeJ = new Biome("taiga hills").setTemperatureRainfall(0.25F, 0.8F).setHeight(new HeightRange(0.45F, 0.3F));
    public static final Biome biomeK = new Biome("tall taiga").setTemperatureRainfall(0.3F, 0.8F).setWeight(10);
    public static final Biome biomeL = new Biome("tall taiga hills").setTemperatureRainfall(0.3F, 0.8F).setHeight(new HeightRange(0.45F, 0.3F));
    public static final Biome biomeM = new Biome("snowy taiga").setTemperatureRainfall(-0.5F, 0.4F).setSnowy().setWeight(10);
    public static final Biome biomeN = new Biome("snowy taiga hills").setTemperatureRainfall(-0.5F, 0.4F).setSnowy().setHeight(new HeightRange(0.45F, 0.3F));
    public static final Biome biomeO = new Biome("snowy plains").setTemperatureRainfall(0.0F, 0.5F).setSnowy().setWeight(10);
    public static final Biome biomeP = new Biome("snowy mountains").setTemperatureRainfall(0.0F, 0.5F).setSnowy().setHeight(new HeightRange(0.45F, 0.3F));
    public static final Biome JUNGLE = new Biome("jungle").setTemperatureRainfall(0.95F, 0.9F).setWeight(10);
    public static final Biome JUNGLE_HILLS = new Biome("jungle hills").setTemperatureRainfall(0.95F, 0.9F).setHeight(new HeightRange(0.45F, 0.3F));
    public static final Biome SWAMPLAND = new Biome("swamp").setTemperatureRainfall(0.8F, 0.9F).setHeight(new HeightRange(-0.2F, 0.1F)).setWeight(10);
    public static final Biome biomeU = new ShrubBiome(nextId, false).setBiomeName("hills").setTemperatureRainfall(0.2F, 0.3F).setHeight(new HeightRange(1.0F, 0.5F)).setWeight(10);
    public static final Biome biomeV = new ShrubBiome(nextId, true).setBiomeName("wooded hills").setTemperatureRainfall(0.2F, 0.3F).setHeight(new HeightRange(1.0F, 0.5F));
    public static final Biome biomeW = new Biome("savanna").setTemperatureRainfall(1.2F, 0.0F).setWeight(10);
    public static final Biome biomeX = new Biome("savanna plateau").setTemperatureRainfall(1.0F, 0.0F).setHeight(new HeightRange(1.5F, 0.025F));
    public static final Biome biomeZ = new Biome("badlands").setTemperatureRainfall(2.0F, 0.0F).setGround(Constants.sand, Constants.sand);
    public static final Biome mesaPlateauF = new Biome("wooded badlands plateau").setTemperatureRainfall(2.0F, 0.0F).setGround(Constants.sand, Constants.sand).setHeight(new HeightRange(1.5F, 0.025F)).setWeight(10);
    public static final Biome mesaPlateau = new Biome("badlands plateau").setTemperatureRainfall(2.0F, 0.0F).setGround(Constants.sand, Constants.sand).setHeight(new HeightRange(1.5F, 0.025F)).setWeight(10);
    public static final Biome biomeAc = new MutatedBiomeNoMobs(nextId).setBiomeName("mushroom fields").setTemperatureRainfall(0.9F, 1.0F).setGround(Constants.mycelium, Constants.dirt);
    public static final Biome biomeAd = new MutatedBiomeNoMobs(nextId).setBiomeName("mushroom field shore").setTemperatureRainfall(0.9F, 1.0F).setGround(Constants.mycelium, Constants.dirt).setHeight(new HeightRange(0.0F, 0.025F));

    static {
        // The variants 128 ids above their biome that the layers switch to.
        FOREST.createMutatedBiome(FOREST.id + 128);
        BIRCH_FOREST.createMutatedBiome(BIRCH_FOREST.id + 128);
        biomeG.createMutatedBiome(biomeG.id + 128);
        biomeU.createMutatedBiome(biomeU.id + 128);
        plains.createMutatedBiome(plains.id + 128);
    }

    public final int id;
    public String biomeName;
    /** How warm the biome is. */
    public float temperature = 0.5F;
    public float rainfall = 0.5F;
    public int color = 0xFFFFFF;
    public int grassColor = -1;
    public int foliageColor = -1;
    public int waterColor = 0xFFFFFF;
    public int waterColorMultiplier = 0xFFFFFF;
    public float baseHeight = 0.1F;
    public float heightVariation = 0.2F;
    public SortedCollections topBlock = Constants.grass.getDefaultState();
    public SortedCollections fillerBlock = Constants.dirt.getDefaultState();
    public boolean enableSnow;
    public boolean enableRain = true;
    /** How often the biome layer picks the biome; 0 for biomes it never picks. */
    public int weight;
    public BiomeDecorator decorator = new BiomeDecorator();
    protected List<SpawnListEntry> spawnableMonsterList = new ArrayList<SpawnListEntry>();
    protected List<SpawnListEntry> spawnableCreatureList = new ArrayList<SpawnListEntry>();
    protected List<SpawnListEntry> spawnableWaterCreatureList = new ArrayList<SpawnListEntry>();
    protected List<SpawnListEntry> spawnableCaveCreatureList = new ArrayList<SpawnListEntry>();

    public Biome(String name) {
        this.id = nextId++;
        this.biomeName = name;
        biomeList[this.id] = this;
    }

    public Biome(int id) {
        this.id = id;
        this.biomeName = "";
        biomeList[id] = this;
        nextId = Math.max(nextId, id + 1);
    }

    public static Biome getBiome(int id) {
        return getBiomeOrDefault(id, null);
    }

    public static Biome getBiomeOrDefault(int id, Biome fallback) {
        if (id < 0 || id >= biomeList.length || biomeList[id] == null) {
            return fallback;
        }
        return biomeList[id];
    }

    /** All biome slots by id (empty slots are null). */
    public static Biome[] getBiomes() {
        return biomeList;
    }

    /** The temperature at the position: the biome's own. */
    public boolean getEnableSnow() {
        return this.enableSnow;
    }

    /**
     * Ignores height; the game's biome grows colder above y 64.
     */
    public float getFloatTemperature(IntVec3 pos) {
        return this.temperature;
    }

    public List<SpawnListEntry> getSpawnableList(EnumCreatureType type) {
        // Water and cave types get the creature list here; the game's biome keeps separate lists
        // for them.
        return type == EnumCreatureType.MONSTER ? this.spawnableMonsterList : this.spawnableCreatureList;
    }

    public Biome setBiomeName(String name) {
        this.biomeName = name;
        return this;
    }

    public Biome setColor(int color) {
        this.color = color;
        return this;
    }

    /** Sets the map colour and takes it as the foliage colour too; darker (halved) when asked. */
    protected Biome applyColor(int color, boolean darker) {
        this.color = color;
        this.foliageColor = darker ? (color & 16711422) >> 1 : color;
        return this;
    }

    public Biome setTemperatureRainfall(float temperature, float rainfall) {
        this.temperature = temperature;
        this.rainfall = rainfall;
        return this;
    }

    public Biome setHeight(Biome.HeightRange range) {
        this.baseHeight = range.baseHeight;
        this.heightVariation = range.variation;
        return this;
    }

    private Biome setSnowy() {
        this.enableSnow = true;
        this.enableRain = false;
        return this;
    }

    private Biome setGround(Block top, Block filler) {
        this.topBlock = top.getDefaultState();
        this.fillerBlock = filler.getDefaultState();
        return this;
    }

    private Biome setWeight(int weight) {
        this.weight = weight;
        return this;
    }

    public float getHeightVariation() {
        return this.heightVariation;
    }

    public WorldGenAbstractTree getRandomTreeFeature(Random rand) {
        // Always the same tree; the game's biome picks a big tree one time in ten.
        return defaultTreeGen;
    }

    /** The feature that scatters tall grass in the biome. */
    public WorldGenerator getGrassGenerator(Random rand) {
        return new OreGenerator(Constants.tallGrass.getDefaultState(), 4);
    }

    public BlockFlower.EnumFlowerType getRandomFlower(Random rand, IntVec3 pos) {
        return rand.nextInt(3) > 0 ? BlockFlower.EnumFlowerType.DEFAULT : BlockFlower.EnumFlowerType.FLOWER_A;
    }

    /** Dresses the chunk whose corner is pos: the decorator's ores, plants and trees. */
    public void decorate(World worldIn, Random rand, IntVec3 pos) {
        this.decorator.decorate(worldIn, rand, this, pos);
    }

    public void replaceBiomeBlocks(World worldIn, Random rand, BlockStorage primer, int x, int z, double noiseVal) {
        this.generateBiomeTerrain(worldIn, rand, primer, x, z, noiseVal);
    }

    /**
     * Lays the biome's ground into the column x, z of the primer: the top stone under air becomes the top block, the few
     * below it the filler block (sand under water when the top is below the sea level).
     */
    public final void generateBiomeTerrain(World worldIn, Random rand, BlockStorage primer, int x, int z, double noiseVal) {
        int column = x & 15;
        int row = z & 15;
        int depth = (int) (noiseVal / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
        int left = -1;
        // Lays no bedrock and no sandstone under sand, unlike the game's biome.
        for (int y = 255; y >= 0; --y) {
            Block block = primer.getState(column, y, row).getBlock();
            if (block == Constants.AIR || block == Constants.WATER) {
                left = -1;
            } else if (block == Constants.STONE) {
                if (left == -1) {
                    left = depth;
                    boolean underWater = y + 1 < 256 && primer.getState(column, y + 1, row).getBlock() == Constants.WATER;
                    primer.setState(column, y, row, underWater ? this.fillerBlock : this.topBlock);
                } else if (left > 0) {
                    --left;
                    primer.setState(column, y, row, this.fillerBlock);
                }
            }
        }
    }

    public int getGrassColorAtPos(IntVec3 pos) {
        // Temperature and rainfall go in unclamped; the game clamps both to 0 to 1 first.
        return this.grassColor != -1 ? this.grassColor : ColorizerGrass.getFoliageColor(this.temperature, this.rainfall);
    }

    public int getFoliageColorAtPos(IntVec3 pos) {
        return this.foliageColor != -1 ? this.foliageColor : ColorizerGrass.getFoliageColor(this.temperature, this.rainfall);
    }

    public Class<? extends Biome> getBiomeClass() {
        return this.getClass();
    }

    public boolean isEqualTo(Biome biome) {
        return biome == this || biome != null && this.getBiomeClass() == biome.getBiomeClass();
    }

    /** The climate group of the biome, by its temperature (the oceans are their own group). */
    public Biome.BiomeMutator getBiomeMutator() {
        // Oceans land in MEDIUM or COLD here; the game's ocean biome reports OCEAN.
        return this.temperature < 0.2F ? Biome.BiomeMutator.COLD : (this.temperature < 1.0F ? Biome.BiomeMutator.MEDIUM : Biome.BiomeMutator.WARM);
    }

    /** How many tries in ten creatures get to spawn here for the given factor. */
    public int getSpawningChance(float factor) {
        return (int) (factor * 10.0F);
    }

    /** Makes and registers the variant of this biome at the given id (the id 128 above its own). */
    protected Biome createMutatedBiome(int id) {
        return new MutatedBiome(id, this);
    }

    public enum BiomeMutator {
        OCEAN, COLD, MEDIUM, WARM
    }

    /** A biome's base height and its variation. */
    public static class HeightRange {
        public final float baseHeight;
        public final float variation;

        public HeightRange(float baseHeight, float variation) {
            this.baseHeight = baseHeight;
            this.variation = variation;
        }
    }

    /** A kind of creature that may spawn, with its weight and group size. */
    public static class SpawnListEntry {
        public final Class<? extends Entity> entityClass;
        public final int itemWeight;
        public final int minGroupCount;
        public final int maxGroupCount;

        public SpawnListEntry(Class<? extends Entity> entityClass, int weight, int minGroupCount, int maxGroupCount) {
            this.entityClass = entityClass;
            this.itemWeight = weight;
            this.minGroupCount = minGroupCount;
            this.maxGroupCount = maxGroupCount;
        }
    }
}
