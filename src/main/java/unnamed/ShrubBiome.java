/*
 * Biome whose surface depends on a per-instance state (default, plain or special) and on the noise
 * value passed to block replacement. The constructor picks default or plain. The mutated variant
 * reaches special through copyFrom, which also copies the source biome's look and climate.
 * Decoration adds scattered ore in stone and stone blobs after the inherited pass.
 */
package unnamed;

import java.util.Random;

public class ShrubBiome extends Biome {

	private WorldGenerator stoneBlobGenerator;
	private WorldGenMushroom altGenerator;
	
	private int stateDefault = 0;
	private int statePlain = 1;
	private int stateSpecial = 2;
	
	private int currentState;

	protected ShrubBiome(int i, boolean plain) {
		super(i);
		currentState = stateDefault;
		this.stoneBlobGenerator = new BlockBlobGenerator(Constants.variantBlock.getDefaultState().withProperty(StoneVariantBlock.VARIANT, StoneVariantBlock.Type.PLAIN), 9);
		this.altGenerator = new WorldGenMushroom(false);
		if(plain) {
			decorator.treesPerChunk = 3;
			currentState = statePlain;
		}
	}

	@Override
	public WorldGenAbstractTree getRandomTreeFeature(Random rand) {
		// nextInt(3) yields 0, 1 or 2, so the alternate generator is picked for two of the three
		// outcomes.
		return rand.nextInt(3) > 0 ? this.altGenerator : super.getRandomTreeFeature(rand);
	}

	@Override
	public void decorate(World worldIn, Random rand, IntVec3 pos) {
		super.decorate(worldIn, rand, pos);
		// This gives 3 to 8 ore attempts; each lands at a height of 4 to 31 within the 16x16
		// column and replaces stone only.
		int i1 = 3 + rand.nextInt(6);
		int j1;
		int k1;
		int l1;

		for (j1 = 0; j1 < i1; ++j1) {
			k1 = rand.nextInt(16);
			l1 = rand.nextInt(28) + 4;
			int i2 = rand.nextInt(16);
			IntVec3 pos1 = pos.add(k1, l1, i2);
			if (worldIn.getBlockState(pos1).getBlock() == Constants.STONE) {
				worldIn.setBlockState(pos1, Constants.rareOre.getDefaultState(), 2);
			}
		}

		// The seven blobs use heights 0 to 63 with no block check, so the blob generator decides
		// what it overwrites.
		for (j1 = 0; j1 < 7; ++j1) {
			k1 = rand.nextInt(16);
			l1 = rand.nextInt(64);
			int j2 = rand.nextInt(16);
			this.stoneBlobGenerator.generate(worldIn, rand, pos.add(k1, l1, j2));
		}

	}
	
	@Override
	public void replaceBiomeBlocks(World worldIn,
            Random rand, BlockStorage chunkPrimerIn, int x,
            int z, double noiseVal) {
		// The top and filler fields persist between calls, so they are reset here first; otherwise
		// a stone or mycelium choice would carry into the next column.
		this.topBlock = Constants.grass.getDefaultState();
		this.fillerBlock = Constants.dirt.getDefaultState();
		// Example: at noise 2.5 a special biome gets mycelium, while at 1.5 it falls through to
		// stone; a plain biome stays grass at either value.
		if((noiseVal < -1.0 || noiseVal > 2.0) && currentState == stateSpecial) {
			this.topBlock = Constants.mycelium.getDefaultState();
			this.fillerBlock = Constants.mycelium.getDefaultState();
		}
		else if (noiseVal > 1.0 && currentState != statePlain) {
			this.topBlock = Constants.STONE.getDefaultState();
			this.fillerBlock = Constants.STONE.getDefaultState();
		}
		generateBiomeTerrain(worldIn, rand, chunkPrimerIn, x, z, noiseVal);
    }

	private ShrubBiome copyFrom(Biome baseBiome) {
		// The special state enables the mycelium branch in replaceBiomeBlocks.
		currentState = stateSpecial;
		applyColor(baseBiome.color, true);
		setBiomeName(new StringBuilder().append(String.valueOf(baseBiome.biomeName)).append(decodeString(new char[]{}, "", 223)).toString());
		setHeight(new Biome.HeightRange(baseBiome.baseHeight, baseBiome.heightVariation));
		setTemperatureRainfall(baseBiome.temperature, baseBiome.rainfall);
		return this;
	}
	

	@Override
	protected Biome createMutatedBiome(int i) {
		// The mutated instance is always non-plain before copyFrom switches it to the special
		// state.
		return new ShrubBiome(i, false).copyFrom(this);
	}
	
	/**
	 * Each character is shifted up by keyStart and down by the cycling key character, writing into
	 * the passed array itself.
	 */
	private static String decodeString(char[] input, String key, int keyStart) {
		int keyIndex = 0;
		for(int i = 0; i < input.length; i++) {
			input[i] += keyStart;
			input[i] -= key.charAt(keyIndex % key.length());
			keyIndex++;
		}
		return new String(input);
	}
	
}
