/*
 * Holds the pieces of one generated structure, its overall bounding box and its origin chunk, and
 * places those pieces into a world. Subclasses fill components and then call updateBoundingBox,
 * and may shift everything vertically with moveToRandomHeight or moveToRandomYRange. generate
 * writes only the pieces that overlap the given box. toNbt and readFromNBT round-trip the state
 * through tags, and subclasses extend both through the writeStructureToNBT and
 * readStructureFromNBT hooks.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public abstract class StructureStart {
    protected LinkedList<StructurePiece> components = new LinkedList<>();
    /**
     * Derived from components by updateBoundingBox and kept in step with them by the vertical move
     * methods.
     */
    protected BoundingBox boundingBox;
    private int chunkX;
    private int chunkZ;

    public StructureStart() {
    }

    public StructureStart(int chunkX, int chunkZ) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /**
     * Gets the bounding box of the StructureStart's generated structure.
     */
    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public LinkedList<StructurePiece> getComponents() {
        return this.components;
    }

    public void generate(World worldIn, Random rand, BoundingBox structurebb) {
        Iterator<StructurePiece> iterator = this.components.iterator();

        while (iterator.hasNext()) {
            StructurePiece structurecomponent = iterator.next();

            // Pieces outside structurebb are skipped and kept. An overlapping piece is dropped for
            // good when addComponentParts returns false. Removing through the iterator avoids a
            // ConcurrentModificationException.
            if (structurecomponent.getBoundingBox()
                    .intersects(structurebb) && !structurecomponent
                    .addComponentParts(worldIn, rand, structurebb)) {
                iterator.remove();
            }
        }
    }

    /**
     * Calculates total bounding box of all components.
     */
    protected void updateBoundingBox() {
        // Starting from an empty box means an empty components list leaves the box empty.
        this.boundingBox = BoundingBox.createEmpty();

        for (StructurePiece structurecomponent : this.components) {
            this.boundingBox.expandTo(structurecomponent.getBoundingBox());
        }
    }

    /**
     * Returns a tag compound containing the StructureStart and all its components, written out.
     */
    public CompoundTag toNbt(int chunkX, int chunkZ) {
        CompoundTag nbttagcompound = new CompoundTag();
        // Each key comes from decrypt with a fixed offset. readFromNBT passes the same arguments,
        // so the keys match on reading.
        nbttagcompound.setString(decrypt(new char[]{}, "", 200), StructureRegistry.getStructureName(this));
        // The chunk coordinates written here are the arguments, not the fields.
        nbttagcompound.setInt(decrypt(new char[]{}, "", 145), chunkX);
        nbttagcompound.setInt(decrypt(new char[]{}, "", 209), chunkZ);
        nbttagcompound.put(decrypt(new char[]{}, "", 176), this.boundingBox.toNBT());
        ListTag nbttaglist = new ListTag();

        for (StructurePiece structurecomponent : this.components) {
            nbttaglist.add(structurecomponent.toNbt());
        }

        nbttagcompound.put(decrypt(new char[]{}, "", 188), nbttaglist);
        // The subclass hook runs last, after the shared keys are written.
        this.writeStructureToNBT(nbttagcompound);
        return nbttagcompound;
    }

    public void writeStructureToNBT(CompoundTag tagCompound) {
    }

    /**
     * Reads stuff from the nbt and puts it into the StructureStart.
     */
    public void readFromNBT(World worldIn, CompoundTag tagCompound) {
        this.chunkX = tagCompound.getInt(decrypt(new char[]{}, "", 145));
        this.chunkZ = tagCompound.getInt(decrypt(new char[]{}, "", 209));

        if (tagCompound.contains(decrypt(new char[]{}, "", 176))) {
            // The bounding box is restored only when its key is present; otherwise any earlier box
            // is kept.
            this.boundingBox = new BoundingBox(tagCompound.getIntArray(decrypt(new char[]{}, "", 176)));
        }

        // 10 is the NBT compound tag type, so only compound entries are listed.
        ListTag nbttaglist = tagCompound.getList(decrypt(new char[]{}, "", 188), 10);

        // Loaded pieces are appended to the existing list without clearing it, and null results
        // are skipped.
        for (int i = 0; i < nbttaglist.size(); ++i) {
            StructurePiece piece = StructureRegistry.loadStructurePiece(nbttaglist.getCompound(i), worldIn);
            if (piece != null) {
                this.components.add(piece);
            }
        }

        this.readStructureFromNBT(tagCompound);
    }

    public void readStructureFromNBT(CompoundTag tagCompound) {
    }

    protected void moveToRandomHeight(World worldIn, Random rand, int minY) {
        // For example, sea level 63 and minY 10 give i=53, and ySize 20 gives j=21. j then becomes
        // 21 plus nextInt(32), which is at most 52. If j is 40 and maxY is 30, k is 10, so the top
        // of the box moves to y=40.
        int i = worldIn.getSeaLevel() - minY;
        int j = this.boundingBox.getYSize() + 1;

        if (j < i) {
            j += rand.nextInt(i - j);
        }

        int k = j - this.boundingBox.maxY;
        this.boundingBox.offset(0, k, 0);

        for (StructurePiece structurecomponent : this.components) {
            structurecomponent.offset(0, k, 0);
        }
    }

    protected void moveToRandomYRange(World worldIn, Random rand, int lowerY, int upperY) {
        // i counts the valid start heights. For example, 10..50 with ySize 20 gives 21, so minY
        // lands in 10..30. The i > 1 check keeps nextInt from getting a non-positive bound.
        int i = upperY - lowerY + 1 - this.boundingBox.getYSize();
        int j = 1;

        if (i > 1) {
            j = lowerY + rand.nextInt(i);
        } else {
            j = lowerY;
        }

        int k = j - this.boundingBox.minY;
        this.boundingBox.offset(0, k, 0);

        for (StructurePiece structurecomponent : this.components) {
            structurecomponent.offset(0, k, 0);
        }
    }

    public boolean isSizeable() {
        return true;
    }

    public boolean canBeReference(ChunkCoordIntPair pair) {
        return true;
    }

    public void addReference(ChunkCoordIntPair pair) {
    }

    public int getChunkX() {
        return this.chunkX;
    }

    public int getChunkZ() {
        return this.chunkZ;
    }

    private static String decrypt(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            // Shifts each character by offset minus the matching key character, cycling through
            // the key. The array is changed in place.
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }

}
