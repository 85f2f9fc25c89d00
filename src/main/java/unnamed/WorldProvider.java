/*
 * Abstract base that describes one dimension: how its biomes and chunks are generated, how its
 * sky, fog and light levels look, and whether players may spawn there. Callers must call
 * registerWorld first, because it stores the world, its game type and its generator settings. It
 * then runs the overridable registerWorldChunkManager and generateLightBrightnessTable in that
 * order, and every later method reads this state. The static factory maps dimension ids -1, 0 and
 * 1 to the three subclasses.
 */
package unnamed;

public abstract class WorldProvider {

    /**
     * Eight factors, one per value returned by getMoonPhase.
     */
    public static final float[] MOON_PHASE_FACTORS = new float[] { 1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F };
    /**
     * Null until registerWorld runs, so any method that reads world throws before then.
     */
    protected World world;
    private Variant worldType;
    private String generatorSettings;
    protected BiomeSource biomeProvider;
    protected boolean isHellWorld = false;
    protected boolean hasCeiling = false;
    /**
     * Sixteen entries, indexes 0 to 15, filled by generateLightBrightnessTable and exposed as the
     * same array.
     */
    protected final float[] lightBrightnessTable = new float[16];
    /**
     * Stays 0 unless a subclass's registerWorldChunkManager sets it, and it is what getDimensionId
     * returns.
     */
    protected int respawnDimension = 0;
    /**
     * One buffer reused by every calcSunriseColor call, so a caller that keeps the result sees it
     * change on the next call.
     */
    private final float[] sunriseColorBuffer = new float[4];

    /**
     * Final so subclasses cannot skip the setup order: state is stored first, then the two
     * overridable hooks run against it.
     */
    public final void registerWorld(World worldIn) {
        this.world = worldIn;
        this.worldType = worldIn.getWorldInfo().getGameType();
        this.generatorSettings = worldIn.getWorldInfo().getGeneratorSettings();
        this.registerWorldChunkManager();
        this.generateLightBrightnessTable();
    }

    protected void generateLightBrightnessTable() {
        float offset = 0.0F;

        for (int index = 0; index <= 15; ++index) {
            float inverse = 1.0F - (float) index / 15.0F;
            // Curve from 0 up to 1: index 0 gives 0, index 5 gives (1/3)/3 ≈ 0.111, and index 15
            // gives 1.0; offset lifts the bottom end without changing the top end.
            this.lightBrightnessTable[index] = (1.0F - inverse) / (inverse * 3.0F + 1.0F) * (1.0F - offset) + offset;
        }
    }

    protected void registerWorldChunkManager() {
        Variant type = this.world.getWorldInfo().getGameType();

        if (type == Variant.FLAT) {
            FlatGeneratorInfo info = FlatGeneratorInfo.createFromString(
                this.world.getWorldInfo().getGeneratorSettings()
            );
            // A flat world's settings string names one biome, with Biome.DEFAULT as the fallback;
            // that biome is used everywhere at a fixed 0.5.
            this.biomeProvider = new FixedBiomeProvider(
                Biome.getBiomeOrDefault(
                    info.getBiome(),
                    Biome.DEFAULT
                ),
                0.5F
            );
        } else if (type == Variant.DEBUG) {
            this.biomeProvider = new FixedBiomeProvider(Biome.UNIFORM, 0.0F);
        } else {
            this.biomeProvider = new BiomeSource(this.world);
        }
    }

    public ChunkProvider2 createChunkGenerator() {
        // Chosen from the cached worldType, not from the world's current info. CUSTOMIZED gets the
        // same generator and arguments as every type that is neither flat nor debug.
        return this.worldType == Variant.FLAT ? new FlatChunkGenerator(this.world, this.world.getSeed(), this.world.getWorldInfo().isMapFeatures(), this.generatorSettings)
                : (this.worldType == Variant.DEBUG ? new FlatChunkProvider(this.world)
                        : (this.worldType == Variant.CUSTOMIZED ? new OverworldChunkGenerator(this.world, this.world.getSeed(), this.world.getWorldInfo().isMapFeatures(), this.generatorSettings)
                                : new OverworldChunkGenerator(this.world, this.world.getSeed(), this.world.getWorldInfo().isMapFeatures(), this.generatorSettings)));
    }

    public boolean isBedrockAt(int x, int z) {
        return this.world.getTopBlock(new IntVec3(x, 0, z)) == Constants.SPAWN_GROUND ? true : false;
    }

