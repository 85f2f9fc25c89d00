// Stand-in for the game's world (engine class not in this program): its entities, players and time, and blocks by position kept in chunks made on first use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class World {
    public final List<Entity> loadedEntityList = new ArrayList<Entity>();
    public final List<EntityPlayer> playerEntities = new ArrayList<EntityPlayer>();
    private long worldTime;
    private final LongHashMap chunkMap = new LongHashMap();

    public void spawnEntityInWorld(Entity entity) {
        this.loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer) {
            this.playerEntities.add((EntityPlayer) entity);
        }
    }

    public void tick() {
        ++this.worldTime;
        for (Entity entity : new ArrayList<Entity>(this.loadedEntityList)) {
            entity.onUpdate();
        }
    }

    public long getWorldTime() {
        return this.worldTime;
    }

    public Chunk getChunkFromChunkCoords(int chunkX, int chunkZ) {
        long key = (long) chunkX & 4294967295L | ((long) chunkZ & 4294967295L) << 32;
        Chunk chunk = (Chunk) this.chunkMap.get(key);
        if (chunk == null) {
            chunk = new Chunk(this, chunkX, chunkZ);
            this.chunkMap.put(key, chunk);
        }
        return chunk;
    }

    public Chunk getChunkFromBlockCoords(IntVec3 pos) {
        return this.getChunkFromChunkCoords(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public SortedCollections getBlockState(IntVec3 pos) {
        return this.getChunkFromBlockCoords(pos).getBlockState(pos);
    }

    public boolean setBlockState(IntVec3 pos, SortedCollections state) {
        return this.setBlockState(pos, state, 3);
    }

    /** Flag 1 tells the neighbours of the change; gives false outside the height or when nothing changed. */
    public boolean setBlockState(IntVec3 pos, SortedCollections state, int flags) {
        if (pos.getY() < 0 || pos.getY() >= 256) {
            return false;
        }
        SortedCollections old = this.getChunkFromBlockCoords(pos).setBlockState(pos, state);
        if (old == null) {
            return false;
        }
        if (old.getBlock() != state.getBlock()) {
            old.getBlock().breakBlock(this, pos, old);
            state.getBlock().onBlockAdded(this, pos, state);
        }
        if ((flags & 1) != 0) {
            this.notifyNeighborsOfStateChange(pos, state.getBlock());
        }
        return true;
    }

    public boolean setBlockToAir(IntVec3 pos) {
        return this.setBlockState(pos, Blocks.air.getDefaultState(), 3);
    }

    public boolean isAirBlock(IntVec3 pos) {
        return this.getBlockState(pos).getBlock() == Blocks.air;
    }

    public void notifyNeighborsOfStateChange(IntVec3 pos, Block blockType) {
        for (EnumFacing facing : EnumFacing.VALUES) {
            IntVec3 neighbor = pos.offset(facing);
            SortedCollections state = this.getBlockState(neighbor);
            state.getBlock().neighborChanged(this, neighbor, state, blockType);
        }
    }

    /** The place above the highest block of the column at pos. */
    public IntVec3 getHeight(IntVec3 pos) {
        return new IntVec3(pos.getX(), this.getChunkFromBlockCoords(pos).getHeightValue(pos.getX() & 15, pos.getZ() & 15), pos.getZ());
    }
}
