// Stand-in for the zombie-like two-legged model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class ModelZombie extends ModelBiped {
    public boolean armor;

    public ModelZombie() {
    }

    public ModelZombie(float grow, boolean armor) {
        super(grow);
        this.armor = armor;
    }
}
