/*
 * Places a structure in at most one chunk per 16-by-16 region of chunks, choosing that chunk with
 * a random seeded from the region coordinates and the world seed, so the choice repeats for the
 * same world. For a chosen chunk, Start grows the structure from a start piece by expanding
 * pending pieces in random order, then refits its bounding box and moves it vertically.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class WeightedStructureGenerator extends StructureMapGen {


	/**
	 * Four entries, each a class with three numbers, built once in the constructor and handed out
	 * as the same list by getSpawnEntries.
	 */
	private List<Biome.SpawnListEntry> spawnEntries;
	

	public WeightedStructureGenerator() {
        this.spawnEntries = Lists.newArrayList();
        this.spawnEntries.add(new Biome.SpawnListEntry(EntityBlaze.class, 10, 2, 3));
        this.spawnEntries.add(new Biome.SpawnListEntry(SummonedMob.class, 5, 4, 4));
        this.spawnEntries.add(new Biome.SpawnListEntry(EntitySkeleton.class, 10, 4, 4));
        this.spawnEntries.add(new Biome.SpawnListEntry(SplittingSlime.class, 3, 4, 4));
        
    }


@Override
public String getStructureName() {
	return decodeString(new char[] {}, "", 150);
}


public List<Biome.SpawnListEntry> getSpawnEntries()
{
    return this.spawnEntries;
}


@Override
protected boolean canSpawnStructureAtCoords(int chunkX, int chunkZ)
{
    int k = chunkX >> 4;
    int l = chunkZ >> 4;
    // Shift binds tighter than XOR, so the seed is k ^ (l << 4) ^ world seed; reseeding makes the
    // outcome depend only on the region and the world seed, and the first value drawn is
    // discarded.
    this.random.setSeed(k ^ l << 4 ^ this.worldObj.getSeed());
    this.random.nextInt();

    // Only one region in three is eligible.
    if (this.random.nextInt(3) != 0)
    {
        return false;
    }
    else if (chunkX != (k << 4) + 4 + this.random.nextInt(8))
    {
        return false;
    }
    else
    {
        return chunkZ == (l << 4) + 4 + this.random.nextInt(8);
    }
}
@Override
protected StructureStart createStructureStart(int chunkX, int chunkZ)
{
    return new WeightedStructureGenerator.Start(this.worldObj, this.random, chunkX, chunkZ);
}


public static class Start extends StructureStart
    {
        public Start()
        {
        }

        public Start(World worldIn, Random random, int chunkX, int chunkZ)
        {
            super(chunkX, chunkZ);
            // The start piece is placed 2 blocks into the chunk on each axis, at chunk coordinate
            // times 16 plus 2.
            StructureBootstrapN.StartPiece structurenetherbridgepieces$startpiece = new StructureBootstrapN.StartPiece(random, (chunkX << 4) + 2, (chunkZ << 4) + 2);

            this.components.add(structurenetherbridgepieces$startpiece);
            structurenetherbridgepieces$startpiece.buildComponent(structurenetherbridgepieces$startpiece, this.components, random);
            List<StructurePiece> list = structurenetherbridgepieces$startpiece.pendingPieces;

            // Building a piece may add entries to pendingPieces, the same list read here, so the
            // loop runs until nothing is left to expand; picking at random varies the layout.
            while (!list.isEmpty())
            {
                int i = random.nextInt(list.size());
                StructurePiece structurecomponent = list.remove(i);
                structurecomponent.buildComponent(structurenetherbridgepieces$startpiece, this.components, random);
            }

            // The bounding box is recomputed from all components before the vertical move uses it,
            // with 48 and 70 as the range arguments.
            this.updateBoundingBox();
            this.moveToRandomYRange(worldIn, random, 48, 70);
        }
    }
	  /**
	   * Same char shift as above: each char moves by shift minus the key char, cycling through the
	   * key.
	   */
	  private static String decodeString(char[] chars, String key, int shift)
	    {
	        int index = 0;
	        for (int i=0; i<chars.length; i++)
	        {
	            chars[i] = (char)(chars[i] + shift - key.charAt(index%key.length()));
	            index++;
	        }
	        return new String(chars);
	    }
}
