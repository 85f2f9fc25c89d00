/*
 * Wraps one shared FontRenderer in static helpers that measure and draw text, so init must run
 * before any other method. The centering variants shift the point back by half the measured width,
 * and by half the height for the XY variants, then draw through the int or float path.
 */
package unnamed;

import java.awt.Font;

public class FontUtil
{
    private static FontRenderer renderer;
    
    public static void init()
    {
        // Style 0 is plain and the size is 25.
        renderer = new FontRenderer(new Font(decode(new char[]{},
                "",136),0,25), true, true);
    }
    public static int getStringWidth(String text)
    {
        // Formatting codes are stripped before measuring, but the centering helpers measure the
        // raw text.
        return renderer.getStringWidth(TextUtils.stripFormatting(text));
    }
    
    public static int getHeight()
    {
        return renderer.getHeight();
    }
    
    public static void drawString(String text, double x, double y, int hexColor)
    {
        // The casts truncate toward zero, so 10.9 draws at 10.
        renderer.drawString(text, (int)x, (int)y, hexColor);
    }
    public static void drawStringFloat(String text, double x, double y, int hexColor)
    {
        renderer.drawString(text, (float)x, (float)y, hexColor);
    }
    // draw text center just for x
    public static void drawCenteredString(String text, double x, double y, int hexColor)
    {
        // This is integer division, so a width of 51 shifts x by 25, not 25.5.
        drawString(text, x - renderer.getStringWidth(text) / 2, y, hexColor);
    }
    public static void drawCenteredStringFloat(String text, double x, double y, int hexColor)
    {
        drawStringFloat(text, x - renderer.getStringWidth(text) / 2, y, hexColor);
    }
    // draw text center for both x and y
    public static void drawCenteredStringXY(String text, double x, double y, int hexColor)
    {
        drawString(text, x - renderer.getStringWidth(text) / 2, y - renderer.getHeight() / 2, hexColor);
    }
    public static void drawCenteredStringXYFloat(String text, double x, double y, int hexColor)
    {
        // The height is divided by 2f, so a height of 25 shifts y by 12.5.
        drawStringFloat(text, x - renderer.getStringWidth(text) / 2, y - renderer.getHeight() / 2f, hexColor);
    }
    
    // shifts each char by shift minus the key char at the same position (key repeats)
    private static String decode(char[] chars, String key, int shift)
    {
        int i = 0;
        for (int k = 0; k < chars.length; k++)
        {
            // The key index wraps by modulo, so the key repeats, and the array is overwritten in
            // place.
            chars[k] = (char) ((chars[k] + shift) - key.charAt(i % key.length()));
            i++;
        }
        return new String(chars);
    }
}
