// Stand-in for the game's temple pieces (engine classes not in this program): the swamp hut, the desert pyramid and the jungle temple,
// each a hollow shell of its building block at the chunk's corner.
package unnamed;

import java.util.Random;

public class ComponentGenerator {
    public static void registerAll() {
        StructureRegistry.registerComponent(ComponentGenerator.FlaggedPiece.class, "SwampHut");
        StructureRegistry.registerComponent(ComponentGenerator.DesertPyramid.class, "DesertPyramid");
        StructureRegistry.registerComponent(ComponentGenerator.BlockPieces.class, "JungleTemple");
    }

    /** A temple: a hollow shell of one block. */
    public abstract static class Temple extends StructurePiece {
        public Temple() {
        }

        protected Temple(int x, int z, int sizeX, int sizeY, int sizeZ) {
            super(x, 64, z, sizeX, sizeY, sizeZ);
        }

        protected abstract Block getBuildingBlock();

        @Override
        public boolean addComponentParts(World world, Random rand, BoundingBox area) {
            this.fillWithBlocks(world, area, 0, 0, 0, this.boundingBox.getXSize() - 1, this.boundingBox.getYSize() - 1, this.boundingBox.getZSize() - 1, this.getBuildingBlock().getDefaultState(), true);
            return true;
        }
    }

    /** The swamp hut. */
    public static class FlaggedPiece extends Temple {
        public FlaggedPiece() {
        }

        public FlaggedPiece(Random rand, int x, int z) {
            super(x, z, 7, 7, 9);
        }

        @Override
        protected Block getBuildingBlock() {
            return Constants.PLANKS;
        }
    }

    public static class DesertPyramid extends Temple {
        public DesertPyramid() {
        }

        public DesertPyramid(Random rand, int x, int z) {
            super(x, z, 21, 15, 21);
        }

        @Override
        protected Block getBuildingBlock() {
            return Constants.SANDSTONE;
        }
    }

    /** The jungle temple. */
    public static class BlockPieces extends Temple {
        public BlockPieces() {
        }

        public BlockPieces(Random rand, int x, int z) {
            super(x, z, 12, 10, 15);
        }

        @Override
        protected Block getBuildingBlock() {
            return Constants.MOSSY_COBBLESTONE;
        }
    }
}
