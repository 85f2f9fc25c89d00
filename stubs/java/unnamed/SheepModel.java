// Stand-in for the sheared sheep's model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class SheepModel extends ModelBase {
    public SheepModel() {
    }
}
