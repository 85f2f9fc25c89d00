/*
 * Loads one sky-layer texture's settings from a Properties object, checks them, and draws the
 * layer as a textured cube around the viewer with a time-of-day fade. The constructor parses the
 * fade times, blend mode and spin settings. isValid must run before render, because it resolves
 * the texture path, may derive the fade-out start, and rejects schedules that do not form one full
 * day. render multiplies the caller's brightness by the fade factor and, if the result is visible,
 * binds textureId, applies blend and spin, and draws six faces from a 3x2 texture grid.
 */
package unnamed;

import java.util.Properties;

import org.lwjgl.opengl.GL11;

public class SunsetRenderer
{
    public String source = null;
    /**
     * The four fade times are ticks in the range 0 to 23999, or -1 when the property is missing or
     * unparsable.
     */
    private int fadeInStart = -1;
    private int fadeInEnd = -1;
    private int fadeOutStart = -1;
    private int fadeOutEnd = -1;
    private int blendMode = 1;
    private boolean spinEnabled = false;
    private float spinSpeed = 1.0F;
    /**
     * When no axis is configured, this holds the shared defaultAxis array itself; a parsed axis is
     * a fresh array.
     */
    private float[] spinAxis = defaultAxis;
    /**
     * Public and never assigned in this class; render binds whatever value has been stored here.
     */
    public int textureId = -1;
    public static final float[] defaultAxis = new float[] {1.0F, 0.0F, 0.0F};

    /**
     * Each setting falls back when absent: source to defaultSource, times to -1, spin to enabled,
     * speed to 1, axis to defaultAxis.
     */
    public SunsetRenderer(Properties props, String defaultSource)
    {
        this.source = props.getProperty(decode(new char[]{}, "", 178), defaultSource);
        this.fadeInStart = this.parseTime(props.getProperty(decode(new char[]{}, "", 121)));
        this.fadeInEnd = this.parseTime(props.getProperty(decode(new char[]{}, "", 193)));
        this.fadeOutStart = this.parseTime(props.getProperty(decode(new char[]{}, "", 184)));
        this.fadeOutEnd = this.parseTime(props.getProperty(decode(new char[]{}, "", 213)));
        this.blendMode = BlendUtil.parseBlend(props.getProperty(decode(new char[]{}, "", 197)));
        this.spinEnabled = parseBoolean(props.getProperty(decode(new char[]{}, "", 138)), true);
        this.spinSpeed = parseFloat(props.getProperty(decode(new char[]{}, "", 146)), 1.0F);
        this.spinAxis = parseAxis(props.getProperty(decode(new char[]{}, "", 221)), defaultAxis);
    }

    /**
     * Parses an "hours:minutes" value into ticks, where 06:00 maps to tick 0.
     */
    private int parseTime(String str)
    {
        if (str == null)
        {
            return -1;
        }
        else
        {
            // Exactly two fields are required; anything else warns and yields -1.
            String[] parts = DisplayManager.split(str, decode(new char[]{}, "", 186));

            if (parts.length != 2)
            {
                DisplayManager.warn(new StringBuilder(decode(new char[]{}, "", 161)).append(str).toString());
                return -1;
            }
            else
            {
                String hourStr = parts[0];
                String minuteStr = parts[1];
                // Non-numeric fields become -1, so the range check below rejects them.
                int i = DisplayManager.parseInt(hourStr, -1);
                int j = DisplayManager.parseInt(minuteStr, -1);

                if (i >= 0 && i <= 23 && j >= 0 && j <= 59)
                {
                    // Worked example: 05:30 gives i = -1, which wraps to 23, then k = 23000 + 500
                    // = 23500; 18:45 gives 12000 + 750 = 12750.
                    i = i - 6;

                    if (i < 0)
                    {
                        i += 24;
                    }

                    // The minute part is truncated, so 01 minute gives 16 ticks, not 16.67.
                    int k = i * 1000 + (int)((double)j / 60.0D * 1000.0D);
                    return k;
                }
                else
                {
                    DisplayManager.warn(new StringBuilder(decode(new char[]{}, "", 161)).append(str).toString());
                    return -1;
                }
            }
        }
    }

    private boolean parseBoolean(String str, boolean defaultValue)
    {
        if (str == null)
        {
            return defaultValue;
        }
        else if (str.toLowerCase().equals(decode(new char[]{}, "", 139)))
        {
            return true;
        }
        else if (str.toLowerCase().equals(decode(new char[]{}, "", 228)))
        {
            return false;
        }
        else
        {
            DisplayManager.warn(new StringBuilder(decode(new char[]{}, "", 182)).append(str).toString());
            return defaultValue;
        }
    }

    private float parseFloat(String str, float defaultValue)
    {
        if (str == null)
        {
            return defaultValue;
        }
        else
        {
            // Float.MIN_VALUE is the failure sentinel from DisplayManager.parseFloat; getting it
            // back means the text did not parse.
            float f = DisplayManager.parseFloat(str, Float.MIN_VALUE);

            if (f == Float.MIN_VALUE)
            {
                DisplayManager.warn(new StringBuilder(decode(new char[]{}, "", 166)).append(str).toString());
                return defaultValue;
            }
            else
            {
                return f;
            }
        }
    }

