/*
 * Picks one texture for an entity from a list of variants, optionally weighted, and restricts the
 * choice to chosen biomes and height ranges. isValid must run before getTextureLocation: it fills
 * textures from textureCounts and, when weights are given, fits them to the texture count and
 * builds cumulativeWeights and totalWeight. matches filters an entity by biome and Y position, and
 * getTextureLocation maps a random id onto a texture index using that prepared state.
 */
package unnamed;

public class WeightedTextureSelector {
    private ResourceLocation defaultTexture = null;
    private int[] textureCounts = null;
    private ResourceLocation[] textures = null;
    private int[] weights = null;
    private Biome[] biomes = null;
    private IntRangeSet heightRange = null;
    /**
     * Running totals of the weights, where entry i is the sum of weights 0 through i; each entry
     * serves as the upper bound for picking texture i. It stays null when no weights are given.
     */
    public int[] cumulativeWeights = null;
    /**
     * Starts at 1 and is reset to 1 when the weights sum to zero, so the modulo in
     * getTextureLocation never divides by zero.
     */
    public int totalWeight = 1;

    public WeightedTextureSelector(ResourceLocation defaultTexture, int[] textureCounts, int[] weights, Biome[] biomes, IntRangeSet heightRange) {
        this.defaultTexture = defaultTexture;
        this.textureCounts = textureCounts;
        this.weights = weights;
        this.biomes = biomes;
        this.heightRange = heightRange;
    }

    public boolean isValid(String path) {
        // textures is rebuilt on every call, with one slot per entry of textureCounts.
        this.textures = new ResourceLocation[this.textureCounts.length];
        ResourceLocation res = TextureUtils.resolve(this.defaultTexture);
        if (res == null) {
            DisplayManager.warn(decode(new char[]{}, "", 156) + this.defaultTexture.getPath());
            return false;
        }
        for (int i = 0; i < this.textures.length; i++) {
            int count = this.textureCounts[i];
            // A count of 0 or 1 reuses the default texture without looking up or checking a
            // variant.
            if (count <= 1) {
                this.textures[i] = this.defaultTexture;
                continue;
            }
            ResourceLocation loc = TextureUtils.variant(res, count);
            if (loc == null) {
                DisplayManager.warn(decode(new char[]{}, "", 156) + this.defaultTexture.getPath());
                return false;
            }
            if (!DisplayManager.resourceExists(loc)) {
                DisplayManager.warn(decode(new char[]{}, "", 198) + loc.getPath());
                return false;
            }
            this.textures[i] = loc;
        }
        if (this.weights != null) {
            int[] newWeights;
            // Weights beyond the number of textures are dropped.
            if (this.weights.length > this.textures.length) {
                DisplayManager.warn(decode(new char[]{}, "", 211) + path);
                newWeights = new int[this.textures.length];
                System.arraycopy(this.weights, 0, newWeights, 0, newWeights.length);
                this.weights = newWeights;
            }
            if (this.weights.length < this.textures.length) {
                DisplayManager.warn(decode(new char[]{}, "", 237) + path);
                newWeights = new int[this.textures.length];
                System.arraycopy(this.weights, 0, newWeights, 0, this.weights.length);
                // Missing trailing weights are filled with the value lastElement returns for the
                // old weights, so the array ends up with one weight per texture.
                int fillWeight = ArrayUtils.lastElement(this.weights);
                for (int i = this.weights.length; i < newWeights.length; i++) {
                    newWeights[i] = fillWeight;
                }
                this.weights = newWeights;
            }
            this.cumulativeWeights = new int[this.weights.length];
            int sum = 0;
            for (int i = 0; i < this.weights.length; i++) {
                // One negative weight rejects the whole selector; zero weights are allowed.
                if (this.weights[i] < 0) {
                    DisplayManager.warn(decode(new char[]{}, "", 163) + this.weights[i]);
                    return false;
                }
                sum += this.weights[i];
                this.cumulativeWeights[i] = sum;
            }
            this.totalWeight = sum;
            // If every weight is zero, all cumulative entries are 0, so no entry exceeds the roll
            // in getTextureLocation and index 0 is chosen.
            if (this.totalWeight <= 0) {
                DisplayManager.warn(decode(new char[]{}, "", 230) + sum);
                this.totalWeight = 1;
            }
        }
        return true;
    }

    public boolean matches(EntityLiving entity) {
        // A null biome list accepts any biome; otherwise the entity's biome must be the same
        // object as one in the list.
        if (this.biomes != null) {
            Biome biome = entity.biome;
            boolean find = false;
            for (int i = 0; i < this.biomes.length; i++) {
                Biome b = this.biomes[i];
                if (b == biome) {
                    find = true;
                    break;
                }
            }
            if (!find)
                return false;
        }
        // The height filter is skipped when the entity has no position, so such entities pass it.
        if (this.heightRange != null && entity.position != null) {
            int y = entity.position.getY();
            if (!this.heightRange.isInRange(y))
                return false;
        }
        return true;
    }

    public ResourceLocation getTextureLocation(ResourceLocation textureLocation, int randomId) {
        int texID = 0;
        if (this.weights != null) {
            // Example: weights {3, 1, 2} give cumulativeWeights {3, 4, 6} and totalWeight 6;
            // randomId 10 gives 10 % 6 = 4, and the first total above 4 is 6, so texture 2 is
            // returned. A negative randomId gives a negative remainder, which selects index 0.
            int randomWeight = randomId % this.totalWeight;
            for (int i = 0; i < this.cumulativeWeights.length; i++) {
                int power = this.cumulativeWeights[i];
                if (power > randomWeight) {
                    texID = i;
                    break;
                }
            }
        } else {
            // Without weights, consecutive ids cycle evenly through the textures.
            texID = randomId % this.textures.length;
        }
        return this.textures[texID];
    }

    // Shifts each char by the offset minus the repeating key char.
    private static String decode(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }
}
