/*
 * Picks stronghold chunk positions once per instance from the world seed, spreading them on rings
 * around the origin and moving each into an allowed biome. It then answers per-chunk spawn checks
 * against that list. Parameters from a string map can change the ring spacing, the number of
 * positions and the per-ring count. Each accepted start is rebuilt until its first stairs piece
 * has a portal room.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class StrongholdMapGen extends StructureMapGen
{
	/**
	 * Every registered biome with positive weight, used as the target set when positions are moved
	 * into a biome.
	 */
	private List<Biome> biomes;
	private boolean generated;
	private ChunkCoordIntPair[] strongholdPositions = new ChunkCoordIntPair[3];
	private double distance = 32;
	private int count = 3;

	public StrongholdMapGen()
	{
		this.biomes = Lists.newArrayList();

		for (Biome biome: Biome.getBiomes())
		{
			if (biome != null && biome.weight > 0)
			{
				this.biomes.add(biome);
			}
		}
	}

	/**
	 * Keys are compared against decrypt results, and unknown keys are ignored. The parse helpers
	 * clamp values below 1. Replacing the position array here also sets how many positions are
	 * generated.
	 */
	public StrongholdMapGen(Map<String, String> params)
	{
		this();

		for (Map.Entry<String, String> entry: params.entrySet())
		{
			if (entry.getKey().equals(decrypt(new char[]
			{},
					"", 152)))
			{
				distance = MathHelper.parseDoubleWithDefaultAndMin(entry.getValue(), distance, 1);
			} else if (entry.getKey().equals(decrypt(new char[]
			{},
					"", 124)))
			{
				this.strongholdPositions = new ChunkCoordIntPair[MathHelper.parseIntWithDefaultAndMin(entry.getValue(), this.strongholdPositions.length, 1)];
			} else if (entry.getKey().equals(decrypt(new char[]
			{},
					"", 218)))
			{
				count = MathHelper.parseIntWithDefaultAndMin(entry.getValue(), count, 1);
			}
		}
	}

	@Override
	public String getStructureName()
	{
		return decrypt(new char[]
		{},
				"", 157);
	}

	@Override
	protected boolean canSpawnStructureAtCoords(int chunkX, int chunkZ)
	{
		// Positions are computed on the first query and cached, and the generated flag keeps later
		// calls from reseeding.
		if (!this.generated)
		{
			Random random = new Random();
			random.setSeed(worldObj.getSeed());
			double d0 = random.nextDouble() * Math.PI * 2;
			int i = 1;

			for (int j = 0; j < this.strongholdPositions.length; ++j)
			{
				// With i = 1, distance 32 and a random draw in [0,1), d1 lies in [40, 72) chunks
				// from the origin.
				double d1 = (double) (1.25 * i + random.nextDouble()) * distance * i;
				int k = (int) Math.round(Math.cos(d0) * d1);
				int l = (int) Math.round(Math.sin(d0) * d1);
				// Chunk coordinates become the block at the chunk centre, so chunk 2 gives block
				// 40. A biome position that is found is shifted back to chunk units below.
				IntVec3 blockpos = worldObj.getChunkManager().findBiomePosition((k << 4) + 8, (l << 4) + 8, 112, this.biomes, random);

				if (blockpos != null)
				{
					k = blockpos.getX() >> 4;
					l = blockpos.getZ() >> 4;
				}

				this.strongholdPositions[j] = new ChunkCoordIntPair(k, l);
				// The angle step is a full turn divided by count, so three positions sit 120
				// degrees apart.
				d0 += Math.PI * 2 * i / this.count;

				// When j equals count, the ring index and the per-ring count both grow.
				if (j == this.count)
				{
					i += 2 + random.nextInt(5);
					this.count += 1 + random.nextInt(2);
				}
			}

			this.generated = true;
		}

		for (ChunkCoordIntPair chunkcoordintpair : this.strongholdPositions)
		{
			if (chunkX == chunkcoordintpair.chunkXPos && chunkZ == chunkcoordintpair.chunkZPos)
			{
				return true;
			}
		}

		return false;
	}

	@Override
	protected List<IntVec3> getAdditionalPositions()
	{
		List<IntVec3> list = Lists.<IntVec3>newArrayList();

		for (ChunkCoordIntPair chunkcoordintpair : this.strongholdPositions)
		{
			if (chunkcoordintpair != null)
			{
				// Uses the centre block at height 64 of each computed chunk, and null entries are
				// skipped.
				list.add(chunkcoordintpair.getCenterBlock(64));
			}
		}

		return list;
	}

	@Override
	protected StructureStart createStructureStart(int chunkX, int chunkZ)
	{
		StrongholdMapGen.Start structurestrongholdstart;

		// Regenerate until the start has pieces and its first piece has a portal room
		for (structurestrongholdstart = new StrongholdMapGen.Start(worldObj, random, chunkX, chunkZ); structurestrongholdstart.getComponents().isEmpty() || ((StrongholdPieces.Stairs2) structurestrongholdstart.getComponents().get(0)).portalRoom == null; structurestrongholdstart = new StrongholdMapGen.Start(worldObj, random, chunkX, chunkZ))
		{
			;
		}

		return structurestrongholdstart;
	}

	public static class Start extends StructureStart
	{
		public Start()
		{
		}

		public Start(World worldIn, Random rand, int chunkX, int chunkZ)
		{
			super(chunkX, chunkZ);
			StrongholdPieces.prepareStructurePieces();
			StrongholdPieces.Stairs2 stairs = new StrongholdPieces.Stairs2(0, rand, (chunkX << 4) + 2, (chunkZ << 4) + 2);
			this.components.add(stairs);
			stairs.buildComponent(stairs, this.components, rand);
			List<StructurePiece> list = stairs.pendingChildren;

			// Pending pieces are built in random order, and building one may add more pending
			// pieces, so the loop runs until none remain.
			while (!list.isEmpty())
			{
				int i = rand.nextInt(list.size());
				StructurePiece structurecomponent = list.remove(i);
				structurecomponent.buildComponent(stairs, this.components, rand);
			}

			this.updateBoundingBox();
			this.moveToRandomHeight(worldIn, rand, 10);
		}
	}

	/**
	 * Shifts each char in place by shift minus the key char at the same index modulo the key
	 * length.
	 */
	private static String decrypt(char[] chars, String key, int shift)
	{
		int index = 0;
		for (int j = 0; j < chars.length; j++)
		{
			chars[j] = (char) (chars[j] + shift - key.charAt(index % key.length()));
			index++;
		}
		return new String(chars);
	}
}
