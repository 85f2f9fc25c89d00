// Stand-in for the game's stronghold pieces (engine classes not in this program): the entrance stairs and the one portal room joined to them.
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class StrongholdPieces {
    /** Portal rooms still to be laid in the stronghold being built. */
    private static int portalRoomsLeft;

    public static void registerPieces() {
        StructureRegistry.registerComponent(StrongholdPieces.Stairs2.class, "StrongholdStairs");
        StructureRegistry.registerComponent(StrongholdPieces.PortalRoom.class, "StrongholdPortalRoom");
    }

    /** Readies the piece counts for a new stronghold: it gets one portal room. */
    public static void prepareStructurePieces() {
        portalRoomsLeft = 1;
    }

    /** The entrance stairs: pendingChildren holds the pieces joined to the stronghold still to be built on. */
    public static class Stairs2 extends StructurePiece {
        public PortalRoom portalRoom;
        public List<StructurePiece> pendingChildren = Lists.newArrayList();

        public Stairs2() {
        }

        public Stairs2(int type, Random rand, int x, int z) {
            super(x, 64, z, 5, 11, 5);
        }

        /** Joins the portal room below the stairs while the stronghold still lacks one. */
        @Override
        public void buildComponent(StructurePiece start, List<StructurePiece> pieces, Random rand) {
            if (portalRoomsLeft > 0) {
                --portalRoomsLeft;
                this.portalRoom = new PortalRoom(this.boundingBox.minX - 3, this.boundingBox.minY - 8, this.boundingBox.maxZ + 1);
                pieces.add(this.portalRoom);
                this.pendingChildren.add(this.portalRoom);
            }
        }

        @Override
        public boolean addComponentParts(World world, Random rand, BoundingBox area) {
            this.fillWithBlocks(world, area, 0, 0, 0, 4, 10, 4, Constants.STONE_BRICK.getDefaultState(), true);
            return true;
        }
    }

    /** The room holding the portal: a hollow stone brick hall. */
    public static class PortalRoom extends StructurePiece {
        public PortalRoom() {
        }

        public PortalRoom(int x, int y, int z) {
            super(x, y, z, 11, 8, 16);
        }

        @Override
        public boolean addComponentParts(World world, Random rand, BoundingBox area) {
            this.fillWithBlocks(world, area, 0, 0, 0, 10, 7, 15, Constants.STONE_BRICK.getDefaultState(), true);
            return true;
        }
    }
}
