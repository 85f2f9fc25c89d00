/*
 * Declares an image transform, process, plus a reset hook for implementers.
 */
package unnamed;

import java.awt.image.BufferedImage;

public interface ImageProcessor
{

    public abstract BufferedImage process(BufferedImage bufferedimage);

    public abstract void reset();
}
