package unnamed;

public final class DisplayConfig {
    public static float aspectRatio;
    public static int maxScale;
    public static String settingsName;
    public static boolean colorModifier;

    public static void configure(DisplayData displayData, boolean hasColorModifier) {
        aspectRatio = displayData.getWidth() / displayData.getHeight();
        maxScale = 100;
        settingsName = displayData.getTitle().getUnformattedTextForChat();
        colorModifier = hasColorModifier;
    }
}
