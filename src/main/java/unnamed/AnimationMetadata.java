/*
 * Holds the parsed frame sequence of an animated texture, together with frame size, default timing
 * and interpolation flag. Each entry is an AnimationFrame, and this class resolves per-frame
 * timing against the shared default. Positions passed to the lookup methods index the entry list,
 * not the frame indices stored in it.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class AnimationMetadata implements MetadataSection {
    private final List<AnimationFrame> frames;
    private final int frameWidth;
    private final int frameHeight;
    private final int defaultFrameTime;
    private final boolean interpolate;

    public AnimationMetadata(List<AnimationFrame> frames, int frameWidth, int frameHeight, int defaultFrameTime, boolean interpolate) {
        this.frames = frames;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.defaultFrameTime = defaultFrameTime;
        this.interpolate = interpolate;
    }

    public int getFrameHeight() {
        return this.frameHeight;
    }

    public int getFrameWidth() {
        return this.frameWidth;
    }

    /**
     * Counts entries, so repeated indices each count once per appearance.
     */
    public int getFrameCount() {
        return this.frames.size();
    }

    public int getDefaultFrameTime() {
        return this.defaultFrameTime;
    }

    public boolean isInterpolated() {
        return this.interpolate;
    }

    private AnimationFrame getFrame(int index) {
        return this.frames.get(index);
    }

    /**
     * With a default of 2, an entry built as (3) yields 2, and an entry (3, 5) yields 5; an
     * out-of-range position makes List.get throw.
     */
    public int getFrameTime(int index) {
        AnimationFrame animationframe = this.getFrame(index);
        return animationframe.hasDefaultFrameTime() ? this.defaultFrameTime : animationframe.getFrameTime();
    }

    public boolean hasFrameTime(int index) {
        return !this.frames.get(index).hasDefaultFrameTime();
    }

    public int getFrameIndex(int index) {
        return this.frames.get(index).getIndex();
    }

    /**
     * Duplicates collapse, so entries with indices 0, 1, 0 give the set {0, 1}.
     */
    public Set<Integer> getFrameIndices() {
        Set<Integer> set = Sets.<Integer>newHashSet();

        for (AnimationFrame animationframe : this.frames) {
            set.add(animationframe.getIndex());
        }

        return set;
    }
}
