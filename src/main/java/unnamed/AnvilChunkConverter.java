/*
 * Converts a chunk column between a compound tag and the flat ChunkData holder. readChunk copies
 * coordinates, block bytes, three nibble arrays, biomes and entity lists from the tag into
 * ChunkData. writeChunk writes them back, splitting the 128-high block column into 16-high
 * sections and resampling biomes from a BiomeSource. Every tag key is produced by decipher from a
 * per-field offset.
 */
package unnamed;

public class AnvilChunkConverter {
	public static ChunkData readChunk(CompoundTag nbt) {
		// Each offset picks one key, and writeChunk uses the same offset for the same top-level
		// field (x, z, lastUpdated, biomes, terrainPopulated and the three lists).
		int i = nbt.getInt(decipher(new char[] {}, "", 177));
		int j = nbt.getInt(decipher(new char[] {}, "", 187));
		
		ChunkData chunk = new ChunkData(i, j);
		
		chunk.blocks = nbt.getByteArray(decipher(new char[] {}, "", 165));
		chunk.data = new ChunkNibbleArray(nbt.getByteArray(decipher(new char[] {}, "", 149)), 7);
		chunk.skyLight = new ChunkNibbleArray(nbt.getByteArray(decipher(new char[] {}, "", 155)), 7);
		chunk.blockLight = new ChunkNibbleArray(nbt.getByteArray(decipher(new char[] {}, "", 195)), 7);
		chunk.biomes = nbt.getByteArray(decipher(new char[] {}, "", 154));
		chunk.terrainPopulated = nbt.getBoolean(decipher(new char[] {}, "", 224));
		chunk.entities = nbt.getList(decipher(new char[] {}, "", 191), 10);
		chunk.tileEntities = nbt.getList(decipher(new char[] {}, "", 170), 10);
		chunk.tileTicks = nbt.getList(decipher(new char[] {}, "", 152), 10);
		
		try {
			chunk.lastUpdated = nbt.getLong(decipher(new char[] {}, "", 130));
		} catch (ClassCastException exc) {
			// the value may be stored as an int instead of a long
			chunk.lastUpdated = (long) nbt.getInt(decipher(new char[] {}, "", 130));
		}
		
		return chunk;
	}
	
