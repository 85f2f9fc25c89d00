// Stand-in for the game's block set (engine class not in this program): registers the blocks by id and name on first use, and holds the ones the project names.
package unnamed;

public class Blocks {
    public static final Block air = register(0, "air", new Block() {
        @Override
        public boolean isOpaqueCube() {
            return false;
        }

        @Override
        public boolean isFullCube() {
            return false;
        }
    });
    public static final Block stone = register(1, "stone", new Block());
    public static final Block dirt = register(2, "dirt", new Block());
    public static final Block grass = register(3, "grass", new Block());
    public static final Block bedrock = register(4, "bedrock", new Block());
    public static final Block water = register(5, "water", new BlockLiquid());

    private static Block register(int id, String name, Block block) {
        Block.registerBlock(id, name, block);
        return block;
    }
}
