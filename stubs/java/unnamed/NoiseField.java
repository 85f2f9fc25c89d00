// Stand-in for the game's 2D noise (engine class not in this program): value noise from a seeded lattice, smoothly blended, in -1..1.
package unnamed;

import java.util.Random;

public class NoiseField {
    private final long seed;

    public NoiseField(Random random) {
        this.seed = random.nextLong();
    }

    private double lattice(int x, int z) {
        long h = this.seed ^ (long) x * 341873128712L ^ (long) z * 132897987541L;
        return new Random(h).nextDouble() * 2.0D - 1.0D;
    }

    public double getNoise(double x, double z) {
        int x0 = MathHelper.floor(x);
        int z0 = MathHelper.floor(z);
        double fx = x - x0;
        double fz = z - z0;
        fx = fx * fx * (3.0D - 2.0D * fx);
        fz = fz * fz * (3.0D - 2.0D * fz);
        double north = this.lattice(x0, z0) + (this.lattice(x0 + 1, z0) - this.lattice(x0, z0)) * fx;
        double south = this.lattice(x0, z0 + 1) + (this.lattice(x0 + 1, z0 + 1) - this.lattice(x0, z0 + 1)) * fx;
        return north + (south - north) * fz;
    }
}
