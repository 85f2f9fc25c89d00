// Stand-in for the pig's model (grow: the saddle is drawn larger) (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class PigModel extends ModelBase {
    public float grow;

    public PigModel() {
    }

    public PigModel(float grow) {
        this.grow = grow;
    }
}
