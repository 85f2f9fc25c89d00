package unnamed;

/** Posted when the field of view's factor is worked out: a listener may set another. */
public class FovUpdateEvent extends FovSettings implements Event {
    /**
     * Starts from the given factor; listeners may replace it before it is read.
     */
    public FovUpdateEvent(float fov) {
        super(fov);
    }
}
