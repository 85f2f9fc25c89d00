// Stand-in for a graphics add-on loader (add-on class not in this program): reloads its resource-pack files after the textures; this program holds none of its files, so there is nothing to read.
package unnamed;

public class BrightnessCalc {
    public static void update() {
    }
}
