package unnamed;

/** Posted when the field of view's factor is worked out: a listener may set another. */
public class FovUpdateEvent implements Event {
    private float fov;

    public FovUpdateEvent(float fov) {
        this.fov = fov;
    }

    public float getFov() {
        return this.fov;
    }

    public void setFov(float fov) {
        this.fov = fov;
    }
}
