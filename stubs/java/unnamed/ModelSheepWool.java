// Stand-in for the sheep's wool model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class ModelSheepWool extends ModelBase {
    public ModelSheepWool() {
    }
}
