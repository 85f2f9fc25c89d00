/*
 * Declares what a chunk source offers: finding and loading chunks by chunk coordinates or block
 * position, populating, unloading, saving with progress reported to a ChatSink, ticking, spawn
 * lists and structure lookup.
 */
package unnamed;

import java.util.List;

public interface ChunkProvider2 {
	boolean chunkExists(int chunkX, int chunkZ);

	Chunk provideChunk(int chunkX, int chunkZ);

	Chunk provideChunk(IntVec3 position);

	/**
	 * Takes a second provider as a parameter alongside the chunk coordinates.
	 */
	void populate(ChunkProvider2 provider, int chunkX, int chunkZ);

	boolean unloadChunk(ChunkProvider2 provider, Chunk chunk, int chunkX, int chunkZ);

	boolean save(boolean saveAll, ChatSink progress);

	boolean tick();

	boolean canSave();

	String makeString();

	List<Biome.SpawnListEntry> getPossibleCreatures(EnumCreatureType type, IntVec3 position);

	IntVec3 findClosestStructure(World level, String structureName, IntVec3 position);

	int getLoadedCount();

	void recreateStructures(Chunk chunk, int chunkX, int chunkZ);

	void clear();
}
