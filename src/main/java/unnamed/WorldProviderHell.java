/*
 * Hell-style dimension: a single HELL biome, with both the hell flag and the ceiling flag set and
 * respawnDimension -1. Fog is one fixed dark red, the celestial angle is pinned at 0.5, and no
 * column counts as bedrock. Its light table has a raised floor. Its world border reports a center
 * scaled down by 8.
 */
package unnamed;

public class WorldProviderHell extends WorldProvider {

    @Override
    public void registerWorldChunkManager() {
        this.biomeProvider = new FixedBiomeProvider(Biome.HELL, 0.0F);
        this.isHellWorld = true;
        this.hasCeiling = true;
        // getDimensionId reports this value for this dimension.
        this.respawnDimension = -1;
    }

    @Override
    public Vector3d getFogColor(float celestialAngle, float partialTicks) {
        return new Vector3d(0.20000000298023224D, 0.029999999329447746D, 0.029999999329447746D);
    }

    @Override
    protected void generateLightBrightnessTable() {
        // With a 0.1 floor, index 0 gives 0.1 instead of 0, while index 15 still gives 1.0.
        float offset = 0.1F;

        for (int index = 0; index <= 15; ++index) {
            float inverse = 1.0F - (float) index / 15.0F;
            this.lightBrightnessTable[index] = (1.0F - inverse) / (inverse * 3.0F + 1.0F) * (1.0F - offset) + offset;
        }
    }

    @Override
    public ChunkProvider2 createChunkGenerator() {
        return new HellChunkGenerator(this.world, this.world.getWorldInfo().isMapFeatures(), this.world.getSeed());
    }

    @Override
    public boolean isSurfaceWorld() {
        return false;
    }

    @Override
    public boolean isBedrockAt(int x, int z) {
        return false;
    }

    @Override
    public float calculateCelestialAngle(long time, float partialTicks) {
        return 0.5F;
    }

    @Override
    public boolean canRespawnHere() {
        return false;
    }

    @Override
    public boolean isSpawnValid(int x, int z) {
        return true;
    }

    @Override
    public String getSaveFolder() {
        return decodeName(new char[] {  }, "", 158);
    }

    @Override
    public String getDimensionName() {
        return decodeName(new char[] {  }, "", 166);
    }

    @Override
    public WorldBorder getWorldBorder() {
        // Anonymous subclass, created on each call, that changes only how the center is read: a
        // base center X of 800 is reported as 100.
        return new WorldBorder() {
            @Override
            public double getCenterX() {
                return super.getCenterX() / 8.0D;
            }

            @Override
            public double getCenterZ() {
                return super.getCenterZ() / 8.0D;
            }
        };
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decodeName(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int charIndex = 0; charIndex < chars.length; charIndex++) {
            char key1 = key.charAt(keyIndex % key.length());
            // Each char is moved by the offset minus the current key char, and the result is
            // stored back into the same array.
            chars[charIndex] = (char) (chars[charIndex] + offset - key1);
            keyIndex++;
        }
        return new String(chars);
    }
}
