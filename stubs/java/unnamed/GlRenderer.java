// Stand-in for the cheat client's GL drawing helpers (a renderer): draws nothing.
package unnamed;

public class GlRenderer {
    public static void drawParticle(float x, float y, float size, int segments, int innerColor, int outerColor) {
    }
}
