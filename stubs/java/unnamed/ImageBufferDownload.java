// Stand-in for the game's downloaded skin processor (engine class not in this program): keeps the image as it comes.
package unnamed;

import java.awt.image.BufferedImage;

public class ImageBufferDownload implements ImageProcessor {
    @Override
    public BufferedImage process(BufferedImage image) {
        return image;
    }

    @Override
    public void reset() {
    }
}
