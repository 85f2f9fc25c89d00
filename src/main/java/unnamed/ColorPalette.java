/*
 * Defines fixed palette entries, each pairing a small id with a packed 24-bit RGB value, and each
 * constructor registers its entry in a 64-slot lookup table. Callers find an entry by id through
 * BY_ID and call getColorForShade, which scales all three channels by one of four brightness
 * factors and returns an opaque ARGB pixel.
 */
package unnamed;

public class ColorPalette {
    /**
     * Must stay declared above the constants. Static fields initialize in textual order, so the
     * array has to exist before the constructors below store into it. Ids with no constant leave
     * their slot null.
     */
    public static final ColorPalette[] BY_ID = new ColorPalette[64];

    public static final ColorPalette COLOR_0 = new ColorPalette(0, 0);
    public static final ColorPalette COLOR_1 = new ColorPalette(1, 8368696);
    public static final ColorPalette COLOR_2 = new ColorPalette(2, 16247203);
    public static final ColorPalette COLOR_3 = new ColorPalette(3, 13092807);
    public static final ColorPalette COLOR_4 = new ColorPalette(4, 16711680);
    public static final ColorPalette COLOR_5 = new ColorPalette(5, 10526975);
    public static final ColorPalette COLOR_6 = new ColorPalette(6, 10987431);
    public static final ColorPalette COLOR_7 = new ColorPalette(7, 31744);
    public static final ColorPalette COLOR_8 = new ColorPalette(8, 16777215);
    public static final ColorPalette COLOR_9 = new ColorPalette(9, 10791096);
    public static final ColorPalette COLOR_10 = new ColorPalette(10, 9923917);
    public static final ColorPalette COLOR_11 = new ColorPalette(11, 7368816);
    public static final ColorPalette COLOR_12 = new ColorPalette(12, 4210943);
    public static final ColorPalette COLOR_13 = new ColorPalette(13, 9402184);
    public static final ColorPalette COLOR_14 = new ColorPalette(14, 16776437);
    public static final ColorPalette COLOR_15 = new ColorPalette(15, 14188339);
    public static final ColorPalette COLOR_16 = new ColorPalette(16, 11685080);
    public static final ColorPalette COLOR_17 = new ColorPalette(17, 6724056);
    public static final ColorPalette COLOR_18 = new ColorPalette(18, 15066419);
    public static final ColorPalette COLOR_19 = new ColorPalette(19, 8375321);
    public static final ColorPalette COLOR_20 = new ColorPalette(20, 15892389);
    public static final ColorPalette COLOR_21 = new ColorPalette(21, 5000268);
    public static final ColorPalette COLOR_22 = new ColorPalette(22, 10066329);
    public static final ColorPalette COLOR_23 = new ColorPalette(23, 5013401);
    public static final ColorPalette COLOR_24 = new ColorPalette(24, 8339378);
    public static final ColorPalette COLOR_25 = new ColorPalette(25, 3361970);
    public static final ColorPalette COLOR_26 = new ColorPalette(26, 6704179);
    public static final ColorPalette COLOR_27 = new ColorPalette(27, 6717235);
    public static final ColorPalette COLOR_28 = new ColorPalette(28, 10040115);
    public static final ColorPalette COLOR_29 = new ColorPalette(29, 1644825);
    public static final ColorPalette COLOR_30 = new ColorPalette(30, 16445005);
    public static final ColorPalette COLOR_31 = new ColorPalette(31, 6085589);
    public static final ColorPalette COLOR_32 = new ColorPalette(32, 4882687);
    public static final ColorPalette COLOR_33 = new ColorPalette(33, 55610);
    public static final ColorPalette COLOR_34 = new ColorPalette(34, 8476209);
    public static final ColorPalette COLOR_35 = new ColorPalette(35, 7340544);

    public final int color;
    public final int id;

    /**
     * Accepts ids 0 to 63, matching the length of BY_ID, and a repeated id would replace the
     * earlier entry in the table. Out-of-range ids throw before anything is stored.
     */
    private ColorPalette(int index, int color) {
        if(index >= 0 && index <= 63) {
            this.id = index;
            this.color = color;
            BY_ID[index] = this;
        } else {
            throw new IndexOutOfBoundsException(decode(new char[] {}, "", 147));
        }
    }

    public int getColorForShade(int shade) {
        // Shade 2 keeps full brightness, 1 and any unlisted shade use 220, 0 uses 180 and 3 uses
        // 135, all out of 255.
        int brightness = 220;
        if(shade == 3) brightness = 135;
        if(shade == 2) brightness = 255;
        if(shade == 1) brightness = 220;
        if(shade == 0) brightness = 180;

        // Multiplying before dividing keeps precision and cannot overflow, since 255 * 255 fits an
        // int. Integer division truncates, so a channel of 200 at shade 0 becomes 200 * 180 / 255
        // = 141.
        int r = ((color >> 16) & 0xFF) * brightness / 255;
        int g = ((color >> 8) & 0xFF) * brightness / 255;
        int b = (color & 0xFF) * brightness / 255;
        // Alpha is always set to fully opaque, and any bits above the low 24 of color are masked
        // out by the channel extraction above.
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    // Shifts each char by the given amount minus the matching key char.
    private static String decode(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            // The key index wraps with modulo, so a short key repeats across longer input. The
            // chars array is changed in place and then copied into the returned String.
            chars[i] = (char)(chars[i] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
