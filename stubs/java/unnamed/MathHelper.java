// Stand-in for the game's math helpers (engine class not in this program).
package unnamed;

public class MathHelper {
    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    public static int floorDouble(double value) {
        return (int) Math.floor(value);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }
}
