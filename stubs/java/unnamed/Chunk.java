// Stand-in for the game's chunk (engine class not in this program): a 16x256x16 column of block states in a BlockStorage, sky and block light in 16-high NibbleArray sections, and a height map.
package unnamed;

public class Chunk {
    private final World world;
    public final int xPosition;
    public final int zPosition;
    private final BlockStorage storage;
    private final byte[] biomeArray = new byte[256];
    private final NibbleArray[] skyLight = new NibbleArray[16];
    private final NibbleArray[] blockLight = new NibbleArray[16];
    private final int[] heightMap = new int[256];

    public Chunk(World worldIn, int x, int z) {
        this(worldIn, new BlockStorage(), x, z);
    }

    /** A chunk holding the blocks a generator laid out. */
    public Chunk(World worldIn, BlockStorage primer, int x, int z) {
        this.world = worldIn;
        this.storage = primer;
        this.xPosition = x;
        this.zPosition = z;
    }

    /** The biome id of each column, z * 16 + x. */
    public byte[] getBiomeArray() {
        return this.biomeArray;
    }

    /** Works out each column's height and gives full sky light above it and none below. */
    public void generateSkylightMap() {
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int top = 256;
                while (top > 0 && this.storage.getState(x, top - 1, z).getBlock() == Constants.AIR) {
                    --top;
                }
                this.heightMap[z << 4 | x] = top;
                for (int y = 0; y < 256; ++y) {
                    IntVec3 pos = new IntVec3(this.xPosition * 16 + x, y, this.zPosition * 16 + z);
                    if (y < top || this.lightSection(LightType.SKY, y >> 4) != null) {
                        this.setLightFor(LightType.SKY, pos, y < top ? 0 : 15);
                    }
                }
            }
        }
    }

    public World getWorld() {
        return this.world;
    }

    public boolean isAtLocation(int x, int z) {
        return x == this.xPosition && z == this.zPosition;
    }

    public int getHeightValue(int x, int z) {
        return this.heightMap[z << 4 | x];
    }

    public SortedCollections getBlockState(IntVec3 pos) {
        if (pos.getY() < 0 || pos.getY() >= 256) {
            return Constants.AIR.getDefaultState();
        }
        return this.storage.getState(pos.getX() & 15, pos.getY(), pos.getZ() & 15);
    }

    public Block getBlock(IntVec3 pos) {
        return this.getBlockState(pos).getBlock();
    }

    /** Puts the state at the place; gives the state it replaced, or null when nothing changed. */
    public SortedCollections setBlockState(IntVec3 pos, SortedCollections state) {
        int x = pos.getX() & 15;
        int y = pos.getY();
        int z = pos.getZ() & 15;
        SortedCollections old = this.storage.getState(x, y, z);
        if (old == state) {
            return null;
        }
        this.storage.setState(x, y, z, state);
        int column = z << 4 | x;
        if (state.getBlock() != Constants.AIR) {
            if (y >= this.heightMap[column]) {
                this.heightMap[column] = y + 1;
            }
        } else if (y == this.heightMap[column] - 1) {
            int top = y;
            while (top > 0 && this.storage.getState(x, top - 1, z).getBlock() == Constants.AIR) {
                --top;
            }
            this.heightMap[column] = top;
        }
        return old;
    }

    public int getLightFor(LightType type, IntVec3 pos) {
        NibbleArray section = this.lightSection(type, pos.getY() >> 4);
        return section == null ? type.defaultLightValue : section.get(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
    }

    public void setLightFor(LightType type, IntVec3 pos, int value) {
        NibbleArray[] sections = type == LightType.SKY ? this.skyLight : this.blockLight;
        int index = pos.getY() >> 4;
        if (sections[index] == null) {
            sections[index] = new NibbleArray();
            if (type.defaultLightValue != 0) {
                for (int i = 0; i < 4096; ++i) {
                    sections[index].setNibble(i, type.defaultLightValue);
                }
            }
        }
        sections[index].set(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, value);
    }

    private NibbleArray lightSection(LightType type, int index) {
        return (type == LightType.SKY ? this.skyLight : this.blockLight)[index];
    }

    public boolean isEmpty() {
        return false;
    }

    private boolean isModified;

    public void setModified(boolean modified) {
        this.isModified = modified;
    }
}
