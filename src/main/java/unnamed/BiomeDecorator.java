/*
 * Decorates one 16-by-16 column area next to a given origin with ore and plant clusters, sand,
 * clay and gravel patches, trees, flowers, mushrooms, snow, cactus, sugar cane, a possible lake
 * and water and lava sources. decorate is the entry point. It stores the world, Random and origin
 * in fields, builds the size-dependent generators from the world's generator settings, runs
 * decorateBiome and then clears world and random. decorateBiome first calls generateOres, which
 * passes counts and heights from the settings to generateOreRange and generateOreCentered, and
 * then runs a fixed sequence of feature loops that all read the shared fields. Every placement
 * draws from one Random in a fixed order, so reordering or adding a draw moves every later
 * placement for the same seed.
 */
package unnamed;

import java.util.Random;

public class BiomeDecorator {
    /**
     * Non-null only while decorate is running, so it doubles as a busy flag: a nested or
     * concurrent call sees it set and throws instead of overwriting the shared state.
     */
    protected World world;
    protected Random random;
    protected IntVec3 pos;
    /**
     * Built in decorate and never cleared, so it keeps the last call's settings between calls.
     */
    protected ChunkSettings genSettings;
    protected WorldGenerator clayGen = new WorldGenClay(4);
    protected WorldGenerator sandGen = new OreGenerator(Constants.sand, 7);
    protected WorldGenerator gravelGen = new OreGenerator(Constants.gravel, 6);
    /**
     * These eleven generators stay null until the first decorate call, which rebuilds them every
     * time because their sizes come from genSettings.
     */
    protected WorldGenerator dirtGen;
    protected WorldGenerator gravelOreGen;
    protected WorldGenerator grassGen;
    protected WorldGenerator fernGen;
    protected WorldGenerator deadBushGen;
    protected WorldGenerator coalGen;
    protected WorldGenerator ironGen;
    protected WorldGenerator goldGen;
    protected WorldGenerator redstoneGen;
    protected WorldGenerator diamondGen;
    protected WorldGenerator lapisGen;
    /**
     * A single shared instance, so setFlower must be called before each generate to choose the
     * flower being placed.
     */
    protected FlowerGenerator flowerGen = new FlowerGenerator(Constants.flower, BlockFlower.EnumFlowerType.DEFAULT);
    protected WorldGenerator brownMushroomGen = new MushroomGenerator(Constants.brownMushroom);
    protected WorldGenerator redMushroomGen = new MushroomGenerator(Constants.redMushroom);
    protected WorldGenerator bigMushroomGen = new HugeMushroomFeature();
    protected WorldGenerator cactusGen = new CactusGenerator();
    protected WorldGenerator sugarCaneGen = new SugarCaneGenerator();
    protected WorldGenerator snowGen = new SnowGenerator();
    /**
     * Counts left without an initializer are 0, so their loops do nothing until something assigns
     * them.
     */
    protected int snowCount;
    protected int treesPerChunk;
    protected int flowerCount = 2;
    protected int grassCount = 1;
    protected int reedCount;
    protected int mushroomCount;
    protected int cactusCount;
    protected int sugarCaneCount;
    protected int gravelCount = 1;
    protected int sandCount = 3;
    protected int clayCount = 1;
    protected int bigMushroomCount;
    /**
     * Gates the 50 water and 20 lava placement attempts at the end of decorateBiome.
     */
    public boolean generateCaves = true;

