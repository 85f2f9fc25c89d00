// Stand-in for the cow's model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class CowModel extends ModelBase {
    public CowModel() {
    }
}
