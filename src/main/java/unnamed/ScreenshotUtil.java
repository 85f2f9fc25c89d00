/*
 * Captures the current frame as an image file and returns a chat message with a clickable link to
 * it, or a failure message if anything throws. Pixels come either from the framebuffer's texture
 * or straight from the screen, depending on Config.useFramebuffer(). They are copied into shared
 * static buffers, passed through PixelProcessor, and turned into a BufferedImage. That image is
 * written under a subdirectory of the game directory, and getScreenshotFile picks a date-based
 * name that no existing file uses.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class ScreenshotUtil {
    public static ChatComponent takeScreenshot(File gameDirectory, int widthX, int heightY, Framebuffer buffer) {
        return takeScreenshot(gameDirectory, (String) null, widthX, heightY, buffer);
    }

    public static ChatComponent takeScreenshot(File gameDirectory, String screenshotName, int widthX, int heightY, Framebuffer buffer) {
        try {
            // mkdir's result is ignored, so an existing directory is fine; a failed write later is
            // caught below.
            File file1 = new File(gameDirectory, decodeString(new char[]{}, "", 206));
            file1.mkdir();

            // In framebuffer mode the caller's width and height are replaced by the framebuffer's
            // own size, because the texture read returns the whole texture.
            if (Config.useFramebuffer()) {
                widthX = buffer.framebufferWidth;
                heightY = buffer.framebufferHeight;
            }

            int i = widthX * heightY;

            // The buffer and array persist across calls and are only reallocated when too small,
            // and always to the same size. pixels.length therefore always equals pixelBuffer's
            // capacity, which lets get(pixels) below fill the whole array after clear().
            if (pixelBuffer == null || pixelBuffer.capacity() < i) {
                pixelBuffer = BufferUtils.createIntBuffer(i);
                pixels = new int[i];
            }

            // Pack and unpack alignment of 1 keeps rows tightly packed, so row k starts at index k
            // times the width.
            GL11.glPixelStorei(3333, 1);
            GL11.glPixelStorei(3317, 1);
            pixelBuffer.clear();

            if (Config.useFramebuffer()) {
                GlStateManager.bindTexture(buffer.textureId);
                GL11.glGetTexImage(3553, 0, 32993, 33639, pixelBuffer);
            } else {
                GL11.glReadPixels(0, 0, widthX, heightY, 32993, 33639, pixelBuffer);
            }

            pixelBuffer.get(pixels);
            PixelProcessor.processPixels(pixels, widthX, heightY);
            BufferedImage bufferedimage = null;

            if (Config.useFramebuffer()) {
                bufferedimage = new BufferedImage(buffer.screenWidth, buffer.screenHeight, 1);
                // The texture may be taller than the visible screen. With framebufferHeight 1024
                // and screenHeight 720, j is 304, so rows 304 to 1023 become image rows 0 to 719.
                // Each row is indexed by framebufferWidth, the real stride.
                int j = buffer.framebufferHeight - buffer.screenHeight;

                for (int k = j; k < buffer.framebufferHeight; ++k) {
                    for (int l = 0; l < buffer.screenWidth; ++l) {
                        bufferedimage.setRGB(l, k - j, pixels[k * buffer.framebufferWidth + l]);
                    }
                }
            } else {
                bufferedimage = new BufferedImage(widthX, heightY, 1);
                // Scansize widthX matches the packed row length set above.
                bufferedimage.setRGB(0, 0, widthX, heightY, pixels, 0, widthX);
            }

            File file2;

            // Without an explicit name, a unique date-based file is generated; a given name is
            // used as is and may overwrite.
            if (screenshotName == null) {
                file2 = getScreenshotFile(file1);
            } else {
                file2 = new File(file1, screenshotName);
            }

            ImageIO.write(bufferedimage, decodeString(new char[]{}, "", 183), file2);
            ChatComponent itextcomponent = new ChatComponentText2(file2.getName());
            itextcomponent.getStyle().setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_FILE, file2.getAbsolutePath()));
            itextcomponent.getStyle().setUnderlined(true);
            return new FormattedText(decodeString(new char[]{}, "", 200), itextcomponent);
        } catch (Exception exception) {
            // Any exception, whether from GL, image encoding or file IO, is logged and turned into
            // a failure message carrying its text.
            logger.warn(decodeString(new char[]{}, "", 150), (Throwable) exception);
            return new FormattedText(decodeString(new char[]{}, "", 159), exception.getMessage());
        }
    }

    /**
     * Finds a new screenshot filename. Args: gameDirectory
     */
    private static File getScreenshotFile(File gameDirectory) {
        String s = dateFormat.format(new Date()).toString();
        int i = 1;

        // The first candidate has no counter; after that, a separator and counter starting at 2
        // are appended until a name that does not exist is found.
        while (true) {
            File file1 = new File(gameDirectory, s + (i == 1 ? "" : decodeString(new char[]{}, "", 198) + i) + decodeString(new char[]{}, "", 175));

            if (!file1.exists()) {
                return file1;
            }

            ++i;
        }
    }

    // Shifts each char by the offset minus the matching key char
    private static String decodeString(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }

    private static final Logger logger = LogManager.getLogger();
    private static final DateFormat dateFormat = new SimpleDateFormat(decodeString(new char[]{}, "", 152));
    /**
     * Shared by every call, so captures reuse one native buffer instead of allocating per
     * screenshot.
     */
    private static IntBuffer pixelBuffer;
    private static int[] pixels;
}
