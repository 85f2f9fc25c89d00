/*
 * Matches a three-dimensional grid of block predicates, indexed depth by height by width, against
 * the world in any orientation. find tries each origin in a cube starting at the given position
 * and each pair of perpendicular finger and thumb directions; matchAt tests every predicate
 * against block information read through a LoadingCache, so a position is loaded once however many
 * orientations visit it. The first full match returns a PatternHelper that keeps the origin,
 * orientation and that same cache, so later lookups through it use the same translation and cached
 * entries.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

public class PatternFinder {
	private final Predicate<CachedBlockInformation>[][][] predicates;
	private final int depth;
	private final int height;
	private final int width;

	static class PatternLoader extends CacheLoader<IntVec3, CachedBlockInformation> {
		private final World world;
		private final boolean forceLoad;

		public PatternLoader(final World world, final boolean forceLoad) {
			this.world = world;
			this.forceLoad = forceLoad;
		}
		@Override
		public CachedBlockInformation load(final IntVec3 pos) throws Exception {
			return new CachedBlockInformation(this.world, pos, this.forceLoad);
		}
	}

	/**
	 * Only the first row and first column are measured, so the array is taken as rectangular; an
	 * empty outer or middle array gives zero sizes.
	 */
	public PatternFinder(final Predicate<CachedBlockInformation>[][][] predicatesIn)
	{
		this.predicates = predicatesIn;
		this.depth = predicatesIn.length;
		if (this.depth > 0) {
			this.height = predicatesIn[0].length;
			if (this.height > 0) {
				this.width = predicatesIn[0][0].length;
			} else {
				this.width = 0;
			}
		} else {
			this.height = 0;
			this.width = 0;
		}
	}

	public int getHeight() {
		return this.height;
	}

	public int getWidth() {
		return this.width;
	}

	/**
	 * Width index i becomes the palm offset, height j the thumb offset and depth k the finger
	 * offset. Any failing predicate ends the search with null; with a zero width the loops never
	 * run and a helper is returned at once.
	 */
	private PatternHelper matchAt(final IntVec3 pos, final EnumFacing finger, final EnumFacing thumb, final LoadingCache<IntVec3, CachedBlockInformation> lcache) {
		for (int i = 0; i < this.width; ++i) {
			for (int j = 0; j < this.height; ++j) {
				for (int k = 0; k < this.depth; ++k) {
					if (!this.predicates[k][j][i].apply(lcache.getUnchecked(translateOffset(pos, finger, thumb, i, j, k)))) {
						return null;
					}
				}
			}
		}
		// The helper stores width, height and depth in its palm, thumb and finger offset fields.
		return new PatternHelper(pos, finger, thumb, lcache, this.width, this.height, this.depth);
	}

	public PatternHelper find(final World worldIn, final IntVec3 pos)
	{
		final LoadingCache<IntVec3, CachedBlockInformation> lcache = createCache(worldIn, false);
		// The cube side is the largest dimension, so a 3-wide, 2-high, 1-deep pattern scans
		// origins from pos to pos plus 2 on each axis.
		final int i = Math.max(Math.max(this.width, this.height), this.depth);
		for (final IntVec3 blockpos : IntVec3.getAllInBox(pos, pos.add(i - 1, i - 1, i - 1)))
		{
			for (final EnumFacing finger : EnumFacing.values())
			{
				for (final EnumFacing thumb : EnumFacing.values())
				{
					// A thumb parallel to the finger would make translateOffset throw, so those
					// pairs are skipped.
					if ((thumb != finger) && (thumb != finger.getOpposite()))
					{
						final PatternHelper helper = this.matchAt(blockpos, finger, thumb, lcache);
						if (helper != null) return helper;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Entries load lazily through PatternLoader, and forceLoad is passed to every
	 * CachedBlockInformation it builds; no size or expiry limit is set on the builder.
	 */
	public static LoadingCache<IntVec3, CachedBlockInformation> createCache(final World world, final boolean forceLoad)
	{
		return CacheBuilder.<IntVec3, CachedBlockInformation>newBuilder().<IntVec3, CachedBlockInformation>build(new PatternLoader(world, forceLoad));
	}

	protected static IntVec3 translateOffset(
			final IntVec3 pos, final EnumFacing finger, final EnumFacing thumb,
			final int palmOffset, final int thumbOffset, final int fingerOffset)
	{
		// The palm axis is the cross of finger with thumb, and the offset is thumb times minus
		// thumbOffset plus palm times palmOffset plus finger times fingerOffset. With finger
		// (1,0,0), thumb (0,1,0) and a cross of (0,0,1), offsets palm 2, thumb 1, finger 3 move
		// pos by (3,-1,2).
		if ((finger != thumb) && (finger != thumb.getOpposite()))
		{
			final IntVec3 vec3i = new IntVec3(finger.getOffsetX(), finger.getOffsetY(), finger.getOffsetZ());
			final IntVec3 vec3i1 = new IntVec3(thumb.getOffsetX(), thumb.getOffsetY(), thumb.getOffsetZ());
			final IntVec3 vec3i2 = vec3i.cross(vec3i1);
			return pos.add(
				vec3i1.getX() * -thumbOffset + vec3i2.getX() * palmOffset + vec3i.getX() * fingerOffset,
				vec3i1.getY() * -thumbOffset + vec3i2.getY() * palmOffset + vec3i.getY() * fingerOffset,
				vec3i1.getZ() * -thumbOffset + vec3i2.getZ() * palmOffset + vec3i.getZ() * fingerOffset);
		}
		else throw new IllegalArgumentException(decipher(new char[] { }, "", 151));
	}

	// Shifts each char by the offset minus the matching char of the repeating key.
	private static String decipher(final char[] chars, final String b64, final int depth)
	{
		int index = 0;
		for (int j = 0; j < chars.length; j++)
		{
			chars[j]+=depth-b64.charAt(index%b64.length());
			index++;
		}
		return new String(chars);
	}

	public static class PatternHelper
	{
		private final IntVec3 pos;
		private final EnumFacing finger;
		private final EnumFacing thumb;
		private final LoadingCache<IntVec3, CachedBlockInformation> cache;
		private final int palmOffset;
		private final int thumbOffset;
		private final int fingerOffset;

		public PatternHelper(
				final IntVec3 pos, final EnumFacing finger, final EnumFacing thumb, final LoadingCache<IntVec3, CachedBlockInformation> cache,
				final int palmOffset, final int thumbOffset, final int fingerOffset)
		{
			this.pos = pos;
			this.finger = finger;
			this.thumb = thumb;
			this.cache = cache;
			this.palmOffset = palmOffset;
			this.thumbOffset = thumbOffset;
			this.fingerOffset = fingerOffset;
		}

		public IntVec3 getPos()
		{
			return this.pos;
		}

		public EnumFacing getFinger()
		{
			return this.finger;
		}

		public EnumFacing getThumb()
		{
			return this.thumb;
		}

		public int getPalmOffset()
		{
			return this.palmOffset;
		}

		public int getThumbOffset()
		{
			return this.thumbOffset;
		}

		/**
		 * Uses the orientation found by find and the same cache, so a position already tested
		 * during matching is not loaded again.
		 */
		public CachedBlockInformation getBlockWorldState(final int palmOffset, final int thumbOffset, final int fingerOffset)
		{
			return this.cache.getUnchecked(translateOffset(this.pos, this.getFinger(), this.getThumb(), palmOffset, thumbOffset, fingerOffset));
		}

		@Override
		public String toString()
		{
			return Objects.toStringHelper(this)
			.add(decipher(new char[] { }, "", 221), this.thumb)
			.add(decipher(new char[] { }, "", 212), this.finger)
			.add(decipher(new char[] { }, "", 167), this.pos).toString();
		}

		// Shifts each char by the offset minus the matching char of the repeating key.
		private static String decipher(final char[] chars, final String key, final int offset)
		{
			int index = 0;
			for (int j = 0; j < chars.length; j++)
			{
				chars[j]+=offset-key.charAt(index%key.length());
				index++;
			}
			return new String(chars);
		}
	}
}