	public static void writeChunk(ChunkData chunk, CompoundTag nbt, BiomeSource manager) {
		nbt.setInt(decipher(new char[] {}, "", 177), chunk.x);
		nbt.setInt(decipher(new char[] {}, "", 187), chunk.z);
		nbt.setLong(decipher(new char[] {}, "", 130), chunk.lastUpdated);
		
		// Each biome byte is widened with sign extension, so a stored 255 (byte -1) is written as
		// int -1.
		int[] i = new int[chunk.biomes.length];
		
		for (int h = 0; h < chunk.biomes.length; ++h) {
			i[h] = chunk.biomes[h];
		}
		
		nbt.setIntArray(decipher(new char[] {}, "", 154), i);
		nbt.setBoolean(decipher(new char[] {}, "", 224), chunk.terrainPopulated);
		
		ListTag secs = new ListTag();
		
		// split the column into 8 sections of 16 blocks height, skipping empty ones
		for (int k = 0; k < 8; ++k) {
			boolean empty = true;
			
			for (int j = 0; j < 16 && empty; ++j) {
				for (int k1 = 0; k1 < 16 && empty; ++k1) {
					for (int l = 0; l < 16; ++l) {
						// The flat column index is x<<11 | z<<7 | y with y in 0..127; x=1, z=2,
						// y=53 gives 2048+256+53=2357. The break leaves only the z loop, and the
						// && empty guards stop the two outer loops.
						int l1 = j << 11 | l << 7 | k1 + (k << 4);
						int i1 = chunk.blocks[l1];
						
						if (i1 != 0) {
							empty = false;
							break;
						}
					}
				}
			}
			
			// A section whose block bytes are all zero is left out entirely, together with its
			// data and light nibbles.
			if (!empty) {
				byte[] blocks = new byte[4096];
				NibbleArray data = new NibbleArray();
				NibbleArray skyLight = new NibbleArray();
				NibbleArray blockLight = new NibbleArray();
				
				for (int j3 = 0; j3 < 16; ++j3) {
					for (int k3 = 0; k3 < 16; ++k3) {
						for (int l3 = 0; l3 < 16; ++l3) {
							int k2 = j3 << 11 | l3 << 7 | k3 + (k << 4);
							int l2 = chunk.blocks[k2];
							
							// Sections are stored y-major as y<<8 | z<<4 | x, so local y=5, z=2,
							// x=1 lands at 1280+32+1=1313. The &255 undoes the sign extension from
							// reading the byte into an int.
							blocks[k3 << 8 | l3 << 4 | j3] = (byte) (l2 & 255);
							// Nibbles are read at column height k3+16k but written at local height
							// k3.
							data.set(j3, k3, l3, chunk.data.get(j3, k3 + (k << 4), l3));
							skyLight.set(j3, k3, l3, chunk.skyLight.get(j3, k3 + (k << 4), l3));
							blockLight.set(j3, k3, l3, chunk.blockLight.get(j3, k3 + (k << 4), l3));
						}
					}
				}
				
				CompoundTag partNBT = new CompoundTag();
				partNBT.setByte(decipher(new char[] {}, "", 201), (byte) (k & 255));
				partNBT.setByteArray(decipher(new char[] {}, "", 165), blocks);
				partNBT.setByteArray(decipher(new char[] {}, "", 149), data.getData());
				partNBT.setByteArray(decipher(new char[] {}, "", 155), skyLight.getData());
				partNBT.setByteArray(decipher(new char[] {}, "", 195), blockLight.getData());
				secs.add(partNBT);
			}
		}
		
		nbt.put(decipher(new char[] {}, "", 185), secs);
		byte[] bios = new byte[256];
		MutableBlockPos mbp = new MutableBlockPos();
		
		for (int l = 0; l < 16; ++l) {
			for (int i1 = 0; i1 < 16; ++i1) {
				// OR with the shifted chunk coordinate equals adding l because its low four bits
				// are zero, so chunk x=-1 with l=3 gives block x -13. Biomes are sampled at height
				// 0.
				mbp.setPos((chunk.x << 4) | l, 0, (chunk.z << 4) | i1);
				// The biome array is indexed z<<4 | x, and each id keeps only its low 8 bits.
				bios[i1 << 4 | l] = (byte) (manager.getBiome(mbp, Biome.plains).id & 255);
			}
		}
		
		nbt.setByteArray(decipher(new char[] {}, "", 229), bios);
		nbt.put(decipher(new char[] {}, "", 191), chunk.entities);
		nbt.put(decipher(new char[] {}, "", 170), chunk.tileEntities);
		
		// tileTicks is skipped when null, while both entity lists are written as they are.
		if (chunk.tileTicks != null) {
			nbt.put(decipher(new char[] {}, "", 152), chunk.tileTicks);
		}
	}
	
	/**
	 * Shifts each character by offset minus the key character at the same position, cycling
	 * through the key, and overwrites the passed array before turning it into the result.
	 */
	private static String decipher(char[] chrs, String key, int offset) {
		int off = 0;
		
		for (int p = 0; p < chrs.length; ++p) {
			chrs[p] = (char) (chrs[p] + offset - key.charAt(off % key.length()));
			++off;
		}
		
		return new String(chrs);
	}
	
	/**
	 * Mutable holder that readChunk fills and writeChunk reads; only the chunk coordinates are
	 * fixed at construction.
	 */
	public static class ChunkData {
		public long lastUpdated;
		public boolean terrainPopulated;
		public byte[] biomes;
		public ChunkNibbleArray blockLight;
		public ChunkNibbleArray skyLight;
		public ChunkNibbleArray data;
		public byte[] blocks;
		public ListTag entities;
		public ListTag tileEntities;
		public ListTag tileTicks;
		
		public final int x;
		public final int z;
		
		public ChunkData(int x, int z) {
			this.x = x;
			this.z = z;
		}
	}
}
