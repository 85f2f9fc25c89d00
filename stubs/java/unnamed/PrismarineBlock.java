// Stand-in for the game's prismarine block (engine class not in this program): rough, brick and dark kinds by metadata.
package unnamed;

public class PrismarineBlock extends Block {
    public static final int ROUGH_META = 0;
    public static final int BRICKS_META = 1;
    public static final int DARK_META = 2;
}
