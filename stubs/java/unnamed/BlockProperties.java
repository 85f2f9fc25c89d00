// Stand-in for the game's block settings and shared block-state properties (engine class not in this program): the material a block is made with, and the layer count of layered blocks.
package unnamed;

public class BlockProperties {
    /** How many layers a layered block (snow) stands: 1 to 8. */
    public static final PropertyInteger LAYERS = PropertyInteger.create("layers", 1, 8);
    private final Material material;

    public BlockProperties(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return this.material;
    }
}
