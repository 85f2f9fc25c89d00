// Stand-in for the boat's model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class ModelBoat extends ModelBase {
    public ModelBoat() {
    }
}
