/*
 * Defines a biome whose monster spawn list is emptied at construction and which reports the OCEAN
 * mutator.
 */
package unnamed;

import java.util.Random;

public class MutatedBiomeNoMobs extends Biome {

  public MutatedBiomeNoMobs(int id) {
    super(id);
    this.spawnableMonsterList.clear();
  }

  @Override
  public Biome.BiomeMutator getBiomeMutator() {
    return Biome.BiomeMutator.OCEAN;
  }

  @Override
  public void replaceBiomeBlocks(World worldIn, Random rand, BlockStorage chunkPrimerIn, int x, int z, double noiseVal) {
    // Delegates unchanged to the base biome.
    super.replaceBiomeBlocks(worldIn, rand, chunkPrimerIn, x, z, noiseVal);
  }
}
