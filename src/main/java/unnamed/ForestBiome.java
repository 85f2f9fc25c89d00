/*
 * A forest biome whose constructor picks tree and grass density, colours, climate and spawns from
 * one variant number, and whose overrides then read that same number. The world generator calls
 * decorate per chunk. For variant 3 it first places a 4x4 grid of trees and occasional huge
 * mushrooms, then every variant scatters double plants before the base decorator runs.
 * getRandomTreeFeature and getRandomFlower supply features to that decoration. createMutatedBiome
 * builds the mutated form, choosing by this biome's id.
 */
package unnamed;

import java.util.Random;

public class ForestBiome extends Biome
{
    /**
     * Set once in the constructor and never changed; it selects every per-variant branch below.
     */
    private int variant;
    protected static final TreeGenerator birchTreeGen = new TreeGenerator(false, true);
    protected static final TreeGenerator oakTreeGen = new TreeGenerator(false, false);
    protected static final TallTreeGenerator bigTreeGen = new TallTreeGenerator(false);

    /**
     * 进行对森林类型生物群系需要的设置
     *
     * @param id 生物群系 ID
     * @param genVariant 送入变种值
     */
    public ForestBiome(int id, int genVariant)
    {
        super(id);
        this.variant = genVariant;
        // Defaults for every variant; variant 1 overrides them just below.
        this.decorator.treesPerChunk = 10;
        this.decorator.grassCount = 2;

        if (this.variant == 1)
        {
            this.decorator.treesPerChunk = 6;
            this.decorator.flowerCount = 100;
            this.decorator.grassCount = 1;
        }

        this.setColor(5159473);
        this.setTemperatureRainfall(0.7F, 0.8F);

        if (this.variant == 2)
        {
            this.grassColor = 353825;
            this.foliageColor = 3175492;
            this.setTemperatureRainfall(0.6F, 0.6F);
        }

        if (this.variant == 0)
        {
            this.spawnableCreatureList.add(new Biome.SpawnListEntry(TamableWolf.class, 5, 4, 4));
        }

        if (this.variant == 3)
        {
            // Variant 3's trees come from the grid in decorate instead of the decorator's
            // per-chunk count.
            this.decorator.treesPerChunk = -999;
        }
    }

    @Override
    protected Biome applyColor(int color, boolean darker)
    {
        // Variant 2 skips the base colouring: grass keeps its fixed value, foliage takes the given
        // colour, and darker halves the grass colour.
        if (this.variant == 2)
        {
            this.grassColor = 353825;
            this.foliageColor = color;

            if (darker)
            {
                // Masking the low bit of each byte before the shift halves every RGB channel
                // without a bit spilling into the channel below.
                this.grassColor = (this.grassColor & 16711422) >> 1;
            }

            return this;
        }

        return super.applyColor(color, darker);
    }

    @Override
    public WorldGenAbstractTree getRandomTreeFeature(Random rand)
    {
        // Variant 3 returns the tall tree two times in three. Otherwise variant 2 always gets
        // oakTreeGen, and other variants get defaultTreeGen four times in five.
        return this.variant == 3 && rand.nextInt(3) > 0 ? bigTreeGen : (this.variant != 2 && rand.nextInt(5) != 0 ? defaultTreeGen : oakTreeGen);
    }

    @Override
    public BlockFlower.EnumFlowerType getRandomFlower(Random rand, IntVec3 pos)
    {
        if (this.variant == 1)
        {
            // Maps noise from [-1, 1] to [0, 1], capped below 1 so the index stays in range. For
            // example, noise 0.5 gives 0.75, which with 8 flower types picks index 6.
            double noise = MathHelper.clamp((1.0 + flowerNoise.getNoise(pos.getX() / 48.0, pos.getZ() / 48.0)) / 2.0, 0.0, 0.9999);
            BlockFlower.EnumFlowerType flowerType = BlockFlower.EnumFlowerType.values()[(int)(noise * BlockFlower.EnumFlowerType.values().length)];
            // FLOWER_A never appears here; it is swapped for FLOWER_B.
            return flowerType == BlockFlower.EnumFlowerType.FLOWER_A ? BlockFlower.EnumFlowerType.FLOWER_B : flowerType;
        }
        else
        {
            return super.getRandomFlower(rand, pos);
        }
    }

