// Stand-in for the renderer's GL helper (engine class not in this program): the active texture unit; draws nothing.
package unnamed;

public class Config {
    /** GL_TEXTURE0, the unit block textures are bound to. */
    public static int defaultTexUnit = 33984;
    private static int activeTexture = defaultTexUnit;

    public static void setActiveTexture(int texture) {
        activeTexture = texture;
    }
}
