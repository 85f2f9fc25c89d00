// Stand-in for the game's mineshaft pieces (engine classes not in this program): the one room the mineshaft start lays here.
package unnamed;

import java.util.Random;

public class StructureGenerator {
    public static void registerPieces() {
        StructureRegistry.registerComponent(StructureGenerator.Room.class, "MineshaftRoom");
    }

    /** A room dug out underground: a plank floor with air above it. */
    public static class Room extends StructurePiece {
        public Room() {
        }

        /**
         * Unlike the game's room, no corridors are ever joined to this one.
         */
        public Room(Random rand, int x, int z) {
            super(x, 50, z, 7 + rand.nextInt(6), 4 + rand.nextInt(3), 7 + rand.nextInt(6));
        }

        @Override
        public boolean addComponentParts(World world, Random rand, BoundingBox area) {
            int maxX = this.boundingBox.getXSize() - 1;
            int maxY = this.boundingBox.getYSize() - 1;
            int maxZ = this.boundingBox.getZSize() - 1;
            this.fillWithBlocks(world, area, 0, 0, 0, maxX, 0, maxZ, Constants.PLANKS.getDefaultState(), false);
            this.fillWithBlocks(world, area, 0, 1, 0, maxX, maxY, maxZ, Constants.AIR.getDefaultState(), false);
            return true;
        }
    }
}
