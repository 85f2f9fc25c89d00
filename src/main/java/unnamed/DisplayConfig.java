/*
 * Holds boss display values in static fields that each configure call overwrites.
 */
package unnamed;

public final class DisplayConfig {
    public static float healthScale;
    public static int maxScale;
    public static String bossName;
    public static boolean colorModifier;

    public static void configure(DisplayData displayData, boolean hasColorModifier) {
        // Float division, so 50 health of 200 gives 0.25; a zero maximum yields infinity or NaN.
        healthScale = displayData.getBossHealth() / displayData.getBossMaxHealth();
        maxScale = 100;
        bossName = displayData.getTitle().getUnformattedTextForChat();
        colorModifier = hasColorModifier;
    }
}
