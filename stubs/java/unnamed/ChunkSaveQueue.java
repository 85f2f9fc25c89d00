// Stand-in for the game's region-file chunk loader (engine class not in this program): the folder a dimension's chunks are kept in.
package unnamed;

import java.io.File;

public class ChunkSaveQueue implements Chunk2 {
    private final File chunkSaveLocation;

    public ChunkSaveQueue(File chunkSaveLocation) {
        this.chunkSaveLocation = chunkSaveLocation;
    }
}
