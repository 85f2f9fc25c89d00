// Stand-in for the game's model rotation (engine class not in this program): a whole model turned in steps of 90 degrees; only the unturned one is asked for.
package unnamed;

public enum ModelRotation {
    IDENTITY(0, 0);

    public final int angleX;
    public final int angleY;

    ModelRotation(int angleX, int angleY) {
        this.angleX = angleX;
        this.angleY = angleY;
    }
}
