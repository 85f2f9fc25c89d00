// Stand-in for the game's flower block (engine class not in this program): a plant; its kinds, each growing as a flower block.
package unnamed;

public abstract class BlockFlower extends Block {
    public BlockFlower() {
        super(Material.PLANT);
    }

    /** The flower block this one grows as: itself. */
    public BlockFlower getFlowerBlock() {
        return this;
    }

    public Block getBlock() {
        return this;
    }

    /** The value the flower reports. */
    public abstract BlockFlower.Holder getValue();

    /** Holds the one value flowers report. */
    public static class Holder {
        public static final BlockFlower.Holder value = new BlockFlower.Holder();
    }

    public enum EnumFlowerType {
        DEFAULT, FLOWER_A, FLOWER_B;

        /** The block the kind grows as. */
        public BlockFlower getBlock() {
            return (BlockFlower) Constants.flower;
        }
    }
}
