package unnamed;

public class LongHashMap {
    private transient Entry[] table;
    private transient int count;
    private int indexMask;
    private int capacity;
    private final float loadFactor;
    private transient volatile int modCount;

    public LongHashMap() {
      this.table = new LongHashMap.Entry[4096];
      this.loadFactor = 0.75F;
      this.capacity = 3072;
      this.indexMask = this.table.length - 1;
    }

  // Folds the upper bits of the key into the lower ones.
  private static int longHash(long originalKey) {

      return (int)(originalKey ^ originalKey >>> 27);
  }

  private static int mixHash(int integer) {
      integer ^= integer >>> 20 ^ integer >>> 12;
      return integer ^ integer >>> 7 ^ integer >>> 4;
  }

  private static int indexFor(int p_76158_0_, int p_76158_1_) {
      return p_76158_0_ & p_76158_1_;
  }

  public int getCount() {
      return this.count;
  }

  public Object get(long p_76164_1_) {
      int i = longHash(p_76164_1_);

      for (LongHashMap.Entry entry = this.table[indexFor(i, this.indexMask)]; entry != null; entry = entry.next) {
          if (entry.key == p_76164_1_) {
              return entry.value;
          }
      }

      return null;
  }

  public boolean containsKey(long p_76161_1_) {
      return getEntry(p_76161_1_) != null;
  }

  final LongHashMap.Entry getEntry(long p_76160_1_) {
      int i = longHash(p_76160_1_);

      for (LongHashMap.Entry entry = this.table[indexFor(i, this.indexMask)]; entry != null; entry = entry.next) {
          if (entry.key == p_76160_1_) {
              return entry;
          }
      }

      return null;
  }

  public void put(long p_76163_1_, Object p_76163_3_) {
      int i = longHash(p_76163_1_);
      int j = indexFor(i, this.indexMask);

      for (LongHashMap.Entry entry = this.table[j]; entry != null; entry = entry.next) {
          if (entry.key == p_76163_1_) {
              entry.value = p_76163_3_;
              return;
          }
      }

      ++this.modCount;
      this.addEntry(i, p_76163_1_, p_76163_3_, j);
  }

  private void resize(int p_76153_1_) {
      Entry[] oldTable = this.table;
      int oldCapacity = oldTable.length;

      if (oldCapacity == 1073741824) {
          this.capacity = Integer.MAX_VALUE;
      } else {
          LongHashMap.Entry[] newTable = new LongHashMap.Entry[p_76153_1_];
          this.transfer(newTable);
          this.table = newTable;
          this.indexMask = this.table.length - 1;
          float newLength = p_76153_1_;
		this.capacity = (int) (newLength * this.loadFactor);
      }
  }

  // Moves every entry of the current table into the given one.
  private void transfer(LongHashMap.Entry[] p_76154_1_) {
      Entry[] oldTable = this.table;
      int newCapacity = p_76154_1_.length;

      for (int j = 0; j < oldTable.length; ++j) {
          Entry entry = oldTable[j];
          if (entry != null) {
              oldTable[j] = null;
              Entry next;
              do {
                  next = entry.next;
                  int newIndex = indexFor(entry.hash, newCapacity - 1);
                  entry.next = p_76154_1_[newIndex];
                  p_76154_1_[newIndex] = entry;
                  entry = next;
              } while (next != null);
          }
      }
  }

  public Object remove(long p_76159_1_) {
      LongHashMap.Entry entry = this.removeEntryForKey(p_76159_1_);
      return entry == null ? null : entry.value;
  }

  final LongHashMap.Entry removeEntryForKey(long p_76152_1_) {
      int i = longHash(p_76152_1_);
      int j = indexFor(i, this.indexMask);
      LongHashMap.Entry prev = this.table[j];
      Entry e;
      Entry next;

      for (e = prev; e != null; e = next) {
          next = e.next;

          if (e.key == p_76152_1_) {
              ++this.modCount;
              --this.count;

              if (prev == e) {
                  this.table[j] = next;
              } else {
                  prev.next = next;
              }

              return e;
          }

          prev = e;
      }

      return e;
  }

  private void addEntry(int p_76156_1_, long p_76156_2_, Object p_76156_4_, int p_76156_5_) {
      Entry next = this.table[p_76156_5_];
      this.table[p_76156_5_] = new LongHashMap.Entry(p_76156_1_, p_76156_2_, p_76156_4_, next);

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
	      return (1.0 * occupied) / count;
	  }

  static class Entry {
      final long key;
      Object value;
      Entry next;
      final int hash;

      Entry(int p_i1553_1_, long p_i1553_2_, Object p_i1553_4_, Entry p_i1553_5_) {
          this.value = p_i1553_4_;
          this.next = p_i1553_5_;
          this.key = p_i1553_2_;
          this.hash = p_i1553_1_;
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
          return LongHashMap.longHash(this.key);
      }

      @Override
      public final String toString() {
          return this.getKey() + EMPTY + this.getValue();
      }

    private static final String EMPTY;

    // Shifts each char by the given amount minus the matching char of the key string.
    private static String decrypt(char[] source, String decrypt, int shift) {
      StringBuilder result = new StringBuilder();
      for (int i = 0, j = 0; i < source.length; i++, j++) {
        char c = (char)(source[i] + shift - decrypt.charAt(j % decrypt.length()));
        result.append(c);
      }
      return result.toString();
    }

    static {
      EMPTY = decrypt(
        new char[] {},
        "", 193
      );
    }
  }
    private static final String EMPTY;

    static {
      EMPTY = LongHashMap.Entry.decrypt(
        new char[] {},
        "", 193
      );
    }
}