    public void decorate(World worldIn, Random random, Biome biome, IntVec3 pos) {
        // A set world means a decoration is already under way on this instance, so it throws
        // rather than corrupt the shared fields.
        if (this.world != null) throw new RuntimeException(decodeString(new char[] {}, "", 214));
        else {
            this.world = worldIn;
            String s = worldIn.getWorldInfo().getGeneratorSettings();
            // The settings must be built before the generators below, because those read their
            // sizes from it.
            if (s != null) this.genSettings = ChunkSettings.Factory.jsonToFactory(s).build();
            else this.genSettings = ChunkSettings.Factory.jsonToFactory("").build();

            this.random = random;
            this.pos = pos;
            // From here on, the generators take their block states and cluster sizes from
            // genSettings.
            this.dirtGen = new OreGenerator(Constants.dirt.getDefaultState(), this.genSettings.dirtSize);
            this.gravelOreGen = new OreGenerator(Constants.gravel.getDefaultState(), this.genSettings.gravelOreSize);
            this.grassGen = new OreGenerator(Constants.tallGrass.getDefaultState().withProperty(TallGrassProps.typeProperty, TallGrassProps.GrassTypes.grass), this.genSettings.grassSize);
            this.fernGen = new OreGenerator(Constants.tallGrass.getDefaultState().withProperty(TallGrassProps.typeProperty, TallGrassProps.GrassTypes.fern), this.genSettings.fernSize);
            this.deadBushGen = new OreGenerator(Constants.tallGrass.getDefaultState().withProperty(TallGrassProps.typeProperty, TallGrassProps.GrassTypes.deadBush), this.genSettings.deadBushSize);
            this.coalGen = new OreGenerator(Constants.coal.getDefaultState(), this.genSettings.coalSize);
            this.ironGen = new OreGenerator(Constants.iron.getDefaultState(), this.genSettings.ironSize);
            this.goldGen = new OreGenerator(Constants.gold.getDefaultState(), this.genSettings.goldSize);
            this.redstoneGen = new OreGenerator(Constants.redstone.getDefaultState(), this.genSettings.redstoneSize);
            this.diamondGen = new OreGenerator(Constants.diamond.getDefaultState(), this.genSettings.diamondSize);
            this.lapisGen = new OreGenerator(Constants.lapis.getDefaultState(), this.genSettings.lapisSize);
            // All placement happens here, reading world, random, pos and the generators from the
            // fields just set.
            this.decorateBiome(biome);
            // The world is cleared only after decorateBiome returns, which re-arms the busy check
            // at the top. pos and genSettings are left as they were.
            this.world = null;
            this.random = null;
        }
    }

