package unnamed;

/** Counts the bits taken by tags being read and stops a read that goes past its limit. */
public class SizeTracker {
    public static final SizeTracker UNLIMITED = new SizeTracker(Long.MAX_VALUE);
    private final long limit;
    private long read;

    private SizeTracker(long limit) {
        this.limit = limit;
    }

    public void accountBits(long bits) {
        this.read += bits;
        if (this.read > this.limit) {
            throw new RuntimeException("Tag data of " + this.read + " bits is over the limit of " + this.limit);
        }
    }
}
