// Stand-in for the game's region-file chunk loader (engine class not in this program): writes each chunk's blocks (state
// ids of its non-empty 16-high sections) and flags as a tag into the region files of the dimension's folder, and reads them back.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

public class ChunkSaveQueue implements Chunk2 {
    private final File chunkSaveLocation;

    public ChunkSaveQueue(File chunkSaveLocation) {
        this.chunkSaveLocation = chunkSaveLocation;
    }

    @Override
    public Chunk loadChunk(World world, int x, int z) throws IOException {
        DataInputStream input = RegionFileCache.getChunkDataInputStream(this.chunkSaveLocation, x, z);
        if (input == null) {
            return null;
        }
        CompoundTag tag;
        try {
            tag = NbtIo.read(input);
        } finally {
            input.close();
        }
        // A chunk stored under other coordinates gives null here; the game instead logs it and
        // loads it moved to x, z.
        if (tag.getInt("xPos") != x || tag.getInt("zPos") != z) {
            return null;
        }
        BlockStorage storage = new BlockStorage();
        ListTag sections = tag.getList("Sections", 10);
        for (int i = 0; i < sections.size(); ++i) {
            CompoundTag section = sections.getCompound(i);
            int base = section.getByte("Y") << 12;
            int[] states = section.getIntArray("States");
            for (int j = 0; j < states.length; ++j) {
                int index = base + j;
                storage.setState(index & 15, index >> 8, index >> 4 & 15, Block.getStateById(states[j]));
            }
        }
        Chunk chunk = new Chunk(world, storage, x, z);
        chunk.setTerrainPopulated(tag.getBoolean("TerrainPopulated"));
        chunk.generateSkylightMap();
        return chunk;
    }

    @Override
    public void saveChunk(World world, Chunk chunk) throws MessageException, IOException {
        CompoundTag tag = new CompoundTag();
        tag.setInt("xPos", chunk.xPosition);
        tag.setInt("zPos", chunk.zPosition);
        tag.setBoolean("TerrainPopulated", chunk.isTerrainPopulated());
        ListTag sections = new ListTag();
        BlockStorage storage = chunk.getBlockStorage();
        // Only block states and the populated flag are written; the game also stores light, biomes
        // and heights.
        for (int y = 0; y < 16; ++y) {
            int[] states = new int[4096];
            boolean empty = true;
            for (int j = 0; j < 4096; ++j) {
                int index = y << 12 | j;
                SortedCollections state = storage.getState(index & 15, index >> 8, index >> 4 & 15);
                states[j] = Block.getStateId(state);
                empty &= state.getBlock() == Constants.AIR;
            }
            if (!empty) {
                CompoundTag section = new CompoundTag();
                section.setByte("Y", (byte) y);
                section.setIntArray("States", states);
                sections.add(section);
            }
        }
        tag.put("Sections", sections);
        DataOutputStream output = RegionFileCache.getChunkDataOutputStream(this.chunkSaveLocation, chunk.xPosition, chunk.zPosition);
        try {
            NbtIo.write(tag, (java.io.DataOutput) output);
        } finally {
            output.close();
        }
    }

    /** The entities of a chunk are not written: the world keeps them apart from its chunks here. */
    @Override
    public void saveExtraChunkData(World world, Chunk chunk) {
    }

    /** Writes go out as they are made, so there is nothing waiting. */
    @Override
    public void chunkTick() {
    }

    @Override
    public void saveExtraData() {
    }
}
