// Stand-in for the game's texture helpers (engine class not in this program): reads an image from a stream and closes it.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;

public class TextureUtil {
    public static BufferedImage readBufferedImage(InputStream stream) throws IOException {
        try {
            return ImageIO.read(stream);
        } finally {
            IOUtils.closeQuietly(stream);
        }
    }
}
