// Stand-in for the chicken's model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class ChickenModel extends ModelBase {
    public ChickenModel() {
    }
}
