// Stand-in for the exploding mob's model (grow: the charged overlay is drawn larger) (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class CreeperModel extends ModelBase {
    public float grow;

    public CreeperModel() {
    }

    public CreeperModel(float grow) {
        this.grow = grow;
    }
}
