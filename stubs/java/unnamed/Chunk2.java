// Stand-in for the game's chunk loader (engine interface not in this program): what loads and saves a dimension's chunks.
package unnamed;

import java.io.IOException;

public interface Chunk2 {
    /** The saved chunk at the place, or null when none was saved there. */
    Chunk loadChunk(World world, int x, int z) throws IOException;

    void saveChunk(World world, Chunk chunk) throws MessageException, IOException;

    void saveExtraChunkData(World world, Chunk chunk);

    void chunkTick();

    void saveExtraData();
}
