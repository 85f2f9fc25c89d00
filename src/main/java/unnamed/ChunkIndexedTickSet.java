/*
 * Keeps scheduled ticks in the inherited sorted set and also in per-chunk hash sets held in a
 * LongHashMap keyed by chunk coordinates. add and remove update both stores and throw
 * IllegalStateException when the two disagree, while contains consults only the chunk bucket. With
 * no iteration limits set, iteration follows the sorted order. After setIteratorLimits, iteration
 * walks the chunk buckets covering the given block-coordinate rectangle until clearIteratorLimits
 * restores the default.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ChunkIndexedTickSet extends TreeSet {
    private LongHashMap chunkBuckets = new LongHashMap();
    /**
     * Block-coordinate iteration bounds; minX equal to UNDEFINED (Integer.MIN_VALUE) means no
     * limits, and iterator checks only minX to decide.
     */
    private int minX = -2147483648;
    private int minZ = -2147483648;
    private int maxX = -2147483648;
    private int maxZ = -2147483648;
    private static final int UNDEFINED = -2147483648;

    /**
     * Each entry goes through the overridden add, so it lands in both the sorted set and its chunk
     * bucket; the field initializers have already built the bucket map by this point.
     */
    public ChunkIndexedTickSet(Set entries) {
        Iterator entryIt = entries.iterator();

        while (entryIt.hasNext()) {
            Object it1 = entryIt.next();
            this.add(it1);
        }

    }

    @Override
	public boolean contains(Object o) {
        if (!(o instanceof ScheduledTick)) {
            return false;
        } else {
            ScheduledTick entry = (ScheduledTick) o;
            // Looks only in the entry's chunk bucket without creating one, so a tick in a chunk
            // that never held an entry returns false at once.
            Set chunkSet = this.getSubSet(entry, false);
            return chunkSet == null ? false : chunkSet.contains(entry);
        }
    }

    @Override
	public boolean add(Object o) {
        if (!(o instanceof ScheduledTick)) {
            return false;
        } else {
            ScheduledTick entry = (ScheduledTick) o;
            if (entry == null) {
                return false;
            } else {
                // The bucket is created on demand, and both adds run before the comparison; the
                // bucket uses equals and hashCode while the sorted set uses ordering, so the two
                // can disagree, and that case throws.
                Set chunkSet = this.getSubSet(entry, true);
                boolean chunkAdded = chunkSet.add(entry);
                boolean added = super.add(o);
                if (chunkAdded != added) {
                    throw new IllegalStateException(new StringBuilder(decipher(new char[] { }, "", 165)).append(chunkAdded).append(decipher(new char[] { }, "", 180)).append(added).toString());
                } else {
                    return added;
                }
            }
        }
    }

    @Override
	public boolean remove(Object o) {
        if (!(o instanceof ScheduledTick)) {
            return false;
        } else {
            ScheduledTick entry = (ScheduledTick) o;
            // A missing bucket means the tick was never added, so false is returned without
            // touching the sorted set.
            Set chunkSet = this.getSubSet(entry, false);
            if (chunkSet == null) {
                return false;
            } else {
                boolean chunkRemoved = chunkSet.remove(entry);
                boolean removed = super.remove(entry);
                if (chunkRemoved != removed) {
                    throw new IllegalStateException(new StringBuilder(decipher(new char[] { }, "", 165)).append(chunkRemoved).append(decipher(new char[] { }, "", 180)).append(removed).toString());
                } else {
                    return removed;
                }
            }
        }
    }

    private Set getSubSet(ScheduledTick entry, boolean create) {
        if (entry == null) {
            return null;
        } else {
            IntVec3 position = entry.position;
            // block coordinates to chunk coordinates
            int chunkX = position.getX() >> 4;
            int chunkZ = position.getZ() >> 4;
            return this.getChunkSet(chunkX, chunkZ, create);
        }
    }

    private Set getChunkSet(int chunkX, int chunkZ, boolean create) {
        // ChunkCoordIntPair.toKey packs the chunk coordinates into one long key; with create
        // false, a missing bucket yields null rather than an empty set.
        long key = ChunkCoordIntPair.toKey(chunkX, chunkZ);
        HashSet chunkSet = (HashSet) this.chunkBuckets.get(key);
        if (chunkSet == null && create) {
            chunkSet = new HashSet();
            this.chunkBuckets.put(key, chunkSet);
        }

        return chunkSet;
    }

    @Override
	public Iterator iterator() {
        if (this.minX == -2147483648) {
            return super.iterator();
        } else if (this.size() <= 0) {
            return Iterators.emptyIterator();
        } else {
            // Shifting right by 4 floors toward negative infinity, so limits x1=-1 and x2=17 give
            // chunk columns -1 through 1. Whole chunks are returned, including ticks outside the
            // exact block rectangle.
            int minChunkX = this.minX >> 4;
            int minChunkZ = this.minZ >> 4;
            int maxChunkX = this.maxX >> 4;
            int maxChunkZ = this.maxZ >> 4;
            List list = new ArrayList();

            for (int x = minChunkX; x <= maxChunkX; ++x) {
                for (int z = minChunkZ; z <= maxChunkZ; ++z) {
                    Set chunkSet = this.getChunkSet(x, z, false);
                    if (chunkSet != null) {
                        // Buckets are visited x first, then z, and entries inside a bucket come in
                        // hash order rather than the sorted-set order.
                        list.add(chunkSet.iterator());
                    }
                }
            }

            if (list.size() <= 0) {
                return Iterators.emptyIterator();
            } else if (list.size() == 1) {
                return (Iterator) list.get(0);
            } else {
                return Iterators.concat(list.iterator());
            }
        }
    }

    public void setIteratorLimits(int x1, int z1, int x2, int z2) {
        // Corners may be passed in either order; min and max put them into lower and upper bounds.
        this.minX = Math.min(x1, x2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxZ = Math.max(z1, z2);
    }

    public void clearIteratorLimits() {
        this.minX = -2147483648;
        this.minZ = -2147483648;
        this.maxX = -2147483648;
        this.maxZ = -2147483648;
    }
    
	private static String decipher(char[] chars, String key, int offset) {
		int keyPos = 0;
		for (int pos = 0; pos < chars.length; pos++) {
			chars[pos] = (char) (chars[pos] + offset - key
					.charAt(keyPos % key.length()));
			keyPos++;
		}
		return new String(chars);
	}
}
