// Stand-in for the bat's model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class ModelBat extends ModelBase {
    public ModelBat() {
    }
}
