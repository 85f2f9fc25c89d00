/*
 * Turns a text setting into one of eight integer blend modes, then applies the matching OpenGL
 * blend state through GlStateManager. parseBlend lowercases and trims the input and compares it,
 * in order, against strings built by decode. It returns the first mode that matches, or
 * BLEND_DEFAULT after logging a warning. setupBlend sets alpha testing, blending, blend factors
 * and draw colour for a mode and a strength value, and clearBlend sets the same state as the
 * BLEND_ALPHA_ADD mode.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class BlendUtil
{
    public static final int BLEND_ALPHA = 0;
    public static final int BLEND_ALPHA_ADD = 1;
    public static final int BLEND_SRC_COLOR = 2;
    public static final int BLEND_MULTIPLY = 3;
    public static final int BLEND_ADD = 4;
    public static final int BLEND_ONE_MINUS_SRC_ALPHA = 5;
    public static final int BLEND_SCREEN = 6;
    public static final int BLEND_REPLACE = 7;
    /**
     * BLEND_DEFAULT has the same value as BLEND_ALPHA_ADD, so null or unrecognised input selects
     * additive alpha blending.
     */
    public static final int BLEND_DEFAULT = 1;

    public static int parseBlend(String value)
    {
        // Null input returns the default instead of throwing.
        if (value == null)
        {
            return BLEND_DEFAULT;
        }

        // Normalising first makes inputs such as " Add " and "add" compare alike.
        value = value.toLowerCase().trim();

        if (value.equals(decode(new char [] {}, "", 222)))
        {
            return BLEND_ALPHA;
        }

        if (value.equals(decode(new char [] {}, "", 127)))
        {
            return BLEND_ALPHA_ADD;
        }

        if (value.equals(decode(new char [] {}, "", 204)))
        {
            return BLEND_SRC_COLOR;
        }

        if (value.equals(decode(new char [] {}, "", 204)))
        {
            return BLEND_MULTIPLY;
        }

        if (value.equals(decode(new char [] {}, "", 181)))
        {
            return BLEND_ADD;
        }

        if (value.equals(decode(new char [] {}, "", 177)))
        {
            return BLEND_ONE_MINUS_SRC_ALPHA;
        }

        if (value.equals(decode(new char [] {}, "", 239)))
        {
            return BLEND_SCREEN;
        }

        if (value.equals(decode(new char [] {}, "", 134)))
        {
            return BLEND_REPLACE;
        }

        // Unknown input is logged with the value appended, and parsing still succeeds with the
        // default mode.
        DisplayManager.warn(decode(new char [] {}, "", 195) + value);

        return BLEND_DEFAULT;
    }

    /**
     * A mode outside 0 to 7 matches no case and leaves the blend state unchanged, but texturing is
     * still enabled below.
     */
    public static void setupBlend(int mode, float alpha)
    {
        switch (mode)
        {
            case BLEND_ALPHA:
                GlStateManager.disableAlpha();
                GlStateManager.enableBlend();
                GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                // The alpha modes apply strength through the colour's alpha channel. Most
                // colour-based modes instead scale RGB and keep alpha at 1; for example, alpha 0.5
                // gives colour (0.5, 0.5, 0.5, 1).
                GlStateManager.color(1, 1, 1, alpha);
                break;

            case BLEND_ALPHA_ADD:
                GlStateManager.disableAlpha();
                GlStateManager.enableBlend();
                GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
                GlStateManager.color(1, 1, 1, alpha);
                break;

            case BLEND_SRC_COLOR:
                GlStateManager.disableAlpha();
                GlStateManager.enableBlend();
                GlStateManager.blendFunc(GL11.GL_ONE_MINUS_DST_COLOR, GL11.GL_ZERO);
                GlStateManager.color(alpha, alpha, alpha, 1);
                break;

            case BLEND_MULTIPLY:
                GlStateManager.disableAlpha();
                GlStateManager.enableBlend();
                GlStateManager.blendFunc(GL11.GL_DST_COLOR, GL11.GL_ONE_MINUS_SRC_ALPHA);
                GlStateManager.color(alpha, alpha, alpha, alpha);
                break;

            case BLEND_ADD:
                GlStateManager.disableAlpha();
                GlStateManager.enableBlend();
                GlStateManager.blendFunc(GL11.GL_ONE, GL11.GL_ONE);
                GlStateManager.color(alpha, alpha, alpha, 1);
                break;

            case BLEND_ONE_MINUS_SRC_ALPHA:
                GlStateManager.disableAlpha();
                GlStateManager.enableBlend();
                GlStateManager.blendFunc(GL11.GL_ZERO, GL11.GL_ONE_MINUS_SRC_COLOR);
                GlStateManager.color(alpha, alpha, alpha, 1);
                break;

            case BLEND_SCREEN:
                GlStateManager.disableAlpha();
                GlStateManager.enableBlend();
                GlStateManager.blendFunc(GL11.GL_ONE, GL11.GL_ONE_MINUS_SRC_COLOR);
                GlStateManager.color(alpha, alpha, alpha, 1);
                break;

            // Blending is switched off and the alpha test is on, so pixels overwrite the
            // destination; blendFunc keeps whatever value was set earlier.
            case BLEND_REPLACE:
                GlStateManager.enableAlpha();
                GlStateManager.disableBlend();
                GlStateManager.color(1, 1, 1, alpha);
                break;
        }

        // This runs after every case, including a mode that matches none.
        GlStateManager.enableTexture2D();
    }

    /**
     * This does not touch texturing, unlike setupBlend.
     */
    public static void clearBlend(float alpha)
    {
        GlStateManager.disableAlpha();
        GlStateManager.enableBlend();
        GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        GlStateManager.color(1, 1, 1, alpha);
    }
	
	// Shifts each char by shift minus the cycling key char.
	private static String decode(char[] chars, String key, int shift)
	{
		int next_k = 0;

		for (int i = 0; i < chars.length; i++)
		{
			// Each char gains shift minus the current key char, so shift 5 with a key char of
			// value 3 raises it by 2. The key index wraps around, so a short key repeats, and the
			// caller's array is changed in place.
			chars[i] = (char)(chars[i] + shift - key.charAt(next_k % key.length()));
			next_k++;
		}	

		// The string is built from the array after it has been changed.
		return new String(chars);
	}
}
