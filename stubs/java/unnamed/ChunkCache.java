// Stand-in for the game's chunk cache (engine class not in this program): the chunks around a region, held for the
// renderers to read blocks, tile entities and light from.
package unnamed;

public class ChunkCache implements WorldSource {
    protected final World worldObj;
    protected final int chunkX;
    protected final int chunkZ;
    protected final Chunk[][] chunkArray;

    public ChunkCache(World worldIn, IntVec3 posFromIn, IntVec3 posToIn, int subIn) {
        this.worldObj = worldIn;
        this.chunkX = posFromIn.getX() - subIn >> 4;
        this.chunkZ = posFromIn.getZ() - subIn >> 4;
        int toX = posToIn.getX() + subIn >> 4;
        int toZ = posToIn.getZ() + subIn >> 4;
        this.chunkArray = new Chunk[toX - this.chunkX + 1][toZ - this.chunkZ + 1];
        for (int x = this.chunkX; x <= toX; ++x) {
            for (int z = this.chunkZ; z <= toZ; ++z) {
                this.chunkArray[x - this.chunkX][z - this.chunkZ] = worldIn.getChunkFromChunkCoords(x, z);
            }
        }
    }

    public TileEntity getTileEntity(IntVec3 pos) {
        return this.chunkArray[(pos.getX() >> 4) - this.chunkX][(pos.getZ() >> 4) - this.chunkZ].getTileEntity(pos, Chunk.CreateType.CHECK);
    }

    /** Sky light in bits 20 and up, block light (at least lightValue) in bits 4 and up. */
    public int getLightFor(IntVec3 pos, int lightValue) {
        int sky = this.worldObj.getLightFor(LightType.SKY, pos);
        int block = Math.max(this.worldObj.getLightFor(LightType.BLOCK, pos), lightValue);
        return sky << 20 | block << 4;
    }

    @Override
    public SortedCollections getBlockState(IntVec3 pos) {
        return this.worldObj.getBlockState(pos);
    }
}
