// Stand-in for the game's model rotation (engine class not in this program): a whole model turned in steps of 90 degrees; only the unturned one is asked for.
package unnamed;

public enum ModelRotation {
    IDENTITY(0, 0),
    X0_Y90(0, 90),
    X0_Y180(0, 180),
    X0_Y270(0, 270),
    X90_Y0(90, 0),
    X90_Y90(90, 90),
    X90_Y180(90, 180),
    X90_Y270(90, 270),
    X180_Y0(180, 0),
    X180_Y90(180, 90),
    X180_Y180(180, 180),
    X180_Y270(180, 270),
    X270_Y0(270, 0),
    X270_Y90(270, 90),
    X270_Y180(270, 180),
    X270_Y270(270, 270);

    public final int angleX;
    public final int angleY;

    ModelRotation(int angleX, int angleY) {
        this.angleX = angleX;
        this.angleY = angleY;
    }

    /** The rotation by those angles (each a multiple of 90 from 0 to 270), or null when there is none. */
    public static ModelRotation lookup(int angleX, int angleY) {
        // Unlike the game, angles aren't wrapped first, so 360 or -90 gives null.
        for (ModelRotation rotation : values()) {
            if (rotation.angleX == angleX && rotation.angleY == angleY) {
                return rotation;
            }
        }
        return null;
    }
}