    public float calculateCelestialAngle(long time, float partialTicks) {
        int dayTime = (int) (time % 24000L);
        // Shifted by a quarter day and wrapped into range: time 0 gives -0.25, which becomes 0.75,
        // and time 6000 gives 0.
        float angle = ((float) dayTime + partialTicks) / 24000.0F - 0.25F;

        if (angle < 0.0F) {
            angle++;
        }

        if (angle > 1.0F) {
            angle--;
        }

        // Cosine easing pulled one third of the way toward the linear value: for 0.75 the eased
        // value is ≈0.854, so the result is ≈0.785, while 0 stays 0.
        float eased = 1.0F - (float) ((Math.cos((double) angle * Math.PI) + 1.0D) / 2.0D);
        angle += (eased - angle) / 3.0F;
        return angle;
    }

    public int getMoonPhase(long time) {
        // Adding 8 before the second modulo keeps negative times in 0 to 7, for example time
        // -24000 gives -1, then 7.
        return (int) (time / 24000L % 8L + 8L) % 8;
    }

    public boolean isSurfaceWorld() {
        return true;
    }

    public float[] calcSunriseColor(float celestialAngle, float partialTicks) {
        float width = 0.4F;
        // Cosine of the full-circle angle, so only angles near 0.25 and 0.75 fall within ±0.4 of
        // the center.
        float offset = MathHelper.cos(celestialAngle * (float) Math.PI * 2.0F) - 0.0F;
        float center = -0.0F;

        if (offset >= center - width && offset <= center + width) {
            // Maps the band onto t in 0 to 1; for offset 0, t = 0.5, sine gives 1, brightness is
            // 1, and the color is (0.85, 0.375, 0.2).
            float t = (offset - center) / width * 0.5F + 0.5F;
            float brightness = 1.0F - (1.0F - MathHelper.sin(t * (float) Math.PI)) * 0.99F;
            brightness *= brightness;
            this.sunriseColorBuffer[0] = t * 0.3F + 0.7F;
            this.sunriseColorBuffer[1] = t * t * 0.7F + 0.2F;
            this.sunriseColorBuffer[2] = t * t * 0.0F + 0.2F;
            this.sunriseColorBuffer[3] = brightness;
            return this.sunriseColorBuffer;
        }

        // Outside the band there is no sunrise color at all.
        return null;
    }

    public Vector3d getFogColor(float celestialAngle, float partialTicks) {
        // At angle 0 this gives 2.5 and clamps to 1; at angle 0.5 it gives -1.5 and clamps to 0.
        float brightness = MathHelper.cos(celestialAngle * (float) Math.PI * 2.0F) * 2.0F + 0.5F;
        brightness = MathHelper.clamp(
            brightness,
            0.0F,
            1.0F
        );
        float red = 0.7529412F;
        float green = 0.84705883F;
        float blue = 1.0F;
        // Even at brightness 0 each channel keeps 6% (blue 9%) of its base value, so fog never
        // becomes pure black.
        red = red * (brightness * 0.94F + 0.06F);
        green = green * (brightness * 0.94F + 0.06F);
        blue = blue * (brightness * 0.91F + 0.09F);
        return new Vector3d(red, green, blue);
    }

    public boolean canRespawnHere() {
        return true;
    }

    public static WorldProvider getProviderForDimension(int dimension) {
        // Any id other than -1, 0 or 1 gives null.
        return dimension == -1 ? new WorldProviderHell() : (dimension == 0 ? new WorldProviderSurface() : (dimension == 1 ? new WorldProviderEnd() : null));
    }

    public float getHeight() {
        return 128.0F;
    }

    public boolean isSkyColored() {
        return true;
    }

    public IntVec3 getSpawnCoordinate() {
        return null;
    }

    public int getAverageGroundLevel() {
        // A flat world returns a fixed 4; every other type returns one above the world's sea
        // level.
        return this.worldType == Variant.FLAT ? 4 : this.world.getSeaLevel() + 1;
    }

    public double getVoidFogYFactor() {
        return this.worldType == Variant.FLAT ? 1.0D : 0.03125D;
    }

    public boolean isSpawnValid(int x, int z) {
        return false;
    }

    public abstract String getSaveFolder();

    public abstract String getDimensionName();

    public BiomeSource getBiomeProvider() {
        return biomeProvider;
    }

    public boolean isHellWorldFlag() {
        return isHellWorld;
    }

    public boolean hasCeilingFlag() {
        return hasCeiling;
    }

    public float[] getLightBrightnessTable() {
        return lightBrightnessTable;
    }

    public int getDimensionId() {
        return respawnDimension;
    }

    public WorldBorder getWorldBorder() {
        // Builds a new border on every call.
        return new WorldBorder();
    }
}
