// Stand-in for the armour stand's armour model (engine class not in this program): no parts of its own; draws nothing.
package unnamed;

public class ArmorStandArmorModel extends ModelBiped {
    public ArmorStandArmorModel(float grow) {
        super(grow);
    }
}
