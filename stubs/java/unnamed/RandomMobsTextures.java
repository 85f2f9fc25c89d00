// Stand-in for the graphics add-on's random mob textures (add-on class not in this program): rereads its texture variants after a reload; this program holds none of its files.
package unnamed;

public class RandomMobsTextures {
    public static void reload() {
    }
}
