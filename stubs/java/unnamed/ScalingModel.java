// Stand-in for the three-headed boss's model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class ScalingModel extends ModelBase {
    public float grow;

    public ScalingModel(float grow) {
        this.grow = grow;
    }
}
