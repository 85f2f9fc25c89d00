// Stand-in for the game's ocean monument pieces (engine classes not in this program): the monument as one hollow prismarine building on the sea floor.
package unnamed;

import java.util.Random;

public class StructureBootstrapP {
    public static void registerPieces() {
        StructureRegistry.registerComponent(StructureBootstrapP.Piece.class, "Monument");
    }

    public static class Piece extends StructurePiece {
        public Piece() {
        }

        public Piece(Random rand, int x, int z, EnumFacing facing) {
            // The rand and facing arguments are ignored here, unlike the game's monument, which
            // uses both.
            super(x, 39, z, 58, 23, 58);
        }

        @Override
        public boolean addComponentParts(World world, Random rand, BoundingBox area) {
            this.fillWithBlocks(world, area, 0, 0, 0, 57, 22, 57, Constants.PRISMARINE.getDefaultState(), true);
            return true;
        }
    }
}
