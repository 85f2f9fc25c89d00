// Stand-in for the game's dye colour table (engine class not in this program): each dye's red-green-blue value, by dye damage.
package unnamed;

public class DyeColors {
    /** The colour value of each dye, indexed by its dye damage (the dye's fleece colour). */
    public static final int[] colorValues = new int[16];

    static {
        for (int i = 0; i < colorValues.length; ++i) {
            colorValues[i] = Enchantment2.byDyeDamage(i).getMapColor().rgb;
        }
    }
}
