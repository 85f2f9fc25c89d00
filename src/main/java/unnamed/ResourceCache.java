/*
 * Operations on one save location: its root world data, refreshing, a chunk loader per provider,
 * saving world info with or without a tag, flushing, and file lookup.
 */
package unnamed;

import java.io.File;

public interface ResourceCache {
	WorldData getRoot();

	void refresh() throws MessageException;

	Chunk2 getChunkLoader(WorldProvider provider);

	void saveWorldInfo(WorldData data, CompoundTag nBTTagCompound);

	void saveWorldInfo(WorldData data);

	SaveHandler getIndex();

	void flush();

	File getRootDir();

	File getMapDataFile(String fileName);

	String getName();
}
