// Stand-in for the floating fire-shooting mob's model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class BabyModel extends ModelBase {
    public BabyModel() {
    }
}
