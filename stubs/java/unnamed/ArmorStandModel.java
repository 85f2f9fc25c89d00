// Stand-in for the armour stand's model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class ArmorStandModel extends ModelBiped {
    public ArmorStandModel() {
    }
}
