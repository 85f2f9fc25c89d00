/*
 * Implements leaf blocks that decay when cut off from logs, along with their colouring, item drops
 * and rendering mode. Breaking a block flags every leaves block in its 3×3×3 neighbourhood with
 * CHECK_DECAY. A later random tick on a flagged, DECAYABLE leaf, on the server only, runs a flood
 * search through the shared distances buffer to see whether a log lies within four leaf steps. It
 * then either clears the flag or drops the block's items and sets it to air. Drops go through
 * dropBlockAsItemWithChance, which takes its sapling odds from getSaplingChance and passes stick
 * odds to the dropStick hook. setFancyGraphics switches opacity and render layer together.
 */
package unnamed;

import java.util.Random;

public abstract class BlockLeaves
        extends BlockTransparent {

    /**
     * Marks a leaf that needs a decay search; breakBlock sets it on neighbouring leaves and
     * updateTick clears it once the leaf is found to be supported.
     */
    public static final PropertyBool CHECK_DECAY =
            PropertyBool.create(
                    decryptString(new char[]{}, "", 205));

    /**
     * updateTick only searches leaves whose state has this set, so leaves without it never decay
     * through the tick.
     */
    public static final PropertyBool DECAYABLE =
            PropertyBool.create(
                    decryptString(new char[]{}, "", 229));

    /**
     * Scratch buffer for the leaf decay search over the 9×9×9 neighbourhood.
     * 0 = supporting block, -2 = leaves not yet reached, -1 = any other block,
     * 1..4 = leaves reached in that many steps from a supporting block.
     */
    int[] distances;

    /**
     * Set by setFancyGraphics to 0 in fancy mode and 1 otherwise.
     */
    protected int lightOpacity;

    /**
     * Whether fancy graphics are in use.
     */
    protected boolean fancy;

    /**
     * Random ticks are what drive updateTick, so without them flagged leaves would never be
     * checked or decay.
     */
    public BlockLeaves() {
        super(Material.LEAVES, false);
        this.setTickRandomly(true);  // tickRandomly
        this.setCreativeTab(CreativeTab.DECORATIONS);
        this.setHardness(0.2F);  // hardness
        this.setLightOpacity(1);  // lightOpacity
        this.setStepSound(soundTypeGrass);  // stepSound
    }

    @Override
    public int getBlockColor() {
        // Fixed foliage colour for temperature 0.5 and humidity 1.0, independent of any biome.
        return ColorizerGrass.getFoliageColor(0.5, 1.0);
    }

    @Override
    public int getRenderColor(SortedCollections state) {
        return ColorizerGrass.getDefaultFoliageColor();
    }

    @Override
    public int colorMultiplier(WorldSource worldIn, IntVec3 pos, int renderPass) {
        // In the world, the tint comes from the biome at the position rather than the fixed colour
        // above.
        return BiomeColorHelper.getFoliageColorAtPos(worldIn, pos);
    }

    @Override
    public void breakBlock(World worldIn, IntVec3 pos, SortedCollections state) {
        // The check area is one block wider than the search so every neighbour visited lies in a
        // loaded region; if any part is unloaded, nothing is flagged.
        int nearbySearchRadius = 1;
        int nearbyBoundsRadius = nearbySearchRadius + 1;
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();

        if (worldIn.isAreaLoaded(
                new IntVec3(x - nearbyBoundsRadius, y - nearbyBoundsRadius, z - nearbyBoundsRadius),
                new IntVec3(x + nearbyBoundsRadius, y + nearbyBoundsRadius, z + nearbyBoundsRadius))) {

            for (int dx = -nearbySearchRadius; dx <= nearbySearchRadius; ++dx) {
                for (int dy = -nearbySearchRadius; dy <= nearbySearchRadius; ++dy) {
                    for (int dz = -nearbySearchRadius; dz <= nearbySearchRadius; ++dz) {
                        IntVec3 neighborPos = pos.add(dx, dy, dz);
                        SortedCollections neighborState = worldIn.getBlockState(neighborPos);

                        // Leaves already flagged are skipped, which avoids rewriting state that
                        // would not change.
                        if (neighborState.getBlock().getMaterial() == Material.LEAVES
                                && !neighborState.getValue(CHECK_DECAY).booleanValue()) {
                            worldIn.setBlockState(neighborPos, neighborState.withProperty(CHECK_DECAY, Boolean.valueOf(true)), 4);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void updateTick(World worldIn, IntVec3 pos, SortedCollections state, Random rand) {
        // All three conditions must hold; client worlds, non-decayable leaves and unflagged leaves
        // do no work here.
        if (!worldIn.isRemote
                && state.getValue(DECAYABLE).booleanValue()
                && state.getValue(CHECK_DECAY).booleanValue()) {

            // Four steps is the largest number of leaf-to-leaf moves from a log that still keeps a
            // leaf alive.
            int searchRadius = 4;
            int boundsRadius = searchRadius + 1;
            int x = pos.getX();
            int y = pos.getY();
            int z = pos.getZ();
            // With a centre offset of 16, the offsets used (−5 to +5 once neighbours are included)
            // map to indices 11..21, inside 0..31. For example, dx = −4, dy = 0, dz = 0 gives
            // index 12×1024 + 16×32 + 16 = 12816.
            int arraySize = 32;
            int arraySizeSquared = arraySize * arraySize;
            int arrayCenterOffset = arraySize / 2;

            // The buffer is allocated once per block instance and reused by later ticks instead of
            // being created on every tick.
            if (this.distances == null) {
                this.distances = new int[arraySize * arraySize * arraySize];
            }

            if (worldIn.isAreaLoaded(
                    new IntVec3(x - boundsRadius, y - boundsRadius, z - boundsRadius),
                    new IntVec3(x + boundsRadius, y + boundsRadius, z + boundsRadius))) {

                MutableBlockPos mutablePos = new MutableBlockPos();

                // Classify every block around: supports (0), leaves (-2), anything else (-1)
                for (int dx = -searchRadius; dx <= searchRadius; ++dx) {
                    for (int dy = -searchRadius; dy <= searchRadius; ++dy) {
                        for (int dz = -searchRadius; dz <= searchRadius; ++dz) {
                            SortedCollections neighborState = worldIn.getBlockState(mutablePos.setPos(x + dx, y + dy, z + dz));
                            Block block = neighborState.getBlock();

                            // Both log block types count as support with distance 0, which seeds
                            // the spread below.
                            if (block == Constants.LOG || block == Constants.LOG2) {
                                this.distances[(dx + arrayCenterOffset) * arraySizeSquared
                                        + (dy + arrayCenterOffset) * arraySize + dz + arrayCenterOffset] = 0;
                            } else if (block.getMaterial() == Material.LEAVES) {
                                this.distances[(dx + arrayCenterOffset) * arraySizeSquared
                                        + (dy + arrayCenterOffset) * arraySize + dz + arrayCenterOffset] = -2;
                            } else {
                                this.distances[(dx + arrayCenterOffset) * arraySizeSquared
                                        + (dy + arrayCenterOffset) * arraySize + dz + arrayCenterOffset] = -1;
                            }
                        }
                    }
                }

                // Spread step counts from the supports through adjacent leaves, up to four steps
                for (int step = 1; step <= 4; ++step) {
                    // Each pass expands only cells equal to step − 1, so a leaf set to step during
                    // this pass is not expanded until the next one. For example, a log at offset 0
                    // sets the leaf at +1 to 1 in pass 1 and the leaf at +2 to 2 in pass 2, while
                    // a leaf five moves away stays −2.
                    for (int dx = -searchRadius; dx <= searchRadius; ++dx) {
                        for (int dy = -searchRadius; dy <= searchRadius; ++dy) {
                            for (int dz = -searchRadius; dz <= searchRadius; ++dz) {
                                if (this.distances[(dx + arrayCenterOffset) * arraySizeSquared
                                        + (dy + arrayCenterOffset) * arraySize + dz + arrayCenterOffset] == step - 1) {
                                    // Only unreached leaves (−2) are overwritten, so a leaf keeps
                                    // the smallest step count that reached it, and non-leaf cells
                                    // (−1) block the spread.
                                    if (this.distances[(dx + arrayCenterOffset - 1) * arraySizeSquared
                                            + (dy + arrayCenterOffset) * arraySize + dz + arrayCenterOffset] == -2) {
                                        this.distances[(dx + arrayCenterOffset - 1) * arraySizeSquared
                                                + (dy + arrayCenterOffset) * arraySize + dz + arrayCenterOffset] = step;
                                    }

                                    if (this.distances[(dx + arrayCenterOffset + 1) * arraySizeSquared
                                            + (dy + arrayCenterOffset) * arraySize + dz + arrayCenterOffset] == -2) {
                                        this.distances[(dx + arrayCenterOffset + 1) * arraySizeSquared
                                                + (dy + arrayCenterOffset) * arraySize + dz + arrayCenterOffset] = step;
                                    }

                                    if (this.distances[(dx + arrayCenterOffset) * arraySizeSquared
                                            + (dy + arrayCenterOffset - 1) * arraySize + dz + arrayCenterOffset] == -2) {
                                        this.distances[(dx + arrayCenterOffset) * arraySizeSquared
                                                + (dy + arrayCenterOffset - 1) * arraySize + dz + arrayCenterOffset] = step;
                                    }

                                    if (this.distances[(dx + arrayCenterOffset) * arraySizeSquared
                                            + (dy + arrayCenterOffset + 1) * arraySize + dz + arrayCenterOffset] == -2) {
                                        this.distances[(dx + arrayCenterOffset) * arraySizeSquared
                                                + (dy + arrayCenterOffset + 1) * arraySize + dz + arrayCenterOffset] = step;
                                    }

                                    if (this.distances[(dx + arrayCenterOffset) * arraySizeSquared
                                            + (dy + arrayCenterOffset) * arraySize + (dz + arrayCenterOffset - 1)] == -2) {
                                        this.distances[(dx + arrayCenterOffset) * arraySizeSquared
                                                + (dy + arrayCenterOffset) * arraySize + (dz + arrayCenterOffset - 1)] = step;
                                    }

                                    if (this.distances[(dx + arrayCenterOffset) * arraySizeSquared
                                            + (dy + arrayCenterOffset) * arraySize + dz + arrayCenterOffset + 1] == -2) {
                                        this.distances[(dx + arrayCenterOffset) * arraySizeSquared
                                                + (dy + arrayCenterOffset) * arraySize + dz + arrayCenterOffset + 1] = step;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The centre cell is index 16×1024 + 16×32 + 16 = 16912, the block being ticked.
            int centerDistance = this.distances[arrayCenterOffset * arraySizeSquared
                    + arrayCenterOffset * arraySize + arrayCenterOffset];

            // A value of 0 or more means the search reached this leaf from a log, so it stays and
            // its flag is cleared; otherwise it decays.
            if (centerDistance >= 0) {
                worldIn.setBlockState(pos, state.withProperty(CHECK_DECAY, Boolean.valueOf(false)), 4);
            } else {
                this.decay(worldIn, pos);
            }
        }
    }

    @Override
    public void randomDisplayTick(World worldIn, IntVec3 pos, SortedCollections state, Random rand) {
        // Particles appear only when the block above is air and the one below is not solid, with a
        // 1 in 15 chance per display tick.
        if (worldIn.isAirBlock(pos.up()) && !World.isSolidBlock(worldIn, pos.down()) && rand.nextInt(15) == 1) {
            double particleX = (double) ((float) pos.getX() + rand.nextFloat());
            // The particle starts 0.05 below the block's bottom face, at a random x and z within
            // the block.
            double particleY = (double) pos.getY() - 0.05D;
            double particleZ = (double) ((float) pos.getZ() + rand.nextFloat());
            worldIn.spawnParticle(ParticleType.LEAVES, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D, new int[0]);
        }
    }

    private void decay(World worldIn, IntVec3 pos) {
        // Items are dropped before the block is set to air, so the state read here is still the
        // leaves state, and fortune is 0.
        this.dropBlockAsItem(worldIn, pos, worldIn.getBlockState(pos), 0);
        worldIn.setBlockToAir(pos);
    }

    @Override
    public int quantityDropped(Random random) {
        // Leaves yield one item in 20 cases and nothing otherwise.
        return random.nextInt(20) == 0 ? 1 : 0;
    }

    @Override
    public Item getItemDropped(SortedCollections state, Random rand, int fortune) {
        return Item.getItemFromBlock(Constants.SAPLING);
    }

    @Override
    public void dropBlockAsItemWithChance(World worldIn, IntVec3 pos, SortedCollections state, float chance, int fortune) {
        if (!worldIn.isRemote) {
            // The divisor N gives a 1 in N sapling chance. Fortune lowers it by 2 << fortune, down
            // to a floor of 10: 20 becomes 16 at fortune 1 and 12 at fortune 2, and at fortune 3
            // it would be 4, so it is clamped to 10.
            int chanceDivisor = this.getSaplingChance(state);

            if (fortune > 0) {
                chanceDivisor -= 2 << fortune;

                if (chanceDivisor < 10) {
                    chanceDivisor = 10;
                }
            }

            if (worldIn.rand.nextInt(chanceDivisor) == 0) {
                Item item = this.getItemDropped(state, worldIn.rand, fortune);
                spawnAsEntity(worldIn, pos, new AdventureBlockData(item, 1, this.damageDropped(state)));
            }

            // The stick odds start at 1 in 200 and drop by 10 << fortune, down to 40: 180 at
            // fortune 1, 160 at fortune 2, 120 at fortune 3, and clamped to 40 from fortune 5 on.
            int chanceDivisor2 = 200;

            if (fortune > 0) {
                chanceDivisor2 -= 10 << fortune;

                if (chanceDivisor2 < 40) {
                    chanceDivisor2 = 40;
                }
            }

            this.dropStick(worldIn, pos, state, chanceDivisor2);
        }
    }

    /**
     * Hook for subclasses to drop extra items; does nothing here.
     */
    protected void dropStick(World worldIn, IntVec3 pos, SortedCollections state, int chance) {
    }

    /**
     * Base sapling divisor used by dropBlockAsItemWithChance; subclasses can override it to change
     * the odds per state.
     */
    protected int getSaplingChance(SortedCollections state) {
        return 20;
    }

    @Override
    public boolean isOpaqueCube() {
        // Reads the inherited fancyGraphics flag, so in fast mode leaves count as opaque cubes and
        // in fancy mode they do not.
        return !fancyGraphics;
    }

    /**
     * Switches between fancy (translucent) and fast leaf rendering.
     *
     * @param fancy  Whether this leaf block uses fancy graphics.
     */
    public void setFancyGraphics(boolean fancy) {
        this.fancy = fancy;
        fancyGraphics = fancy;
        this.lightOpacity = fancy ? 0 : 1;
    }

    @Override
    public BlockRenderLayer getBlockLayer() {
        // Fancy mode renders with mipmapped cutout and fast mode with plain cutout, following the
        // flag set in setFancyGraphics.
        return this.fancy ? BlockRenderLayer.CUTOUT_MIPPED : BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    /**
     * Subclasses map a metadata value to their own leaf variant.
     */
    public abstract BlockVariant getVariant(int meta);

    /**
     * Each char is shifted by adding shift and subtracting the key char at the same position, with
     * the key repeating. The array is changed in place and then copied into the returned String.
     */
    private static String decryptString(char[] chars, String key, int shift) {
        int keyIndex = 0;

        for (int i = 0; i < chars.length; ++i) {
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }

        return new String(chars);
    }
}