    private float[] parseAxis(String str, float[] defaultValue)
    {
        if (str == null)
        {
            return defaultValue;
        }
        else
        {
            String[] parts = DisplayManager.split(str, decode(new char[]{}, "", 176));

            if (parts.length != 3)
            {
                DisplayManager.warn(new StringBuilder(decode(new char[]{}, "", 220)).append(str).toString());
                return defaultValue;
            }
            else
            {
                float[] values = new float[3];

                for (int i = 0; i < parts.length; ++i)
                {
                    values[i] = DisplayManager.parseFloat(parts[i], Float.MIN_VALUE);

                    if (values[i] == Float.MIN_VALUE)
                    {
                        DisplayManager.warn(new StringBuilder(decode(new char[]{}, "", 220)).append(str).toString());
                        return defaultValue;
                    }

                    // Each component must lie in -1 to 1, or the whole axis falls back to the
                    // default.
                    if (values[i] < -1.0F || values[i] > 1.0F)
                    {
                        DisplayManager.warn(new StringBuilder(decode(new char[]{}, "", 164)).append(str).toString());
                        return defaultValue;
                    }
                }

                float x = values[0];
                float y = values[1];
                float z = values[2];

                // A near-zero vector such as 0 0 0 has no usable direction and is rejected.
                if (x * x + y * y + z * z < 1.0E-5F)
                {
                    DisplayManager.warn(new StringBuilder(decode(new char[]{}, "", 164)).append(str).toString());
                    return defaultValue;
                }
                else
                {
                    // Reorders the axis into the renderer's coordinate system
                    float[] axis = new float[] {values[2], values[1], -values[0]};
                    // Worked example: input 1 0 0 becomes 0 0 -1.
                    return axis;
                }
            }
        }
    }

