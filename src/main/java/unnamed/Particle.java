package unnamed;

/** One particle of the screen backgrounds: a place and a size. */
public class Particle {
    public int x;
    public int y;
    public float size;

    public Particle(int x, int y, float size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    /** Whether the point lies within the particles' line reach of this one. */
    public boolean isWithin(int x, int y) {
        int dx = this.x - x;
        int dy = this.y - y;
        return dx * dx + dy * dy <= 100 * 100;
    }
}