    protected void decorateBiome(final Biome biomeGenBaseIn) {
        generateOres();
        for (int i = 0; i < sandCount; ++i) {
            // Feature coordinates use nextInt(16) + 8, giving x and z from 8 to 23 relative to
            // pos. Ores use nextInt(16) without the shift.
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            // getTopSolidOrLiquidBlock sets the y, so these patches sit on the surface or the sea
            // floor.
            sandGen.generate(world, random, world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)));
        }
        for (int i = 0; i < clayCount; ++i) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            clayGen.generate(world, random, world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)));
        }
        for (int i = 0; i < gravelCount; ++i) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            gravelGen.generate(world, random, world.getTopSolidOrLiquidBlock(pos.add(x, 0, z)));
        }
        int trees = treesPerChunk;
        // One chunk in ten, on average, gets an extra tree: with treesPerChunk 3 the loop runs 3
        // or 4 times.
        if (random.nextInt(10) == 0) {
            ++trees;
        }
        for (int i = 0; i < trees; ++i) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            WorldGenAbstractTree tree = biomeGenBaseIn.getRandomTreeFeature(random);
            // The biome may return a reused tree object, so its state is reset before each
            // attempt.
            tree.onReset();
            final IntVec3 treePos = world.getHeight(pos.add(x, 0, z));
            if (tree.generate(world, random, treePos)) {
                // Post-generation runs only if the tree was actually placed.
                tree.postGenerate(world, random, treePos);
            }
        }
        for (int i = 0; i < bigMushroomCount; ++i) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            bigMushroomGen.generate(world, random, world.getHeight(pos.add(x, 0, z)));
        }
        for (int i = 0; i < flowerCount; ++i) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            // The y bound is the surface height plus 32. For a surface at 64, y is drawn from 0 to
            // 95.
            final int height = world.getHeight(pos.add(x, 0, z)).getY() + 32;
            if (height > 0) {
                final int y = random.nextInt(height);
                final IntVec3 flowerPos = pos.add(x, y, z);
                final BlockFlower.EnumFlowerType flower = biomeGenBaseIn.getRandomFlower(random, flowerPos);
                final BlockFlower b = flower.getBlock().getFlowerBlock();
                // A flower type whose block resolves to air is skipped and nothing is placed for
                // it.
                if (b.getBlock() != Constants.AIR) {
                    flowerGen.setFlower(b, flower);
                    flowerGen.generate(world, random, flowerPos);
                }
            }
        }
        for (int i = 0; i < grassCount; ++i) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            // Doubling the surface height gives the range for y. For a surface at 64, y is 0 to
            // 127. The height > 0 check avoids nextInt(0), which throws when the surface is at 0.
            final int height = world.getHeight(pos.add(x, 0, z)).getY() * 2;
            if (height > 0) {
                final int y = random.nextInt(height);
                biomeGenBaseIn.getGrassGenerator(random).generate(world, random, pos.add(x, y, z));
            }
        }
        for (int i = 0; i < reedCount; ++i) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            final int height = world.getHeight(pos.add(x, 0, z)).getY() * 2;
            if (height > 0) {
                final int y = random.nextInt(height);
                // This loop is driven by reedCount but places pumpkins, with a new generator for
                // each attempt.
                final WorldGenerator pumpkinGen = new PumpkinGenerator();
                pumpkinGen.generate(world, random, pos.add(x, y, z));
            }
        }
        for (int i = 0; i < snowCount; ++i) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            final int height = world.getHeight(pos.add(x, 0, z)).getY() * 2;
            if (height > 0) {
                final int y = random.nextInt(height);
                IntVec3 snowPos;
                IntVec3 below;
                // Walk down while snow can still be placed on the block below
                for (snowPos = pos.add(x, y, z); snowPos.getY() > 0; snowPos = below) {
                    below = snowPos.down();
                    if (!world.canSnowAt(below)) {
                        break;
                    }
                }
                // snowPos ends at y 0 or at the lowest block whose block below cannot take snow,
                // and snow is generated there.
                snowGen.generate(world, random, snowPos);
            }
        }
        for (int i = 0; i < mushroomCount; ++i) {
            // Within each mushroomCount iteration, brown mushrooms have a 1 in 4 chance and sit on
            // the surface. Red ones have a 1 in 8 chance at a random y below twice the surface
            // height.
            if (random.nextInt(4) == 0) {
                final int x = random.nextInt(16) + 8;
                final int z = random.nextInt(16) + 8;
                final IntVec3 brownPos = world.getHeight(pos.add(x, 0, z));
                brownMushroomGen.generate(world, random, brownPos);
            }
            if (random.nextInt(8) == 0) {
                final int x = random.nextInt(16) + 8;
                final int z = random.nextInt(16) + 8;
                final int height = world.getHeight(pos.add(x, 0, z)).getY() * 2;
                if (height > 0) {
                    final int y = random.nextInt(height);
                    final IntVec3 redPos = pos.add(x, y, z);
                    redMushroomGen.generate(world, random, redPos);
                }
            }
        }
        // These two draws run once per call whatever mushroomCount is: brown with a 1 in 4 chance
        // and red with a 1 in 8 chance.
        if (random.nextInt(4) == 0) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            final int height = world.getHeight(pos.add(x, 0, z)).getY() * 2;
            if (height > 0) {
                final int y = random.nextInt(height);
                brownMushroomGen.generate(world, random, pos.add(x, y, z));
            }
        }
        if (random.nextInt(8) == 0) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            final int height = world.getHeight(pos.add(x, 0, z)).getY() * 2;
            if (height > 0) {
                final int y = random.nextInt(height);
                redMushroomGen.generate(world, random, pos.add(x, y, z));
            }
        }
        for (int i = 0; i < cactusCount; ++i) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            final int height = world.getHeight(pos.add(x, 0, z)).getY() * 2;
            if (height > 0) {
                final int y = random.nextInt(height);
                cactusGen.generate(world, random, pos.add(x, y, z));
            }
        }
        // Ten cactus attempts run on every call, on top of the cactusCount ones. The cactus
        // generator decides whether each spot is usable.
        for (int i = 0; i < 10; ++i) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            final int height = world.getHeight(pos.add(x, 0, z)).getY() * 2;
            if (height > 0) {
                final int y = random.nextInt(height);
                cactusGen.generate(world, random, pos.add(x, y, z));
            }
        }
        // A lake is attempted in about one call in 32.
        if (random.nextInt(32) == 0) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            final int height = world.getHeight(pos.add(x, 0, z)).getY() * 2;
            if (height > 0) {
                final int y = random.nextInt(height);
                final WorldGenerator lakeGen = new LakeGenerator();
                lakeGen.generate(world, random, pos.add(x, y, z));
            }
        }
        for (int i = 0; i < sugarCaneCount; ++i) {
            final int x = random.nextInt(16) + 8;
            final int z = random.nextInt(16) + 8;
            final int height = world.getHeight(pos.add(x, 0, z)).getY() * 2;
            if (height > 0) {
                final int y = random.nextInt(height);
                sugarCaneGen.generate(world, random, pos.add(x, y, z));
            }
        }
        if (generateCaves) {
            for (int i = 0; i < 50; ++i) {
                final int x = random.nextInt(16) + 8;
                final int z = random.nextInt(16) + 8;
                // The bound is 8 to 255, so the height > 0 check below always passes and y ranges
                // from 0 to 254.
                final int height = random.nextInt(248) + 8;
                if (height > 0) {
                    final int y = random.nextInt(height);
                    final IntVec3 waterPos = pos.add(x, y, z);
                    final WorldGenerator liquid = new LiquidGenerator(Constants.WATER);
                    liquid.generate(world, random, waterPos);
                }
            }
            for (int i = 0; i < 20; ++i) {
                final int x = random.nextInt(16) + 8;
                final int z = random.nextInt(16) + 8;
                // The nested draws skew lava toward low y. An inner draw of 0 makes the middle
                // value 8 to 15, so y is below 15, while the largest case reaches 254.
                final int y = random.nextInt(random.nextInt(random.nextInt(240) + 8) + 8);
                final IntVec3 lavaPos = pos.add(x, y, z);
                final WorldGenerator lavaGen = new LiquidGenerator(Constants.lava);
                lavaGen.generate(world, random, lavaPos);
            }
        }
    }

    /**
     * Places blockCount clusters at uniform x and z from 0 to 15 and a y in the half-open range
     * from minHeight to maxHeight.
     */
    protected void generateOreRange(final int blockCount,
                                    final WorldGenerator generator, int minHeight, int maxHeight) {
        // A reversed range is swapped. Min 64 and max 0 become 0 and 64, so y is 0 to 63.
        if (maxHeight < minHeight) {
            final int i = minHeight;
            minHeight = maxHeight;
            maxHeight = i;
        } else if (maxHeight == minHeight) {
            // An empty range is widened by one so nextInt gets a positive bound. Min and max 16
            // always give y 16. Min and max 255 become 254 to 255, giving y 254.
            if (minHeight < 255) {
                ++maxHeight;
            }
            else {
                --minHeight;
            }
        }
        for (int j = 0; j < blockCount; ++j) {
            // The draw order per cluster is x, then y, then z, which keeps placements repeatable
            // for a seed.
            final IntVec3 blockpos = pos.add(random.nextInt(16), random.nextInt(maxHeight - minHeight) + minHeight, random.nextInt(16));
            generator.generate(world, random, blockpos);
        }
    }

    /**
     * Adds two uniform draws, so y follows a triangle-shaped spread around centerHeight. With a
     * center of 16 and a spread of 16, y runs from 0 to 30 and 15 is the most likely value. spread
     * must be positive, since nextInt rejects 0.
     */
    protected void generateOreCentered(final int blockCount,
                                       final WorldGenerator generator, final int centerHeight, final int spread) {
        for 
        (int i = 0; i < blockCount; ++i) {
            final IntVec3 blockpos = pos.add(random.nextInt(16), random.nextInt(spread) + random.nextInt(spread) + centerHeight - spread, random.nextInt(16));
            generator.generate(world, random, blockpos);
        }
    }

    protected void generateOres() {
        // Clusters are placed in this fixed order, dirt first and lapis last, and all of them run
        // before any surface feature in decorateBiome.
        this.generateOreRange(this.genSettings.dirtCount,
                this.dirtGen, this.genSettings.dirtMinHeight, this.genSettings.dirtMaxHeight);
        this.generateOreRange(this.genSettings.gravelOreCount,
                this.gravelOreGen, this.genSettings.gravelOreMinHeight, this.genSettings.gravelOreMaxHeight);
        this.generateOreRange(this.genSettings.fernCount,
                this.fernGen, this.genSettings.fernMinHeight, this.genSettings.fernMaxHeight);
        this.generateOreRange(this.genSettings.grassCount,
                this.grassGen, this.genSettings.grassMinHeight, this.genSettings.grassMaxHeight);
        this.generateOreRange(this.genSettings.deadBushCount,
                this.deadBushGen, this.genSettings.deadBushMinHeight, this.genSettings.deadBushMaxHeight);
        this.generateOreRange(this.genSettings.coalCount,
                this.coalGen, this.genSettings.coalMinHeight, this.genSettings.coalMaxHeight);
        this.generateOreRange(this.genSettings.ironCount,
                this.ironGen, this.genSettings.ironMinHeight, this.genSettings.ironMaxHeight);
        this.generateOreRange(this.genSettings.goldCount,
                this.goldGen, this.genSettings.goldMinHeight, this.genSettings.goldMaxHeight);
        this.generateOreRange(this.genSettings.redstoneCount,
                this.redstoneGen, this.genSettings.redstoneMinHeight, this.genSettings.redstoneMaxHeight);
        this.generateOreRange(this.genSettings.diamondCount,
                this.diamondGen, this.genSettings.diamondMinHeight, this.genSettings.diamondMaxHeight);
        this.generateOreCentered(this.genSettings.lapisCount,
                this.lapisGen, this.genSettings.lapisCenterHeight, this.genSettings.lapisSpread);
    }

    // Shifts each char by the offset minus the matching key char
    private static String decodeString(final char[] chars, final String key, final int offset) {
        // The array passed in is changed in place and then copied into the returned String.
        // keyIndex modulo the key length repeats the key over longer input.
        for (int keyIndex = 0, index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
