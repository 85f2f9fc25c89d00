/*
 * Generates chunks with a floor of BOTTOM_BLOCK at height 60 and, at height 70, one copy of every
 * valid state of every registered block, spread on a grid over positive world coordinates. The
 * static initializer collects those states once and sizes the grid. provideChunk asks
 * getFlatBlockState for each column's state and copies biome ids from the world's chunk manager.
 * The remaining provider methods are empty or return fixed values, apart from
 * getPossibleCreatures, which defers to the biome at the given position.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class FlatChunkProvider implements ChunkProvider2
{
    /**
     * Filled once by the static initializer, which runs after this field initializer because it
     * comes later in the class; the list's order fixes each state's grid cell.
     */
    private final static List<SortedCollections> flatLayerStates = Lists.newArrayList();
    /**
     * Sized so that gridWidth * gridHeight covers every collected state.
     */
    private final static int gridWidth, gridHeight;
    private final World world;

    public FlatChunkProvider(World worldIn)
    {
        this.world = worldIn;
    }

    @Override
    public Chunk provideChunk(int x, int z)
    {
        BlockStorage chunkPrimer = new BlockStorage();

        for (int i = 0; i < 16; i++)
        {
            for (int j = 0; j < 16; j++)
            {
                // World block coordinates of this column, so the grid lines up across chunk
                // borders.
                int wX = x * 16 + i;
                int wZ = z * 16 + j;

                chunkPrimer.setState(i, 60, j, Constants.BOTTOM_BLOCK.getDefaultState());

                SortedCollections state = getFlatBlockState(wX, wZ);
                if (state != null)
                {
                    chunkPrimer.setState(i, 70, j, state);
                }
            }
        }

        Chunk chunk = new Chunk(this.world, chunkPrimer, x, z);
        chunk.generateSkylightMap();

        // Biomes for the 16x16 columns of this chunk, starting at its minimum block corner; each
        // entry's id is copied into the chunk's byte array by the same index.
        Biome[] biomes = this.world.getChunkManager().getBiomes(null, x * 16, z * 16, 16, 16);
        byte[] biomeArray = chunk.getBiomeArray();
        for (int index = 0; index < biomeArray.length; index++)
        {
            biomeArray[index] = (byte) biomes[index].id;
        }

        chunk.generateSkylightMap();
        return chunk;
    }

    // Lays the states out on a grid, one state on every other column in both directions
    public static SortedCollections getFlatBlockState(int x, int z)
    {
        SortedCollections state = null;
        // Only positive odd coordinates carry a state, leaving a one-column gap between
        // neighbours; integer halving then maps world x = 5, z = 3 to grid cell (2, 1).
        if (x > 0 && z > 0 && x % 2 != 0 && z % 2 != 0)
        {
            x = x / 2;
            z = z / 2;

            if (x <= gridWidth && z <= gridHeight)
            {
                int i = MathHelper.toIndex(x * gridWidth + z);

                // Guards against cells past the last state when the grid is not completely filled.
                if (i < flatLayerStates.size())
                {
                    state = flatLayerStates.get(i);
                }
            }
        }

        return state;
    }

    @Override
    public boolean chunkExists(int x, int z)
    {
        return true;
    }

    @Override
    public void populate(ChunkProvider2 provider, int x, int z)
    {
    }

    @Override
    public boolean unloadChunk(ChunkProvider2 provider, Chunk chunk, int x, int z)
    {
        return false;
    }

    @Override
    public boolean save(boolean flag, ChatSink progressCallback)
    {
        return true;
    }

    @Override
    public void clear()
    {
    }

    @Override
    public boolean tick()
    {
        return false;
    }

    @Override
    public boolean canSave()
    {
        return true;
    }

    @Override
    public String makeString()
    {
        return decodeString(new char[] {}, "", 178);
    }

    @Override
    public List<Biome.SpawnListEntry> getPossibleCreatures(EnumCreatureType creatureType, IntVec3 pos)
    {
        Biome biome = this.world.getBiome(pos);
        return biome.getSpawnableList(creatureType);
    }

    @Override
    public IntVec3 findClosestStructure(World worldIn, String structureName, IntVec3 position)
    {
        return null;
    }

    @Override
    public int getLoadedCount()
    {
        return 0;
    }

    @Override
    public void recreateStructures(Chunk chunk, int i, int j)
    {
    }

    @Override
    public Chunk provideChunk(IntVec3 blockPosIn)
    {
        // Shifting right by 4 turns block coordinates into chunk coordinates and rounds down for
        // negatives: x = -1 gives chunk -1, and x = 17 gives chunk 1.
        return this.provideChunk(blockPosIn.getX() >> 4, blockPosIn.getZ() >> 4);
    }

    /**
     * Shifts each character in place by num minus the key character at the same position, cycling
     * through the key; a non-empty str needs a non-empty key, since the modulo divides by the key
     * length.
     */
    private static String decodeString(char[] str, String key, int num)
    {
        int index = 0;
        for (int i = 0; i < str.length; i++)
        {
            str[i] = (char) (str[i] + num - key.charAt(index % key.length()));
            index++;
        }
        return new String(str);
    }

    static
    {
        // Reads Block.REGISTRY once, when the class loads, so only blocks registered by then
        // appear in the grid.
        for (Block block : Block.REGISTRY)
        {
            flatLayerStates.addAll(block.getBlockState().getValidStates());
        }

        // For 10 states: width = ceil(sqrt(10)) = 4 and height = ceil(10 / 4) = 3, giving 12
        // cells.
        gridWidth = MathHelper.ceil(MathHelper.sqrt(flatLayerStates.size()));
        gridHeight = MathHelper.ceil((float)flatLayerStates.size() / gridWidth);
    }
}
