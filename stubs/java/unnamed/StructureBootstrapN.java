// Stand-in for the game's nether fortress pieces (engine classes not in this program): a crossing that gets one corridor joined to it.
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class StructureBootstrapN {
    public static void registerPieces() {
        StructureRegistry.registerComponent(StructureBootstrapN.StartPiece.class, "FortressStart");
        StructureRegistry.registerComponent(StructureBootstrapN.Corridor.class, "FortressCorridor");
    }

    /** The crossing the fortress starts from; pendingPieces holds the pieces joined to the fortress that are still to be built on. */
    public static class StartPiece extends StructurePiece {
        public List<StructurePiece> pendingPieces = Lists.newArrayList();

        public StartPiece() {
        }

        public StartPiece(Random rand, int x, int z) {
            super(x, 64, z, 19, 10, 19);
        }

        /** Joins one corridor to the crossing's east side. */
        @Override
        public void buildComponent(StructurePiece start, List<StructurePiece> pieces, Random rand) {
            if (start == this) {
                Corridor corridor = new Corridor(this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ + 7, 5 + rand.nextInt(10));
                pieces.add(corridor);
                this.pendingPieces.add(corridor);
            }
        }

        @Override
        public boolean addComponentParts(World world, Random rand, BoundingBox area) {
            this.fillWithBlocks(world, area, 0, 0, 0, 18, 9, 18, Constants.NETHER_BRICK.getDefaultState(), true);
            return true;
        }
    }

    /** A straight walled corridor running east. */
    public static class Corridor extends StructurePiece {
        public Corridor() {
        }

        public Corridor(int x, int y, int z, int length) {
            super(x, y, z, length, 7, 5);
        }

        @Override
        public boolean addComponentParts(World world, Random rand, BoundingBox area) {
            this.fillWithBlocks(world, area, 0, 0, 0, this.boundingBox.getXSize() - 1, 6, 4, Constants.NETHER_BRICK.getDefaultState(), true);
            return true;
        }
    }
}
