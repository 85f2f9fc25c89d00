// Stand-in for the game's math helpers (engine class not in this program).
package unnamed;

public class MathHelper {
    public static float cos(float value) {
        // Exact here, as is sin below; the game's helper reads both from a precomputed table, so
        // its results differ slightly.
        return (float) Math.cos(value);
    }

    public static int floorDouble(double value) {
        return (int) Math.floor(value);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static float sqrt(double value) {
        return (float) Math.sqrt(value);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** The angle brought into -180..180 degrees. */
    public static float wrapDegrees(float value) {
        value = value % 360.0F;
        if (value >= 180.0F) {
            value -= 360.0F;
        }
        if (value < -180.0F) {
            value += 360.0F;
        }
        return value;
    }

    /** The angle brought into -180..180 degrees. */
    public static double wrapDegrees(double value) {
        value = value % 360.0D;
        if (value >= 180.0D) {
            value -= 360.0D;
        }
        if (value < -180.0D) {
            value += 360.0D;
        }
        return value;
    }

    /** A random number (a sound source's name is made of one). */
    public static Long randomLong(java.util.Random random) {
        return random.nextLong();
    }

    /** A whole number from min to max, both included; min when max is below it. */
    public static int randomOffset(java.util.Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    /** The whole number the text spells, at least min; the fallback when it spells none. */
    public static int parseIntWithDefaultAndMin(String value, int fallback, int min) {
        return Math.max(min, parseIntOrDefault(value, fallback));
    }

    /** The number the text spells, at least min; the fallback when it spells none. */
    public static double parseDoubleWithDefaultAndMin(String value, double fallback, double min) {
        return Math.max(min, parseDoubleOrDefault(value, fallback));
    }

    /** The number the text spells, or the fallback when it spells none. */
    public static double parseDoubleOrDefault(String value, double fallback) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The whole number the text spells, or the fallback when it spells none. */
    public static int parseIntOrDefault(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A number from min up to max; min when max is not above it. */
    public static double getRandomDoubleInRange(java.util.Random random, double min, double max) {
        return min >= max ? min : random.nextDouble() * (max - min) + min;
    }

    public static double averageTickTime(long[] values) {
        long sum = 0L;
        for (long value : values) {
            sum += value;
        }
        return (double) sum / (double) values.length;
    }

    /** The value made non-negative, for use as a list index. */
    public static int toIndex(int value) {
        return value >= 0 ? value : -value;
    }

    /** The smallest whole number not below the value. */
    public static int ceil(float value) {
        int i = (int) value;
        return value > (float) i ? i + 1 : i;
    }

    /** The smallest power of two not below the value (1 for values below 2). */
    public static int roundUpToPowerOfTwo(int value) {
        int power = 1;
        while (power < value) {
            power <<= 1;
        }
        return power;
    }

    /** The base-2 logarithm of the value rounded up to a power of two. */
    public static int log2(int value) {
        return Integer.numberOfTrailingZeros(roundUpToPowerOfTwo(value));
    }
}
