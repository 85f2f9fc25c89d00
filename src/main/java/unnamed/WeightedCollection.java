/*
 * Represents one logical content provider backed by several weighted alternatives. The `Builder`
 * collects value/weight pairs and sorts them. The collection sums the weights and uses the first
 * sorted entry as the source for every shape and property query. `pick` maps a long seed into the
 * total weight to choose one alternative. At least one entry is required, and the total weight
 * must be positive for `pick` to work.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class WeightedCollection implements ContentProvider
{
    static class WeightedValue extends WeightedRandom.Item implements Comparable<WeightedValue>
    {
        protected final ContentProvider value;

        public WeightedValue(ContentProvider value, int weight)
        {
            super(weight);
            this.value = value;
        }

        @Override
        public int compareTo(WeightedValue o)
        {
            // Order by descending weight, then by quad count
            return ComparisonChain.start()
                .compare(o.weight, weight)
                .compare(getQuadCount(), o.getQuadCount())
                .result();
        }

        /**
         * Counts the general quads plus the quads for each of the `EnumFacing` values.
         */
        protected int getQuadCount()
        {
            int count = value.getGeneralQuads().size();
            for (EnumFacing facing : EnumFacing.values())
            {
                count += value.getQuads(facing).size();
            }
            return count;
        }

        @Override
        public String toString()
        {
            return new StringBuilder(decodeString(new char[]{}, "", 120)).append(weight).append(decodeString(new char[]{}, "", 228)).append(value).append('}').toString();
        }

        /**
         * Shifts each character by the offset minus the matching character of the key, cycling through the key.
         */
        private static String decodeString(char[] chars, String key, int offset)
        {
            int keyIndex = 0;
            for (int i = 0; i < chars.length; i++)
            {
                chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
                keyIndex++;
            }
            return new String(chars);
        }
    }

    private final int totalWeight;
    private final List<WeightedValue> entries;
    private final ContentProvider source;

    /**
     * Expects a non-empty list, since `get(0)` fails on an empty one. When built by `Builder`,
     * entry 0 is the heaviest entry, with the fewest quads among equal weights.
     */
    public WeightedCollection(List<WeightedValue> entries)
    {
        this.entries = entries;
        this.totalWeight = WeightedRandom.getTotalWeight(entries);
        // The chosen source answers every `ContentProvider` query below, whatever `pick` later
        // returns.
        this.source = entries.get(0).value;
    }

    @Override
    public List<QuadData> getQuads(EnumFacing facing)
    {
        return source.getQuads(facing);
    }

    @Override
    public List<QuadData> getGeneralQuads()
    {
        return source.getGeneralQuads();
    }

    @Override
    public boolean isAmbientOcclusion()
    {
        return source.isAmbientOcclusion();
    }

    @Override
    public boolean isGui3d()
    {
        return source.isGui3d();
    }

    @Override
    public boolean isBuiltInRenderer()
    {
        return source.isBuiltInRenderer();
    }

    @Override
    public AtlasSprite getParticleTexture()
    {
        return source.getParticleTexture();
    }

    @Override
    public ItemCameraTransforms getCameraTransforms()
    {
        return source.getCameraTransforms();
    }

    /**
     * Picks a random {@link ContentProvider} from this Weighted collection
     *
     * @param rand The rand value
     * @return A {@link ContentProvider}
     */
    public ContentProvider pick(long rand)
    {
        // The cast to int happens before the shift, so only the low 32 bits of `rand` count. For
        // example, rand 0x30000 gives 3, and with a total weight of 5 the index is 3. The
        // arithmetic shift keeps negatives negative, and `Math.abs` then makes them positive. A
        // zero total weight makes the modulo throw.
        return WeightedRandom.getRandomItem(this.entries, Math.abs((int) rand >> 16) % this.totalWeight).value;
    }

    public static class Builder
    {
        private List<WeightedValue> items = Lists.newArrayList();

        public Builder add(ContentProvider value, int weight)
        {
            items.add(new WeightedValue(value, weight));
            return this;
        }

        public WeightedCollection build()
        {
            // Sorts the builder's own list in place, so `getFirst` returns the first added entry
            // before `build` and the heaviest entry after it.
            Collections.sort(items);
            return new WeightedCollection(items);
        }

        public ContentProvider getFirst()
        {
            return items.get(0).value;
        }
    }
}
