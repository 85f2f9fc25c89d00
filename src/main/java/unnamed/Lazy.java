/*
 * Computes a value once, on the first getValue call; synchronization lets concurrent callers share
 * that single result.
 */
package unnamed;

public abstract class Lazy<T> {
    private T value;
    private boolean initialized = false;

    public synchronized T getValue() {
        if (!initialized) {
            initialized = true;
            value = compute();
        }

        return value;
    }

    protected abstract T compute();
}
