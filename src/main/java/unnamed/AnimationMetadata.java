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

    public AnimationMetadata(List<AnimationFrame> p_i1012_1_, int p_i1012_2_, int p_i1012_3_, int p_i1012_4_, boolean p_i1012_5_) {
        this.frames = p_i1012_1_;
        this.frameWidth = p_i1012_2_;
        this.frameHeight = p_i1012_3_;
        this.defaultFrameTime = p_i1012_4_;
        this.interpolate = p_i1012_5_;
    }

    public int getFrameHeight() {
        return this.frameHeight;
    }

    public int getFrameWidth() {
        return this.frameWidth;
    }

    public int getFrameCount() {
        return this.frames.size();
    }

    public int getDefaultFrameTime() {
        return this.defaultFrameTime;
    }

    public boolean isInterpolated() {
        return this.interpolate;
    }

    private AnimationFrame getFrame(int p_110469_1_) {
        return (AnimationFrame) this.frames.get(p_110469_1_);
    }

    public int getFrameTime(int p_110468_1_) {
        AnimationFrame animationframe = this.getFrame(p_110468_1_);
        return animationframe.hasDefaultFrameTime() ? this.defaultFrameTime : animationframe.getFrameTime();
    }

    public boolean hasFrameTime(int p_110472_1_) {
        return !((AnimationFrame) this.frames.get(p_110472_1_)).hasDefaultFrameTime();
    }

    public int getFrameIndex(int p_110470_1_) {
        return ((AnimationFrame) this.frames.get(p_110470_1_)).getIndex();
    }

    public Set<Integer> getFrameIndices() {
        Set<Integer> set = Sets.<Integer>newHashSet();

        for (AnimationFrame animationframe : this.frames) {
            set.add(animationframe.getIndex());
        }

        return set;
    }
}
