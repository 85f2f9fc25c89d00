/*
 * End-style dimension: a single END biome, a ceiling, respawnDimension 1, and a celestial angle
 * pinned at 0 with no sunrise color. Players cannot respawn here, but any column is a valid spawn
 * spot, and the fixed spawn coordinate is (100, 50, 0). Fog is a constant, dim share of one packed
 * RGB color.
 */
package unnamed;

public class WorldProviderEnd extends WorldProvider {

    @Override
    public void registerWorldChunkManager() {
        this.biomeProvider = new FixedBiomeProvider(Biome.END, 0.0F);
        this.respawnDimension = 1;
        this.hasCeiling = true;
    }

    @Override
    public ChunkProvider2 createChunkGenerator() {
        return new TerrainChunkGenerator(this.world, this.world.getSeed());
    }

    @Override
    public float calculateCelestialAngle(long time, float partialTicks) {
        return 0.0F;
    }

    @Override
    public float[] calcSunriseColor(float celestialAngle, float partialTicks) {
        return null;
    }

    @Override
    public Vector3d getFogColor(float celestialAngle, float partialTicks) {
        int color = 10518688;
        float brightness = MathHelper.cos(celestialAngle * (float) Math.PI * 2.0F) * 2.0F + 0.5F;
        brightness = MathHelper.clamp(
            brightness,
            0.0F,
            1.0F
        );
        // Unpacks the red, green and blue bytes from the packed int and scales each to 0 to 1.
        float red = (float) (color >> 16 & 255) / 255.0F;
        float green = (float) (color >> 8 & 255) / 255.0F;
        float blue = (float) (color & 255) / 255.0F;
        // The brightness term is multiplied by 0, so every channel is a constant 15% of its base,
        // whatever the angle.
        red = red * (brightness * 0.0F + 0.15F);
        green = green * (brightness * 0.0F + 0.15F);
        blue = blue * (brightness * 0.0F + 0.15F);
        return new Vector3d(red, green, blue);
    }

    @Override
    public boolean isSkyColored() {
        return false;
    }

    @Override
    public boolean canRespawnHere() {
        return false;
    }

    @Override
    public boolean isSurfaceWorld() {
        return false;
    }

    @Override
    public float getHeight() {
        return 8.0F;
    }

    @Override
    public boolean isBedrockAt(int x, int z) {
        // Unlike the base class, any top block with solid material counts here.
        return this.world
            .getTopBlock(new IntVec3(x, 0, z))
            .getMaterial()
            .isSolid();
    }

    @Override
    public IntVec3 getSpawnCoordinate() {
        return new IntVec3(100, 50, 0);
    }

    @Override
    public int getAverageGroundLevel() {
        return 50;
    }

    @Override
    public boolean isSpawnValid(int x, int z) {
        return true;
    }

    @Override
    public String getSaveFolder() {
        return decodeName(new char[] {  }, "", 225);
    }

    @Override
    public String getDimensionName() {
        return decodeName(new char[] {  }, "", 234);
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decodeName(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int charIndex = 0; charIndex < chars.length; charIndex++) {
            // The key index wraps with the modulo, so a short key repeats across a longer char
            // array.
            char key1 = key.charAt(keyIndex % key.length());
            // The array passed in is rewritten in place before it becomes the string.
            chars[charIndex] = (char) (chars[charIndex] + offset - key1);
            keyIndex++;
        }
        return new String(chars);
    }
}
