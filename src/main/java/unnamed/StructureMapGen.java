/*
 * Keeps track of where one kind of structure starts in a world and saves those starts with the
 * world. For each chunk, generate asks the subclass whether a start belongs there; if so it
 * creates the start, records it under the chunk key in two maps and writes it to saved data.
 * Later, generateStructures builds the parts of every start that overlap a chunk being populated.
 * The query methods test positions against the recorded starts or look for the nearest one.
 * loadStructureData fills the maps from saved data once per instance, and generate and the public
 * methods call it before they read the maps.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

public abstract class StructureMapGen extends MapGenBase
{
    private static final String __OBFID = "";

    /** Structure starts keyed by their chunk coordinate key. */
    protected Map structureStarts = Maps.newHashMap();
    /**
     * Stays null until loadStructureData runs; saveStructureStart dereferences it, so data must be
     * loaded before any start is saved.
     */
    private StructureSavedData structureData;
    /**
     * Uses the same keys and values as structureStarts; generate uses it to skip chunks that
     * already have a start.
     */
    private LongHashMap chunkStructureIndex = new LongHashMap();

    /**
     * Used as the key for reading and writing this generator's saved data, so each subclass should
     * return a distinct, stable name.
     */
    public abstract String getStructureName();

    /**
     * Runs once per chunk; the offsets and block storage are not used here, so
     * getNearestStructurePos can pass null storage.
     */
    @Override
    protected final void generate(World worldIn, final int chunkX, final int chunkZ, int xOffset, int zOffset, BlockStorage chunkPrimerIn)
    {
        this.loadStructureData(worldIn);

        // Only chunks that produced a start are recorded, so a chunk that failed the spawn test is
        // tested again on every call.
        if (!this.chunkStructureIndex.containsKey(ChunkCoordIntPair.toKey(chunkX, chunkZ)))
        {
            // Advances this.random by one draw before the spawn test; removing it changes the
            // values any later draw from this.random returns.
            this.random.nextInt();

            try
            {
                if (this.canSpawnStructureAtCoords(chunkX, chunkZ))
                {
                    StructureStart structureStart = this.createStructureStart(chunkX, chunkZ);
                    // Both maps get the same start under the same key, and the start is saved at
                    // once so it survives a reload.
                    this.structureStarts.put(ChunkCoordIntPair.toKey(chunkX, chunkZ), structureStart);
                    this.chunkStructureIndex.put(ChunkCoordIntPair.toKey(chunkX, chunkZ), structureStart);
                    this.saveStructureStart(chunkX, chunkZ, structureStart);
                }
            }
            catch (Throwable throwable)
            {
                // Any failure is wrapped in a crash report and rethrown; the details are supplied
                // through Callables, so they are computed only when the report is built.
                CrashReport crashReport = CrashReport.makeCrashReport(throwable, decode(new char[] {}, "", 177));
                CrashReportCategory category = crashReport.makeCategory(decode(new char[] {}, "", 162));
                category.addDetail(decode(new char[] {}, "", 182), new Callable()
                {
                    private static final String __OBFID = "";

                    @Override
                    public String call()
                    {
                        // Runs the spawn test again when the report is built, for the same chunk
                        // coordinates.
                        return StructureMapGen.this.canSpawnStructureAtCoords(chunkX, chunkZ) ? decode(new char[] {}, "", 182) : decode(new char[] {}, "", 209);
                    }
                });
                category.addCrashSection(decode(new char[] {}, "", 191), String.format(decode(new char[] {}, "", 131), new Object[] {Integer.valueOf(chunkX), Integer.valueOf(chunkZ)}));
                category.addDetail(decode(new char[] {}, "", 212), new Callable()
                {
                    private static final String __OBFID = "";

                    @Override
                    public String call()
                    {
                        return String.valueOf(ChunkCoordIntPair.toKey(chunkX, chunkZ));
                    }
                });
                category.addDetail(decode(new char[] {}, "", 233), new Callable()
                {
                    private static final String __OBFID = "";

                    @Override
                    public String call()
                    {
                        return StructureMapGen.this.getClass().getCanonicalName();
                    }
                });
                throw new ReportedException(crashReport);
            }
        }
    }

    /**
     * Covers a 16 by 16 area offset by 8 blocks from the chunk origin, so it straddles four
     * chunks; for chunk (2, -1), x is 32 + 8 = 40 and z is -16 + 8 = -8, giving the area 40..55 by
     * -8..7.
     */
    public boolean generateStructures(World worldIn, Random randomIn, ChunkCoordIntPair chunkCoord)
    {
        this.loadStructureData(worldIn);
        int x = (chunkCoord.chunkXPos << 4) + 8;
        int z = (chunkCoord.chunkZPos << 4) + 8;
        boolean generated = false;
        Iterator iterator = this.structureStarts.values().iterator();

        while (iterator.hasNext())
        {
            StructureStart structureStart = (StructureStart)iterator.next();

            // A start is built here only if it is sizeable, accepts this chunk as a reference, and
            // its bounding box overlaps the area.
            if (structureStart.isSizeable() && structureStart.canBeReference(chunkCoord) && structureStart.getBoundingBox().intersects(x, z, x + 15, z + 15))
            {
                structureStart.generate(worldIn, randomIn, new BoundingBox(x, z, x + 15, z + 15));
                // The reference is recorded before saving, and the start is saved under its own
                // chunk coordinates, not under the chunk being populated.
                structureStart.addReference(chunkCoord);
                generated = true;
                this.saveStructureStart(structureStart.getChunkX(), structureStart.getChunkZ(), structureStart);
            }
        }

        return generated;
    }

    /**
     * Uses the stored worldObj rather than a world parameter, and checks individual pieces through
     * getStructureAt.
     */
    public boolean isInsideStructure(IntVec3 pos)
    {
        this.loadStructureData(this.worldObj);
        return this.getStructureAt(pos) != null;
    }

    /**
     * Checks the start's overall box first and then each piece's box, and returns the first start
     * that has a piece containing pos. It does not load saved data itself, so callers must load it
     * first.
     */
    protected StructureStart getStructureAt(IntVec3 pos)
    {
        Iterator startIterator = this.structureStarts.values().iterator();

        while (startIterator.hasNext())
        {
            StructureStart structureStart = (StructureStart)startIterator.next();

            if (structureStart.isSizeable() && structureStart.getBoundingBox().contains(pos))
            {
                Iterator pieceIterator = structureStart.getComponents().iterator();

                while (pieceIterator.hasNext())
                {
                    StructurePiece piece = (StructurePiece)pieceIterator.next();

                    if (piece.getBoundingBox().contains(pos))
                    {
                        return structureStart;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Tests only each start's overall bounding box, so it can return true in gaps between pieces
     * where getStructureAt returns null.
     */
    public boolean isPositionInStructure(World worldIn, IntVec3 pos)
    {
        this.loadStructureData(worldIn);
        Iterator iterator = this.structureStarts.values().iterator();
        StructureStart structureStart;

        do
        {
            if (!iterator.hasNext())
            {
                return false;
            }

            structureStart = (StructureStart)iterator.next();
        }
        while (!structureStart.isSizeable() || !structureStart.getBoundingBox().contains(pos));

        return true;
    }

    public IntVec3 getNearestStructurePos(World worldIn, IntVec3 pos)
    {
        this.worldObj = worldIn;
        this.loadStructureData(worldIn);
        // Seeds the generator from the world seed and the position's chunk coordinates, so
        // generate behaves for that chunk as it does when the chunk is generated normally.
        this.random.setSeed(worldIn.getSeed());
        long seedX = this.random.nextLong();
        long seedZ = this.random.nextLong();
        // The shift gives chunk coordinates with floor rounding: x = 100 gives chunk 6, and z =
        // -20 gives chunk -2.
        long xMix = (pos.getX() >> 4) * seedX;
        long zMix = (pos.getZ() >> 4) * seedZ;
        this.random.setSeed(xMix ^ zMix ^ worldIn.getSeed());
        // Makes sure the chunk containing pos has been decided before the search, so a start there
        // is included.
        this.generate(worldIn, pos.getX() >> 4, pos.getZ() >> 4, 0, 0, (BlockStorage)null);
        double nearestDistance = Double.MAX_VALUE;
        IntVec3 nearestPos = null;
        Iterator startIterator = this.structureStarts.values().iterator();
        StructureStart structureStart;
        double distance;

        while (startIterator.hasNext())
        {
            structureStart = (StructureStart)startIterator.next();

            if (structureStart.isSizeable())
            {
                // Uses the centre of the first component, so every sizeable start must have at
                // least one component or this throws.
                StructurePiece firstPiece = (StructurePiece)structureStart.getComponents().get(0);
                IntVec3 center = firstPiece.getCenter();
                distance = center.distanceSq(pos);

                if (distance < nearestDistance)
                {
                    nearestDistance = distance;
                    nearestPos = center;
                }
            }
        }

        if (nearestPos != null)
        {
            return nearestPos;
        }
        else
        {
            // Reached only when no sizeable start exists; nearestDistance is still
            // Double.MAX_VALUE, and the result is null if the list is empty.
            List positions = this.getAdditionalPositions();

            if (positions != null)
            {
                IntVec3 nearestAdditional = null;
                Iterator positionIterator = positions.iterator();

                while (positionIterator.hasNext())
                {
                    IntVec3 position = (IntVec3)positionIterator.next();
                    distance = position.distanceSq(pos);

                    if (distance < nearestDistance)
                    {
                        nearestDistance = distance;
                        nearestAdditional = position;
                    }
                }

                return nearestAdditional;
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Hook for subclasses to give fallback positions for getNearestStructurePos; null means there
     * are none.
     */
    protected List getAdditionalPositions()
    {
        return null;
    }

    /**
     * Does its work only on the first call per instance; it reads from the separate store when
     * worldStorageRef exists and from the world's item data otherwise.
     */
    private void loadStructureData(World worldIn)
    {
        if (this.structureData == null)
        {
            if (ConstantTable.worldStorageRef.exists())
            {
                SaveDataStore storage = (SaveDataStore)ConstantTable.getSaveDataStore(worldIn, ConstantTable.worldStorageRef);
                this.structureData = (StructureSavedData)storage.loadData(StructureSavedData.class, this.getStructureName());
            }
            else
            {
                this.structureData = (StructureSavedData)worldIn.loadItemData(StructureSavedData.class, this.getStructureName());
            }

            if (this.structureData != null)
            {
                CompoundTag tagData = this.structureData.getTagData();
                Iterator keyIterator = tagData.getAllKeys().iterator();

                while (keyIterator.hasNext())
                {
                    String key = (String)keyIterator.next();
                    Tag2 tag = tagData.get(key);

                    // 10 is the compound tag id
                    if (tag.getId() == 10)
                    {
                        CompoundTag compound = (CompoundTag)tag;

                        // Entries missing either coordinate are skipped, and each start is keyed
                        // by its saved coordinates rather than by the tag key.
                        if (compound.contains(decode(new char[] {}, "", 147)) && compound.contains(decode(new char[] {}, "", 217)))
                        {
                            int x = compound.getInt(decode(new char[] {}, "", 147));
                            int z = compound.getInt(decode(new char[] {}, "", 217));
                            StructureStart structureStart = StructureRegistry.loadStructureStart(compound, worldIn);

                            if (structureStart != null)
                            {
                                this.structureStarts.put(ChunkCoordIntPair.toKey(x, z), structureStart);
                                this.chunkStructureIndex.put(ChunkCoordIntPair.toKey(x, z), structureStart);
                            }
                        }
                    }
                }
            }
            else
            {
                // With no saved data, an empty container is created and registered under the
                // structure name so later saves have somewhere to go.
                this.structureData = new StructureSavedData(this.getStructureName());

                if (ConstantTable.worldStorageRef.exists())
                {
                    SaveDataStore storage = (SaveDataStore)ConstantTable.getSaveDataStore(worldIn, ConstantTable.worldStorageRef);
                    storage.setData(this.getStructureName(), this.structureData);
                }
                else
                {
                    worldIn.setItemData(this.getStructureName(), this.structureData);
                }
            }
        }
    }

    /**
     * Replaces the tag stored for this chunk with the start's current state and marks the data
     * dirty so the store writes it.
     */
    private void saveStructureStart(int chunkX, int chunkZ, StructureStart start)
    {
        this.structureData.setChunkTag(start.toNbt(chunkX, chunkZ), chunkX, chunkZ);
        this.structureData.markDirty();
    }

    /**
     * Decides whether a start belongs in the given chunk; generate calls it only for chunks that
     * have no start yet.
     */
    protected abstract boolean canSpawnStructureAtCoords(int chunkX, int chunkZ);

    /**
     * Called only after canSpawnStructureAtCoords returns true for the same chunk; the result is
     * stored and saved at once.
     */
    protected abstract StructureStart createStructureStart(int chunkX, int chunkZ);
    
    /**
     * Changes the array in place: each char is shifted by shift minus the key char at the same
     * position, with the key reused cyclically.
     */
    private static String decode(char[] chars, String key, int shift) {
        int keyIndex = 0;

        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }

        return new String(chars);
    }
}
