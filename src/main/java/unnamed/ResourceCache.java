package unnamed;

import java.io.File;

public interface ResourceCache {
	WorldData loadWorldData();

	void rebuildIfNecessary() throws MessageException;

	Chunk2 readWorldData(WorldProvider provider);

	void writeWorldData(WorldData data, CompoundTag nBTTagCompound);

	void saveWorldData(WorldData data);

	SaveHandler getIndex();

	void flush();

	File getFile();

	File resolveFile(String fileName);

	String getName();
}
