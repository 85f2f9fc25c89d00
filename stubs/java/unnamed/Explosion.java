// Stand-in for the game's explosion (engine class not in this program): where it goes off, how strong it is, and the entity that set it off.
package unnamed;

public class Explosion {
    private final Entity exploder;
    public final double explosionX;
    public final double explosionY;
    public final double explosionZ;
    public final float explosionSize;

    public Explosion(Entity exploder, double x, double y, double z, float size) {
        this.exploder = exploder;
        this.explosionX = x;
        this.explosionY = y;
        this.explosionZ = z;
        this.explosionSize = size;
    }

    /** The entity that set the explosion off, or null when none did. */
    public Entity getExploder() {
        return this.exploder;
    }
}
