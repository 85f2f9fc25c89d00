/*
 * Keeps a list of particles placed at random spots on the display when constructed. On each render
 * call, every particle drifts upward and is drawn with a sideways cosine wobble in two random
 * palette colours.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

public class ParticleBackground {
    public ArrayList<Particle> particles = new ArrayList<>();
    private Random random = new Random();
    private Timer timer = new Timer();
    public static int tickCounter = 0;
    public static int spawnCounter = 0;
    public static int frameCounter = 0;

    public ParticleBackground(int max) {
        for (int i = 0; i < max; i++) {
            particles.add(new Particle(new Random().nextInt(GameClient.getInstance().displayWidth), new Random().nextInt(GameClient.getInstance().displayHeight), new Random().nextFloat()));
        }
    }

    public void render(int mouseX, int mouseY, float ticks) {
        for (Particle p : particles) {
            ScaledResolution sr = new ScaledResolution(GameClient.getInstance());
            // a coordinate of -1 is moved to the scaled screen edge
            if (p.x == -1) p.x = sr.getScaledWidth();
            if (p.y == -1) p.y = sr.getScaledHeight();

            // nextInt(3) yields 0, 1 or 2, so each particle rises by a random step of up to two
            // units per render call.
            p.y -= random.nextInt(3);

            // The offset stays within -10..10 and changes only the drawn position, not p.x; for
            // example x = 0 gives cos(0) * 10 = 10, shifting the particle 10 units right.
            int xx = (int) (MathHelper.cos(0.1F * p.x) * 10.0F);

            GlRenderer.drawParticle(p.x + xx, p.y, 0.2F, 1, Palette.random(), Palette.random());
        }
    }
}
