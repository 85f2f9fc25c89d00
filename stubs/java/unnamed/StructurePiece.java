// Stand-in for the game's structure piece (engine class not in this program): one part of a structure with its block box; it places its
// blocks only where its box meets the area being dressed, so a piece crossing several chunks is finished chunk by chunk.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class StructurePiece {
    protected BoundingBox boundingBox;

    public StructurePiece() {
    }

    /** The piece with its box from the corner x, y, z, sizeX by sizeY by sizeZ blocks. */
    protected StructurePiece(int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
        this.boundingBox = new BoundingBox(x, y, z, x + sizeX - 1, y + sizeY - 1, z + sizeZ - 1);
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    /** Places the piece's blocks inside area; false when the piece is to be dropped from its structure. */
    public abstract boolean addComponentParts(World world, Random rand, BoundingBox area);

    /** Adds the pieces joining this one to the structure's pieces: none by default. */
    public void buildComponent(StructurePiece start, List<StructurePiece> pieces, Random rand) {
    }

    public void offset(int x, int y, int z) {
        this.boundingBox.offset(x, y, z);
    }

    /** The block in the middle of the piece's box. */
    public IntVec3 getCenter() {
        return new IntVec3(this.boundingBox.minX + this.boundingBox.getXSize() / 2, this.boundingBox.minY + this.boundingBox.getYSize() / 2, this.boundingBox.minZ + this.boundingBox.getZSize() / 2);
    }

    /** The piece written out: its registered name and its box. */
    public CompoundTag toNbt() {
        CompoundTag tag = new CompoundTag();
        // The game also writes the facing ("O") and the piece type ("GD").
        tag.setString("id", StructureRegistry.getComponentName(this));
        tag.put("BB", this.boundingBox.toNBT());
        return tag;
    }

    public void readFromNbt(World world, CompoundTag tag) {
        if (tag.contains("BB")) {
            this.boundingBox = new BoundingBox(tag.getIntArray("BB"));
        }
    }

    /** Sets the block at x, y, z counted from the box's low corner, when that place lies inside area. */
    protected void setBlockState(World world, SortedCollections state, int x, int y, int z, BoundingBox area) {
        // Offsets are not turned by the piece's facing here, unlike the game, which maps x and z
        // by its orientation.
        IntVec3 pos = new IntVec3(this.boundingBox.minX + x, this.boundingBox.minY + y, this.boundingBox.minZ + z);

        if (area.contains(pos)) {
            world.setBlockState(pos, state, 2);
        }
    }

    /** Fills the box from x1, y1, z1 to x2, y2, z2 (counted from the low corner) inside area: its shell only when hollow. */
    protected void fillWithBlocks(World world, BoundingBox area, int x1, int y1, int z1, int x2, int y2, int z2, SortedCollections state, boolean hollow) {
        for (int y = y1; y <= y2; ++y) {
            for (int x = x1; x <= x2; ++x) {
                for (int z = z1; z <= z2; ++z) {
                    if (!hollow || y == y1 || y == y2 || x == x1 || x == x2 || z == z1 || z == z2) {
                        this.setBlockState(world, state, x, y, z, area);
                    }
                }
            }
        }
    }
}
