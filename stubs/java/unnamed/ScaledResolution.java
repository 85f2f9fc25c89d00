// Stand-in for the game's scaled screen size (engine class not in this program): the largest whole scale that keeps 320x240.
package unnamed;

public class ScaledResolution {
    private int scaleFactor = 1;
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(GameClient mc) {
        // The game also follows the GUI scale option and rounds the sizes up; this stub rounds
        // down.
        while (mc.displayWidth / (this.scaleFactor + 1) >= 320 && mc.displayHeight / (this.scaleFactor + 1) >= 240) {
            ++this.scaleFactor;
        }
        this.scaledWidth = mc.displayWidth / this.scaleFactor;
        this.scaledHeight = mc.displayHeight / this.scaleFactor;
    }

    public int getScaledWidth() {
        return this.scaledWidth;
    }

    public int getScaledHeight() {
        return this.scaledHeight;
    }

    public int getScaleFactor() {
        return this.scaleFactor;
    }
}
