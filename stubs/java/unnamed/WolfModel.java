// Stand-in for the wolf's model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class WolfModel extends ModelBase {
    public WolfModel() {
    }
}
