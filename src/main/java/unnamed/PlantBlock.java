/*
 * Grass-material block with no collision box, not opaque, failing every collide check whether or
 * not liquids count, dropping nothing when broken and placeable at any position.
 */
package unnamed;

public class PlantBlock extends Block
{
    protected PlantBlock()
    {
        super(Material.GRASS);
    }

    @Override
    public int getRenderType()
    {
        return -1;
    }

    @Override
    public BoundingBox2 getCollisionBoundingBox(World worldIn, IntVec3 pos, SortedCollections state)
    {
        return null;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean canCollideCheck(SortedCollections state, boolean hitIfLiquid)
    {
        return false;
    }

    @Override
    public void dropBlockAsItemWithChance(World worldIn, IntVec3 pos, SortedCollections state, float chance, int fortune)
    {
        // drops nothing
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, IntVec3 pos)
    {
        // No neighbour or support check is made, so placement succeeds at any position.
        return true;
    }
}
