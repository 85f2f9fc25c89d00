/*
 * Pairs a frame index with a display time, where -1 marks a frame that should use the animation's
 * default time.
 */
package unnamed;

public class AnimationFrame {
    private final int index;
    private final int frameTime;

    public AnimationFrame(int frameIndexIn) {
        // Single-argument frames take the -1 marker, so hasDefaultFrameTime reports true for them.
        this(frameIndexIn, -1);
    }

    public AnimationFrame(int frameIndex, int frameTimeIn) {
        this.index = frameIndex;
        this.frameTime = frameTimeIn;
    }

    public boolean hasDefaultFrameTime() {
        return this.frameTime == -1;
    }

    public int getFrameTime() {
        return this.frameTime;
    }

    public int getIndex() {
        return this.index;
    }
}
