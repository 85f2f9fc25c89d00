/*
 * Maps primitive long keys to objects using a chained hash table whose length stays a power of
 * two, so a bucket is chosen by masking the hashed key with indexMask. put, get, containsKey and
 * remove each hash with longHash and walk one bucket's singly linked Entry list, comparing keys
 * with ==. addEntry pushes each new entry onto the head of its bucket. Once the count passes
 * capacity, resize doubles the table and transfer relinks every entry by its stored hash. table,
 * indexMask and capacity are replaced together in resize and must stay in step.
 */
package unnamed;

public class LongHashMap {
    /**
     * The length must stay a power of two so that indexFor's mask can reach every bucket.
     */
    private transient Entry[] table;
    private transient int count;
    private int indexMask;
    /**
     * Entry count at which the next insertion triggers a resize, computed as table length times
     * loadFactor.
     */
    private int capacity;
    private final float loadFactor;
    /**
     * Incremented when an entry is inserted or removed, but not when put overwrites an existing
     * value.
     */
    private transient volatile int modCount;

    public LongHashMap() {
      this.table = new LongHashMap.Entry[4096];
      this.loadFactor = 0.75F;
      // 4096 * 0.75 = 3072, the same formula resize uses for later sizes.
      this.capacity = 3072;
      this.indexMask = this.table.length - 1;
    }

  // Folds the upper bits of the key into the lower ones.
  private static int longHash(long originalKey) {

      // Example: key 1L<<32 gives (1L<<32) ^ 32, and the int cast drops the high word, leaving 32.
      return (int)(originalKey ^ originalKey >>> 27);
  }

  private static int mixHash(int integer) {
      integer ^= integer >>> 20 ^ integer >>> 12;
      return integer ^ integer >>> 7 ^ integer >>> 4;
  }

  private static int indexFor(int hash, int mask) {
      // This equals hash modulo the table length only because the length is a power of two; hash
      // 4100 with mask 4095 gives 4.
      return hash & mask;
  }

  public int getCount() {
      return this.count;
  }

  public Object get(long key) {
      int i = longHash(key);

      // Stops at the first entry with an equal key; put keeps keys unique within a bucket, so at
      // most one entry matches.
      for (LongHashMap.Entry entry = this.table[indexFor(i, this.indexMask)]; entry != null; entry = entry.next) {
          if (entry.key == key) {
              return entry.value;
          }
      }

      return null;
  }

  public boolean containsKey(long key) {
      return getEntry(key) != null;
  }

  /**
   * Performs the same lookup as get but returns the Entry itself, so containsKey can tell a key
   * mapped to null from an absent key.
   */
  final LongHashMap.Entry getEntry(long key) {
      int i = longHash(key);

      for (LongHashMap.Entry entry = this.table[indexFor(i, this.indexMask)]; entry != null; entry = entry.next) {
          if (entry.key == key) {
              return entry;
          }
      }

      return null;
  }

  public void put(long key, Object value) {
      int i = longHash(key);
      int j = indexFor(i, this.indexMask);

      // If the key already exists, only its value is replaced, so count and modCount stay
      // unchanged.
      for (LongHashMap.Entry entry = this.table[j]; entry != null; entry = entry.next) {
          if (entry.key == key) {
              entry.value = value;
              return;
          }
      }

      ++this.modCount;
      this.addEntry(i, key, value, j);
  }

  private void resize(int newCapacity) {
      Entry[] oldTable = this.table;
      int oldCapacity = oldTable.length;

      // At 2^30 buckets the table stops growing, and capacity is raised to Integer.MAX_VALUE so
      // the threshold check never fires again.
      if (oldCapacity == 1073741824) {
          this.capacity = Integer.MAX_VALUE;
      } else {
          LongHashMap.Entry[] newTable = new LongHashMap.Entry[newCapacity];
          this.transfer(newTable);
          this.table = newTable;
          this.indexMask = this.table.length - 1;
          float newLength = newCapacity;
		// For example, 8192 buckets give a new threshold of 6144.
		this.capacity = (int) (newLength * this.loadFactor);
      }
  }

