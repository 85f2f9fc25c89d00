package unnamed;

import java.util.Random;

public class Particle extends Widget {

    float radius;

    private Random random = new Random();

    public Particle(int posX, int posY, float radius) {
        super(posX, posY, 40, 40);
        this.radius = radius;
    }

    public void drift() {
        ScaledResolution sr = new ScaledResolution(GameClient.getInstance());
        if (this.x == -1) this.x = sr.getScaledWidth();
        if (this.y == -1) this.y = sr.getScaledHeight();

        this.x -= random.nextInt(2);
        this.y -= random.nextInt(2);
    }

    @Override
    public boolean contains(int mouseX, int mouseY) {
        if ((getX() - getWidth() < mouseX && mouseX < getX() + getWidth()) && (getY() - getHeight() < mouseY && mouseY < getY() + getHeight()))
            return true;
        else
            return false;
    }
}
