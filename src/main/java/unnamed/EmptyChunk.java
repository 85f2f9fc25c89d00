/*
 * A chunk that holds nothing: every block read returns air, light and height queries return fixed
 * values, and writes, entity and tile-entity calls and lifecycle hooks do nothing. It reports
 * itself empty for any height range and never asks to be saved, but still matches its own
 * coordinates and builds a seeded random generator from them.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class EmptyChunk extends Chunk
{
    public EmptyChunk(World worldIn, int x, int z)
    {
        super(worldIn, x, z);
    }

    @Override
    public boolean isAtLocation(int x, int z)
    {
        if (x == xPosition && z == this.zPosition)
        {
            return true;
        }

        return false;
    }

    @Override
    public int getHeightValue(int x, int z)
    {
        return 0;
    }

    @Override
    public void onLoad()
    {
        ;
    }

    @Override
    public void onUnload()
    {
        ;
    }

    @Override
    public Block getBlock(IntVec3 pos)
    {
        return Constants.AIR;
    }

    @Override
    public int getLightOpacity(IntVec3 pos)
    {
        // Every position reports a fixed opacity of 255, even though the block returned for it is
        // air.
        return 255;
    }

    @Override
    public int getLightValue(IntVec3 pos)
    {
        return 0;
    }

    @Override
    public int getLightFor(LightType type, IntVec3 pos)
    {
        // The result comes from the light type itself, so it varies with which type is asked.
        return type.defaultLightValue;
    }

    @Override
    public void setLightFor(LightType type, IntVec3 pos, int value)
    {
        ;
    }

    @Override
    public int getLightSubtracted(IntVec3 pos, int amount)
    {
        return 0;
    }

    @Override
    public void addEntity(Entity entityIn)
    {
        ;
    }

    @Override
    public void removeEntity(Entity entityIn)
    {
        ;
    }

    @Override
    public void removeEntityAtIndex(Entity entityIn, int index)
    {
        ;
    }

    @Override
    public boolean canSeeSky(IntVec3 pos)
    {
        return false;
    }

    @Override
    public TileEntity getTileEntity(IntVec3 pos, Chunk.CreateType createType)
    {
        // Null is returned for every position whatever createType says, so nothing is ever created
        // here.
        return null;
    }

    @Override
    public void addTileEntity(TileEntity tileEntityIn)
    {
        ;
    }

    @Override
    public void addTileEntity(IntVec3 pos, TileEntity tileEntityIn)
    {
        ;
    }

    @Override
    public void removeTileEntity(IntVec3 pos)
    {
        ;
    }

    @Override
    public void tick()
    {
        ;
    }

    @Override
    public void onStart()
    {
        ;
    }

    @Override
    public void onStop()
    {
        ;
    }

    @Override
    public void getEntitiesWithinAABBForEntity(Entity entityIn, BoundingBox2 aabb, List<Entity> listToFill, Predicate<? super Entity> filter)
    {
        ;
    }

    @Override
    public <T extends Entity> void getEntitiesOfTypeWithinAABB(Class<? extends T> entityClass, BoundingBox2 aabb, List<T> listToFill, Predicate<? super T> filter)
    {
        ;
    }

    @Override
    public boolean needsSaving(boolean flag)
    {
        return false;
    }

    @Override
    public Random getRandomWithSeed(long seed)
    {
        // The world seed and the position terms are summed first and the whole sum is then XORed
        // with seed, because + binds tighter than ^. The x terms and z*389711 are multiplied in
        // int and wrap on overflow before widening, while the z-squared term is computed in long.
        // For x=0 and z=0 the generator's seed is just the world seed XOR seed.
        return new Random(getWorld().getSeed() + xPosition * xPosition * 4987142 + xPosition * 5947611 + this.zPosition * this.zPosition * 4392871L + this.zPosition * 389711 ^ seed);
    }

    @Override
    public boolean isEmpty()
    {
        return true;
    }

    @Override
    public boolean isEmptyBetween(int startY, int endY)
    {
        return true;
    }
}
