// Stand-in for the summoned mob's two-legged model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class ShadowModel extends ModelBiped {
    public boolean armor;

    public ShadowModel() {
    }

    public ShadowModel(float grow, boolean armor) {
        super(grow);
        this.armor = armor;
    }
}
