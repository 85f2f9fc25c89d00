/*
 * Builds a variant of another biome: the constructor copies its name, climate, colors, blocks and
 * spawn lists and raises its terrain height, while decoration, block replacement, trees, grass and
 * foliage colors, class, equality and mutator are delegated to the wrapped biome at call time.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Random;

public class MutatedBiome extends Biome {
  protected Biome wrappedBiome;

  public MutatedBiome(int id, Biome biome) {
    super(id);
    this.wrappedBiome = biome;
    applyColor(biome.color, true);
    // The suffix comes from decrypt, which overwrites the given array in place.
    this.biomeName = biome.biomeName + decrypt(new char[]{} , "" , 239);
    this.temperature = biome.temperature;
    this.rainfall = biome.rainfall;
    this.waterColor = biome.waterColor;
    this.baseHeight = biome.baseHeight;
    this.heightVariation = biome.heightVariation;
    this.topBlock = biome.topBlock;
    this.fillerBlock = biome.fillerBlock;
    this.waterColorMultiplier = biome.waterColorMultiplier;
    this.enableSnow = biome.enableSnow;
    this.enableRain = biome.enableRain;
    // These are fresh ArrayLists, so edits to this biome's spawn lists leave the wrapped biome's
    // lists unchanged.
    this.spawnableMonsterList = Lists.newArrayList(biome.spawnableMonsterList);
    this.spawnableCreatureList = Lists.newArrayList(biome.spawnableCreatureList);
    this.spawnableWaterCreatureList = Lists.newArrayList(biome.spawnableWaterCreatureList);
    this.spawnableCaveCreatureList = Lists.newArrayList(biome.spawnableCaveCreatureList);
    this.topBlock = biome.topBlock;
    this.fillerBlock = biome.fillerBlock;
    // Overrides the heights copied above: a base of 0.5 becomes 0.6, and a variation of 0.3
    // becomes 0.5.
    this.baseHeight = biome.baseHeight + 0.1F;
    this.heightVariation = biome.heightVariation + 0.2F;
  }

  @Override
  public void decorate(World worldIn, Random rand, IntVec3 pos) {
    // Passes this variant, not the wrapped biome, to the decorator.
    this.wrappedBiome.decorator.decorate(worldIn, rand, this, pos);
  }

  @Override
  public void replaceBiomeBlocks(World worldIn, Random rand, BlockStorage chunkPrimerIn, int x, int z, double noiseVal) { this.wrappedBiome.replaceBiomeBlocks(worldIn, rand, chunkPrimerIn, x, z, noiseVal); }

  @Override
  public float getHeightVariation() {
    // Reads the wrapped biome, so the raised heightVariation field is not what this returns.
    return this.wrappedBiome.getHeightVariation();
  }

  @Override
  public WorldGenAbstractTree getRandomTreeFeature(Random rand) {
    return this.wrappedBiome.getRandomTreeFeature(rand);
  }

  @Override
  public int getGrassColorAtPos(IntVec3 pos) {
    return this.wrappedBiome.getGrassColorAtPos(pos);
  }

  @Override
  public int getFoliageColorAtPos(IntVec3 pos) {
    return this.wrappedBiome.getFoliageColorAtPos(pos);
  }

  @Override
  public Class<? extends Biome> getBiomeClass() {
    return this.wrappedBiome.getBiomeClass();
  }

  @Override
  public boolean isEqualTo(Biome biome) {
    return this.wrappedBiome.isEqualTo(biome);
  }

  @Override
  public Biome.BiomeMutator getBiomeMutator() {
    return this.wrappedBiome.getBiomeMutator();
  }

  // Shifts each char by k minus the matching key char.
  private static String decrypt(char[] data , String key , int k) {
    int x = 0;
    for (int i = 0; i < data.length; i++) {
      // The char cast wraps the sum to 16 bits; data 100, k 239 and key char 200 give 139.
      data[i] = (char)(data[i] + k - key.charAt(x % key.length()));
      x++;
    }
    return new String(data);
  }
}
