/*
 * Defines five byte levels from NONE to MAX and an array LEVELS listing them in ascending order.
 */
package unnamed;

public final class Levels {

    public final static byte NONE = 0;

    public final static byte LOW = 1;

    public final static byte MEDIUM = 2;

    public final static byte HIGH = 3;

    public final static byte MAX = 4;

    /**
     * Each index equals the level stored there, so LEVELS[2] is MEDIUM.
     */
    public final static byte[] LEVELS = new byte[5];

    static {
        LEVELS[0] = NONE;
        LEVELS[1] = LOW;
        LEVELS[2] = MEDIUM;
        LEVELS[3] = HIGH;
        LEVELS[4] = MAX;
    }
}
