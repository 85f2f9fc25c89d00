/*
 * Keeps an entity's small set of typed values, each under a numeric id, and turns them into a
 * compact byte stream and back. Values are registered with addObject and changed with
 * updateObject, which flags the entry and marks the whole watcher dirty; getChanged later collects
 * and clears the flagged entries for sending. writeObjects and writeAllObjects emit one header
 * byte per entry followed by its payload, then end with the byte 127; readObjects reads such a
 * stream up to that byte, and updateObjects copies the decoded values onto entries with matching
 * ids. The entry map is guarded by a read-write lock, while the dirty and empty flags are plain
 * fields.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.lang3.ObjectUtils;

public class DataWatcher {
    private final Entity owner;
    /**
     * Starts true and turns false after the first entry is added by either add method; nothing
     * sets it back.
     */
    private boolean empty = true;
    /**
     * Maps a value's exact runtime class to the 3-bit type code carried in each header byte; since
     * lookup is by exact class, a subclass of a registered class is not found.
     */
    private static final Map < Class<?>, Integer > typeIds = Maps.newHashMap();
    private final Map < Integer, WatchableObject > watchables = Maps.newHashMap();
    /**
     * Set whenever some entry may need sending; cleared by getChanged or clearDirty.
     */
    private boolean dirty;
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    public DataWatcher(Entity owner) {
        this.owner = owner;
    }

    /**
     * The class must be in typeIds, the id must not exceed 31 so it fits the 5 id bits, and the id
     * must be unused; otherwise IllegalArgumentException is thrown before the map is touched.
     */
    public <T> void addObject(int id, T object) {
        Integer integer = typeIds.get(object.getClass());

        if (integer == null) {
            throw new IllegalArgumentException(decode(new char[]{},
                    "", 235) + object.getClass());
        }

        if (id > 31) {
            throw new IllegalArgumentException(decode(new char[]{},
                    "", 181) + id + decode(new char[]{},
                    "", 136) + 31 + decode(new char[]{},
                    "", 185));
        }

        if (this.watchables.containsKey(id)) {
            throw new IllegalArgumentException(decode(new char[]{},
                    "", 203) + id + decode(new char[]{},
                    "", 220));
        }

        // New entries start with watched set, so the next getChanged after registration includes
        // them.
        WatchableObject watchable = new WatchableObject(integer, id, object);
        this.lock.writeLock().lock();
        this.watchables.put(id, watchable);
        this.lock.writeLock().unlock();
        this.empty = false;
    }

    /**
     * Adds an entry with a caller-chosen type code and a null value, without the checks of
     * addObject; an existing entry under the same id is replaced.
     */
    public void addObjectOfType(int id, int type) {
        WatchableObject watchable = new WatchableObject(type, id, null);
        this.lock.writeLock().lock();
        this.watchables.put(id, watchable);
        this.lock.writeLock().unlock();
        this.empty = false;
    }

    /**
     * Each typed getter casts the stored value, so asking for the wrong type throws
     * ClassCastException and an id with no entry throws NullPointerException.
     */
    public byte getByte(int id) {
        return ((Byte) this.getWatchableObject(id).getObject()).byteValue();
    }

    public short getShort(int id) {
        return ((Short) this.getWatchableObject(id).getObject()).shortValue();
    }

    public int getInt(int id) {
        return ((Integer) this.getWatchableObject(id).getObject()).intValue();
    }

    public float getFloat(int id) {
        return ((Float) this.getWatchableObject(id).getObject()).floatValue();
    }

    public String getString(int id) {
        return (String) this.getWatchableObject(id).getObject();
    }

    public AdventureBlockData getItemStack(int id) {
        return (AdventureBlockData) this.getWatchableObject(id).getObject();
    }

    /**
     * Looks up an entry under the read lock and returns null when the id is absent; a failure
     * during lookup is wrapped in a crash report that records the id.
     */
    private WatchableObject getWatchableObject(int id) {
        this.lock.readLock().lock();
        WatchableObject watchable;

        try {
            watchable = this.watchables.get(id);
        } catch (Throwable throwable) {
            CrashReport crashreport = CrashReport.makeCrashReport(throwable, decode(new char[]{},
                    "", 197));
            CrashReportCategory crashreportcategory = crashreport.makeCategory(decode(new char[]{},
                    "", 194));
            crashreportcategory.addCrashSection(decode(new char[]{},
                    "", 211), Integer.valueOf(id));
            throw new ReportedException(crashreport);
        }

        this.lock.readLock().unlock();
        return watchable;
    }

    public Rotations getRotations(int id) {
        return (Rotations) this.getWatchableObject(id).getObject();
    }

    /**
     * Only a value not equal to the current one, as judged by ObjectUtils.notEqual which accepts
     * nulls, counts as a change; then the owner is told the id, the entry is flagged and the
     * watcher is marked dirty.
     */
    public <T> void updateObject(int id, T object) {
        WatchableObject watchable = this.getWatchableObject(id);

        if (ObjectUtils.notEqual(object, watchable.getObject())) {
            watchable.setObject(object);
            this.owner.onWatchedObjectChanged(id);
            watchable.setWatched(true);
            this.dirty = true;
        }
    }

    /**
     * Forces an entry into the next getChanged result even though its value has not changed.
     */
    public void setWatched(int id) {
        this.getWatchableObject(id).watched = true;
        this.dirty = true;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * A null list writes only the terminating byte 127, which readObjects reads back as a null
     * list.
     */
    public static void writeObjects(List <WatchableObject > objectsList, PacketBuffer buffer)
            throws IOException {
        if (objectsList != null) {
            for (DataWatcher.WatchableObject watchable : objectsList) {
                writeObject(buffer, watchable);
            }
        }

        buffer.writeByte(127);
    }

    /**
     * Returns the flagged entries, clearing each flag as it is taken, or null when nothing is
     * flagged or the watcher is not dirty; dirty is cleared in every case, so a second call right
     * after returns null.
     */
    public List<WatchableObject> getChanged() {
        List<WatchableObject> list = null;

        if (this.dirty) {
            this.lock.readLock().lock();

            for (WatchableObject watchable : this.watchables.values()) {
                if (watchable.isWatched()) {
                    watchable.setWatched(false);

                    if (list == null) {
                        list = Lists.newArrayList();
                    }

                    list.add(watchable);
                }
            }

            this.lock.readLock().unlock();
        }

        this.dirty = false;
        return list;
    }

    /**
     * Writes every entry regardless of its watched flag, and leaves the flags and dirty unchanged.
     */
    public void writeAllObjects(PacketBuffer buffer)
            throws IOException {
        this.lock.readLock().lock();

        for (DataWatcher.WatchableObject watchable : this.watchables.values()) {
            writeObject(buffer, watchable);
        }

        this.lock.readLock().unlock();
        buffer.writeByte(127);
    }

    /**
     * Returns the entries themselves, not copies, so later setObject calls on them show through
     * the list; null when there are no entries.
     */
    public List<WatchableObject> getAllObjects() {
        List<WatchableObject> list = null;
        this.lock.readLock().lock();

        for (WatchableObject watchable : this.watchables.values()) {
            if (list == null) {
                list = Lists.newArrayList();
            }

            list.add(watchable);
        }

        this.lock.readLock().unlock();
        return list;
    }

    /**
     * The header packs the type code above the id: for type 2 and id 10 it is 2 << 5 | 10 = 74.
     * The payload follows in the type's own form: a byte, a short, an int, a float, a string, an
     * item stack, or three ints or three floats for codes 6 and 7; a code with no case writes only
     * the header.
     */
    private static void writeObject(PacketBuffer buffer, WatchableObject object)
            throws IOException {
        // header byte: type in the top 3 bits, id in the low 5 bits
        int i = (object.getType() << 5 | object.getId() & 31) & 255;
        buffer.writeByte(i);

        switch (object.getType()) {
            case 0:
                buffer.writeByte(((Byte) object.getObject()).byteValue());
                break;

            case 1:
                buffer.writeShort(((Short) object.getObject()).shortValue());
                break;

            case 2:
                buffer.writeInt(((Integer) object.getObject()).intValue());
                break;

            case 3:
                buffer.writeFloat(((Float) object.getObject()).floatValue());
                break;

            case 4:
                buffer.writeString((String) object.getObject());
                break;

            case 5:
                AdventureBlockData itemstack = (AdventureBlockData) object.getObject();
                buffer.writeItemStack(itemstack);
                break;

            case 6:
                IntVec3 blockpos = (IntVec3) object.getObject();
                buffer.writeInt(blockpos.getX());
                buffer.writeInt(blockpos.getY());
                buffer.writeInt(blockpos.getZ());
                break;

            case 7:
                Rotations vector3f = (Rotations) object.getObject();
                buffer.writeFloat(vector3f.getX());
                buffer.writeFloat(vector3f.getY());
                buffer.writeFloat(vector3f.getZ());
        }
    }

    public static List<WatchableObject> readObjects(PacketBuffer buffer)
            throws IOException {
        List<WatchableObject> list = null;
        int i;

        // Reads header bytes until one equals 127; a stream that starts with 127 yields null
        // rather than an empty list.
        for (i = buffer.readByte(); i != 127; i = buffer.readByte()) {
            if (list == null) {
                list = Lists.newArrayList();
            }

            // Masking with 224 before the shift keeps only bits 5 to 7, so j is always 0 to 7 even
            // if the byte was sign-extended; for header 74, j = 64 >> 5 = 2 and k = 74 & 31 = 10.
            int j = (i & 224) >> 5;
            int k = i & 31;
            WatchableObject watchable = null;

            switch (j) {
                case 0:
                    watchable = new WatchableObject(j, k, Byte.valueOf(buffer.readByte()));
                    break;

                case 1:
                    watchable = new WatchableObject(j, k, Short.valueOf(buffer.readShort()));
                    break;

                case 2:
                    watchable = new WatchableObject(j, k, Integer.valueOf(buffer.readInt()));
                    break;

                case 3:
                    watchable = new WatchableObject(j, k, Float.valueOf(buffer.readFloat()));
                    break;

                case 4:
                    watchable = new WatchableObject(j, k,
                            buffer.readString(Short.MAX_VALUE));
                    break;

                case 5:
                    watchable = new WatchableObject(j, k, buffer.readItemStack());
                    break;

                case 6:
                    int i1 = buffer.readInt();
                    int j1 = buffer.readInt();
                    int k1 = buffer.readInt();
                    watchable = new WatchableObject(j, k, new IntVec3(i1, j1, k1));
                    break;

                case 7:
                    float f = buffer.readFloat();
                    float f1 = buffer.readFloat();
                    float f2 = buffer.readFloat();
                    watchable = new WatchableObject(j, k, new Rotations(f, f1, f2));
            }

            list.add(watchable);
        }

        return list;
    }

    /**
     * Applies received values by id under the write lock; ids with no local entry are skipped,
     * entries are not flagged as watched, and dirty is set even when the list is empty.
     */
    public void updateObjects(List<WatchableObject> newObjects) {
        this.lock.writeLock().lock();

        for (WatchableObject watchable : newObjects) {
            WatchableObject existing = this.watchables.get(watchable.getId());

            if (existing != null) {
                existing.setObject(watchable.getObject());
                this.owner.onWatchedObjectChanged(watchable.getId());
            }
        }

        this.lock.writeLock().unlock();
        this.dirty = true;
    }

    public boolean isEmpty() {
        return this.empty;
    }

    public void clearDirty() {
        this.dirty = false;
    }

    /**
     * One entry: a fixed type code and id, a replaceable value, and the watched flag that
     * getChanged uses to pick entries to send.
     */
    public static class WatchableObject {
        private final int type;
        private final int id;
        private Object object;
        private boolean watched;

        public WatchableObject(int type, int id, Object object) {
            this.id = id;
            this.object = object;
            this.type = type;
            this.watched = true;
        }

        public int getId() {
            return this.id;
        }

        public void setObject(Object object) {
            this.object = object;
        }

        public Object getObject() {
            return this.object;
        }

        public int getType() {
            return this.type;
        }

        public boolean isWatched() {
            return this.watched;
        }

        public void setWatched(boolean watched) {
            this.watched = watched;
        }
    }

    static {
        // These codes must match the case numbers in writeObject and readObjects, since the header
        // byte carries only the code; the block runs after typeIds is created because the field is
        // declared earlier in the class.
        typeIds.put(Byte.class, Integer.valueOf(0));
        typeIds.put(Short.class, Integer.valueOf(1));
        typeIds.put(Integer.class, Integer.valueOf(2));
        typeIds.put(Float.class, Integer.valueOf(3));
        typeIds.put(String.class, Integer.valueOf(4));
        typeIds.put(AdventureBlockData.class, Integer.valueOf(5));
        typeIds.put(IntVec3.class, Integer.valueOf(6));
        typeIds.put(Rotations.class, Integer.valueOf(7));
    }

    /**
     * Shifts each character of the array in place by decalage minus the key character at the same
     * position, cycling through the key, and returns the result as a new string.
     */
    private static String decode(char[] string, String keystring, int decalage) {
        int decal = 0;

        for (int b = 0; b < string.length; b++) {
            string[b] = (char) (string[b] + decalage - keystring.charAt(decal % keystring.length()));
            decal++;
        }

        return new String(string);
    }
}