  // Moves every entry of the current table into the given one.
  private void transfer(LongHashMap.Entry[] newTable) {
      Entry[] oldTable = this.table;
      int newCapacity = newTable.length;

      for (int j = 0; j < oldTable.length; ++j) {
          Entry entry = oldTable[j];
          if (entry != null) {
              oldTable[j] = null;
              Entry next;
              do {
                  next = entry.next;
                  // Uses the hash saved at insertion instead of rehashing the key; because each
                  // entry is pushed onto the new bucket's head, chain order is reversed.
                  int newIndex = indexFor(entry.hash, newCapacity - 1);
                  entry.next = newTable[newIndex];
                  newTable[newIndex] = entry;
                  entry = next;
              } while (next != null);
          }
      }
  }

  public Object remove(long key) {
      // Returns null both for a missing key and for a key mapped to null.
      LongHashMap.Entry entry = this.removeEntryForKey(key);
      return entry == null ? null : entry.value;
  }

  final LongHashMap.Entry removeEntryForKey(long key) {
      int i = longHash(key);
      int j = indexFor(i, this.indexMask);
      // prev trails e by one node; while e is still the head, both point to the same entry.
      LongHashMap.Entry prev = this.table[j];
      Entry e;
      Entry next;

      for (e = prev; e != null; e = next) {
          next = e.next;

          if (e.key == key) {
              ++this.modCount;
              --this.count;

              // Removing the head has to update the bucket slot itself, since there is no
              // predecessor whose next link can be changed.
              if (prev == e) {
                  this.table[j] = next;
              } else {
                  prev.next = next;
              }

              return e;
          }

          prev = e;
      }

      // This is reached only after the loop runs off the end of the chain, so e is null here.
      return e;
  }

  private void addEntry(int hash, long key, Object value, int index) {
      Entry next = this.table[index];
      this.table[index] = new LongHashMap.Entry(hash, key, value, next);

      // The post-increment compares the old count: with capacity 3072, the 3073rd insertion
      // doubles the table from 4096 to 8192 buckets.
      if (this.count++ >= this.capacity) {
          this.resize(2 * this.table.length);
      }
  }

  // Ratio of occupied buckets to stored entries.
  public double getOccupancyRatio() {
	      int occupied = 0;
	      for (int i = 0; i < table.length; i++) {
	          if (table[i] != null) {
	              occupied++;
	          }
	      }
	      // A result of one means no two entries share a bucket; lower values mean chains have
	      // formed.
	      return (1.0 * occupied) / count;
	  }

  static class Entry {
      final long key;
      Object value;
      Entry next;
      final int hash;

      Entry(int hash, long key, Object value, Entry next) {
          this.value = value;
          this.next = next;
          this.key = key;
          this.hash = hash;
      }

      public final long getKey() {
          return this.key;
      }

      public final Object getValue() {
          return this.value;
      }

      @Override
      public final boolean equals(Object obj) {
          if (!(obj instanceof LongHashMap.Entry)) {
              return false;
          }
  	    LongHashMap.Entry other = (LongHashMap.Entry) obj;
          // The keys are boxed to Long, so equality is decided by Long.equals on the value; == on
          // the boxes only short-circuits when both refer to the same object.
          Long thisKey = this.getKey();
          Long otherKey = other.getKey();

          if (thisKey == otherKey || thisKey != null && thisKey.equals(otherKey)) {
              Object thisValue = this.getValue();
              Object otherValue = other.getValue();

              if (thisValue == otherValue || thisValue != null && thisValue.equals(otherValue)) {
                  return true;
              }
          }

          return false;
      }

      @Override
      public final int hashCode() {
          // Depends on the key alone, so two entries with equal keys but different values have the
          // same hash.
          return LongHashMap.longHash(this.key);
      }

      @Override
      public final String toString() {
          // EMPTY is placed between the key and the value.
          return this.getKey() + EMPTY + this.getValue();
      }

    private static final String EMPTY;

    // Shifts each char by the given amount minus the matching char of the key string.
    private static String decrypt(char[] source, String decrypt, int shift) {
      StringBuilder result = new StringBuilder();
      for (int i = 0, j = 0; i < source.length; i++, j++) {
        // Key characters are reused cyclically, with j taken modulo the key length.
        char c = (char)(source[i] + shift - decrypt.charAt(j % decrypt.length()));
        result.append(c);
      }
      return result.toString();
    }

    static {
      // Computed once, when Entry is initialised.
      EMPTY = decrypt(
        new char[] {},
        "", 193
      );
    }
  }
    /**
     * A separate constant from Entry's, built by the same routine with the same arguments.
     */
    private static final String EMPTY;

    static {
      EMPTY = LongHashMap.Entry.decrypt(
        new char[] {},
        "", 193
      );
    }
}
