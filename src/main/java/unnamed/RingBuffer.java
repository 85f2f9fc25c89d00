/*
 * Fixed-capacity circular buffer that overwrites its oldest element once full. add advances
 * writeIndex modulo capacity and grows size until it reaches capacity. toArray walks back size
 * slots from writeIndex, so it returns the elements oldest first. A read-write lock guards both
 * operations.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RingBuffer<T> {
    private final T[] buffer;
    private final Class<? extends T> componentType;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private int size;
    private int writeIndex;

    public RingBuffer(Class<? extends T> componentType, int capacity) {
        this.componentType = componentType;
        // The array has componentType's runtime type, so toArray can return arrays of the same
        // type. The capacity must be positive, because add reduces the index modulo it.
        buffer = (T[]) Array.newInstance(componentType, capacity);
    }

    public T add(T element) {
        this.lock.writeLock().lock();
        buffer[writeIndex] = element;
        // capacity() takes the read lock while the write lock is held, which
        // ReentrantReadWriteLock allows for the same thread.
        writeIndex = (writeIndex + 1) % capacity();
        if (this.size < capacity()) size++;
        this.lock.writeLock().unlock();
        return element;
    }

    public int capacity() {
        lock.readLock().lock();
        int i = buffer.length;
        lock.readLock().unlock();
        return i;
    }

    public T[] toArray() {
        this.lock.readLock().lock();
        T[] array = (T[]) Array.newInstance(componentType, size);
        for (int i = 0; i < size; ++i) {
            // Example: capacity 4, size 3, writeIndex 1. Then i=0 gives -2, which becomes 2, and
            // i=1 and i=2 give 3 and 0.
            int i1 = (writeIndex - size + i) % capacity();
            if (i1 < 0) i1 += capacity();
            array[i] = buffer[i1];
        }
        this.lock.readLock().unlock();
        return array;
    }
}