    public boolean isValid(String path)
    {
        // A missing source makes the layer invalid before any timing is checked.
        if (this.source == null)
        {
            DisplayManager.warn(new StringBuilder(decode(new char[]{}, "", 192)).append(path).toString());
            return false;
        }
        else
        {
            // Resolves source against the base path of the given path; this overwrites the field,
            // so the value seen afterwards is the resolved one.
            this.source = TextureUtils.fixResourcePath(source, TextureUtils.getBasePath(path));

            // fadeOutStart may be omitted; the other three times are required.
            if (this.fadeInStart >= 0 && this.fadeInEnd >= 0 && this.fadeOutEnd >= 0)
            {
                int i = this.normalizeTime(this.fadeInEnd - this.fadeInStart);

                if (this.fadeOutStart < 0)
                {
                    // Without an explicit fade-out start, the fade-out gets the same length as the
                    // fade-in. Example: fade-in 0 to 1000 and fade-out end 13000 give a fade-out
                    // start of 12000.
                    this.fadeOutStart = this.normalizeTime(this.fadeOutEnd - i);
                }

                int j = this.normalizeTime(this.fadeOutStart - this.fadeInEnd);
                int k = this.normalizeTime(this.fadeOutEnd - this.fadeOutStart);
                int l = this.normalizeTime(this.fadeInStart - this.fadeOutEnd);
                // Each span is normalized into 0 to 23999, so the sum is exactly 24000 only when
                // the four times run in cyclic order. Example: 0, 1000, 500, 13000 gives 1000 +
                // 23500 + 12500 + 11000 = 48000, which is rejected.
                int total = i + j + k + l;

                if (total != 24000)
                {
                    DisplayManager.warn(new StringBuilder(decode(new char[]{}, "", 192)).append(total).toString());
                    return false;
                }
                else if (this.spinSpeed < 0.0F)
                {
                    DisplayManager.warn(new StringBuilder(decode(new char[]{}, "", 138)).append(this.spinSpeed).toString());
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else
            {
                DisplayManager.warn(decode(new char[]{}, "", 206));
                return false;
            }
        }
    }

    /**
     * Wraps any tick count into 0 to 23999, for example -500 becomes 23500 and 24500 becomes 500.
     */
    private int normalizeTime(int timeOfDay)
    {
        while (timeOfDay >= 24000)
        {
            timeOfDay -= 24000;
        }

        while (timeOfDay < 0)
        {
            timeOfDay += 24000;
        }

        return timeOfDay;
    }

    public void render(int timeOfDay, float celestialAngle, float brightness)
    {
        float f = brightness * this.getFadeBrightness(timeOfDay);
        // Brightness is clamped to 0 to 1. Values below 1.0E-4 skip drawing entirely, so no
        // texture binding or blend change happens.
        f = DisplayManager.limit(f, 0.0F, 1.0F);

        if (f >= 1.0E-4F)
        {
            GlStateManager.bindTexture(this.textureId);
            BlendUtil.setupBlend(this.blendMode, f);
            // The outer push and its pop at the end keep the spin and orientation rotations from
            // leaking into later sky rendering.
            GlStateManager.pushMatrix();

            if (this.spinEnabled)
            {
                // The spin angle in degrees scales with celestialAngle, so speed 1 turns the layer
                // once per full cycle of that angle.
                GlStateManager.rotate(celestialAngle * 360.0F * this.spinSpeed, this.spinAxis[0], this.spinAxis[1], this.spinAxis[2]);
            }

            WorldRenderBuffers worldrenderbuffers = WorldRenderBuffers.getInstance();
            GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(-90.0F, 0.0F, 0.0F, 1.0F);
            this.renderSide(worldrenderbuffers, 4);
            // Two sides are drawn inside their own push/pop, so their extra 90 degree tilts do not
            // affect the four sides drawn after them.
            GlStateManager.pushMatrix();
            GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
            this.renderSide(worldrenderbuffers, 1);
            GlStateManager.popMatrix();
            GlStateManager.pushMatrix();
            GlStateManager.rotate(-90.0F, 1.0F, 0.0F, 0.0F);
            this.renderSide(worldrenderbuffers, 0);
            GlStateManager.popMatrix();
            // Each further 90 degree turn about z accumulates, walking the quad around the
            // remaining three sides of the cube.
            GlStateManager.rotate(90.0F, 0.0F, 0.0F, 1.0F);
            this.renderSide(worldrenderbuffers, 5);
            GlStateManager.rotate(90.0F, 0.0F, 0.0F, 1.0F);
            this.renderSide(worldrenderbuffers, 2);
            GlStateManager.rotate(90.0F, 0.0F, 0.0F, 1.0F);
            this.renderSide(worldrenderbuffers, 3);
            GlStateManager.popMatrix();
        }
    }

    private float getFadeBrightness(int timeOfDay)
    {
        // The ramp is linear. Example: fade-in 0 to 1000 at tick 250 gives 0.25. Because isBetween
        // is inclusive, the end tick itself matches this branch and returns 1.
        if (this.isBetween(timeOfDay, this.fadeInStart, this.fadeInEnd))
        {
            int k = this.normalizeTime(this.fadeInEnd - this.fadeInStart);
            int l = this.normalizeTime(timeOfDay - this.fadeInStart);
            return (float)l / (float)k;
        }
        else if (this.isBetween(timeOfDay, this.fadeInEnd, this.fadeOutStart))
        {
            return 1.0F;
        }
        else if (this.isBetween(timeOfDay, this.fadeOutStart, this.fadeOutEnd))
        {
            int i = this.normalizeTime(this.fadeOutEnd - this.fadeOutStart);
            int j = this.normalizeTime(timeOfDay - this.fadeOutStart);
            // Fade-out mirrors the fade-in ramp, falling from 1 at fadeOutStart to 0 at
            // fadeOutEnd.
            return 1.0F - (float)j / (float)i;
        }
        else
        {
            return 0.0F;
        }
    }

    private void renderSide(WorldRenderBuffers buffers, int side)
    {
        WorldRenderer2 worldrenderer2 = buffers.getBuffer();
        // The texture is a 3x2 grid of faces; pick this side's cell
        double u = (double)(side % 3) / 3.0D;
        // Worked example: side 4 gives u = 1/3 and v = 0.5, the middle cell of the bottom row;
        // side 2 gives u = 2/3 and v = 0.
        double v = (double)(side / 3) / 2.0D;
        worldrenderer2.begin(GL11.GL_QUADS, DispatchTable.positionTex);
        // The quad lies in the plane y = -100 and spans 200 units. The matrix set up by render
        // turns it into the wanted cube face.
        worldrenderer2.pos(-100.0D, -100.0D, -100.0D).tex(u, v).endVertex();
        worldrenderer2.pos(-100.0D, -100.0D, 100.0D).tex(u, v + 0.5D).endVertex();
        worldrenderer2.pos(100.0D, -100.0D, 100.0D).tex(u + 0.3333333333333333D, v + 0.5D).endVertex();
        worldrenderer2.pos(100.0D, -100.0D, -100.0D).tex(u + 0.3333333333333333D, v).endVertex();
        buffers.draw();
    }

    public boolean isDay(int timeOfDay)
    {
        // Day is everything outside the span from fadeOutEnd to fadeInStart; both endpoints count
        // as night because isBetween is inclusive.
        return !this.isBetween(timeOfDay, this.fadeOutEnd, this.fadeInStart);
    }

    private boolean isBetween(int timeOfDay, int timeStart, int timeEnd)
    {
        // When start is greater than end, the span wraps past midnight. Example: start 23000 and
        // end 1000 match ticks of 23000 or more, or 1000 or less.
        return timeStart <= timeEnd ? timeOfDay >= timeStart && timeOfDay <= timeEnd : timeOfDay >= timeStart || timeOfDay <= timeEnd;
    }

    /**
     * Rewrites the passed array in place, shifting each char by shift minus the next key char,
     * with the key used cyclically. It then builds the String from the array.
     */
    private static String decode(char[] chars, String key, int shift)
    {
        int i = 0;

        for (int j = 0; j < chars.length; ++j)
        {
            chars[j] = (char)(chars[j] + shift - key.charAt(i % key.length()));
            ++i;
        }

        return new String(chars);
    }
}