    @Override
    public void decorate(World worldIn, Random rand, IntVec3 pos)
    {
        if (this.variant == 3)
        {
            for (int i = 0; i < 4; ++i)
            {
                for (int j = 0; j < 4; ++j)
                {
                    // Each cell is 4 blocks wide, so x and z fall in 9..23, offset by 8 into the
                    // chunk like the plant positions below.
                    int x = i * 4 + 1 + 8 + rand.nextInt(3);
                    int z = j * 4 + 1 + 8 + rand.nextInt(3);
                    IntVec3 treePos = worldIn.getHeight(pos.add(x, 0, z));

                    if (rand.nextInt(20) == 0)
                    {
                        HugeMushroomFeature mushroomGen = new HugeMushroomFeature();
                        mushroomGen.generate(worldIn, rand, treePos);
                    }
                    else
                    {
                        WorldGenAbstractTree treeGen = this.getRandomTreeFeature(rand);
                        // The generator is shared, so it is reset before each use; postGenerate
                        // runs only after a successful generate.
                        treeGen.onReset();

                        if (treeGen.generate(worldIn, rand, treePos))
                        {
                            treeGen.postGenerate(worldIn, rand, treePos);
                        }
                    }
                }
            }
        }

        // This gives -2..1, so most chunks get no plants and one in five gets one; variant 1
        // shifts it to 0..3.
        int plantCount = rand.nextInt(5) - 3;

        if (this.variant == 1)
        {
            plantCount += 2;
        }

        for (int plantIndex = 0; plantIndex < plantCount; ++plantIndex)
        {
            int plantType = rand.nextInt(3);

            if (plantType == 0)
            {
                doublePlantGen.setPlantType(DoublePlantBlock.PlantType.PLANT_A);
            }
            else if (plantType == 1)
            {
                doublePlantGen.setPlantType(DoublePlantBlock.PlantType.PLANT_B);
            }
            else if (plantType == 2)
            {
                doublePlantGen.setPlantType(DoublePlantBlock.PlantType.PLANT_C);
            }

            // Up to five random positions are tried per plant, stopping at the first success.
            for (int attempt = 0; attempt < 5; ++attempt)
            {
                int dx = rand.nextInt(16) + 8;
                int dz = rand.nextInt(16) + 8;
                // The y is drawn below the surface height plus 32.
                int y = rand.nextInt(worldIn.getHeight(pos.add(dx, 0, dz)).getY() + 32);

                if (doublePlantGen.generate(worldIn, rand, new IntVec3(pos.getX() + dx, y, pos.getZ() + dz)))
                {
                    break;
                }
            }
        }

        super.decorate(worldIn, rand, pos);
    }

    @Override
    public int getGrassColorAtPos(IntVec3 pos)
    {
        int color = super.getGrassColorAtPos(pos);
        // Shift binds looser than addition, so this averages each channel of the base colour with
        // the fixed colour 2634762.
        return this.variant == 3 ? (color & 16711422) + 2634762 >> 1 : color;
    }

    @Override
    protected Biome createMutatedBiome(int id)
    {
        // The plain forest mutates into a variant 1 forest with rainfall raised by 0.2.
        if (this.id == Biome.FOREST.id)
        {
            ForestBiome biomegenforest = new ForestBiome(id, 1);
            biomegenforest.setTemperatureRainfall(this.temperature, this.rainfall + 0.2F);
            biomegenforest.setBiomeName(decode(new char[]{},"",209));
            biomegenforest.applyColor(6976549, true);
            biomegenforest.setColor(8233509);
            return biomegenforest;
        }
        else if (this.id != Biome.BIRCH_FOREST.id && this.id != Biome.BIRCH_FOREST_HILLS.id)
        {
            return new MutatedBiome(id, this)
            {
                @Override
                public void decorate(World worldIn, Random rand, IntVec3 pos)
                {
                    // Decoration goes straight to the wrapped biome rather than the mutated
                    // biome's own.
                    this.wrappedBiome.decorate(worldIn, rand, pos);
                }
            };
        }
        else
        {
            return new MutatedBiome(id, this)
            {
                @Override
                public WorldGenAbstractTree getRandomTreeFeature(Random rand)
                {
                    // Birch-forest mutations pick birch or oak trees with equal chance.
                    return rand.nextBoolean() ? birchTreeGen : oakTreeGen;
                }
            };
        }
    }
    /**
     * Shifts each char of the array in place by offset minus the key char, cycling through the
     * key.
     */
    private static String decode(char[] input, String key, int offset) {
        int keyIndex = 0;
        for (int charIndex = 0; charIndex < input.length; charIndex++) {
            input[charIndex] = (char) (input[charIndex] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(input);
    }
}
