package unnamed;

/** Posted each tick in game with the player's own rotation. */
public class RotationEvent implements Event {
    private final float yaw;
    private final float pitch;

    public RotationEvent(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getPitch() {
        return this.pitch;
    }
}
