/*
 * Places a huge mushroom: a vertical stem of random height topped by a cap, which is either one
 * wide flat layer (brown) or a four-layer dome (red). generate first checks the height range, then
 * that the stem column and the space around the cap hold only air or leaves, then that the block
 * below is dirt, grass or mycelium, and returns false if any check fails. Only after that does it
 * write the cap blocks, each with a variant chosen from its place on the cap edge, and then the
 * stem blocks, writing only into air. The chosen mushroom type is kept in a field, so an instance
 * made without a type picks one on its first call and reuses it afterwards.
 */
package unnamed;

import java.util.Random;

public class HugeMushroomFeature extends WorldGenerator
{
    /** The mushroom block to place; picked at random on generation when null. */
    private Block mushroomType;

    /**
     * Fixes the cap type up front and passes true to the superclass constructor.
     */
    public HugeMushroomFeature(Block mushroomType)
    {
        super(true);
        this.mushroomType = mushroomType;
    }

    /**
     * Leaves the type null so generate picks it, and passes false to the superclass constructor.
     */
    public HugeMushroomFeature()
    {
        super(false);
    }

    @Override
    public boolean generate(World worldIn, Random rand, IntVec3 position)
    {
        if (this.mushroomType == null)
        {
            this.mushroomType = rand.nextBoolean() ? Constants.BROWN_MUSHROOM_BLOCK : Constants.RED_MUSHROOM_BLOCK;
        }

        // Stem height, from 4 to 6 inclusive; the cap's top layer sits at y + i.
        int i = rand.nextInt(3) + 4;
        boolean flag = true;

        // The structure spans y to y + i + 1, so that top row must stay below 256; requiring y of
        // at least 1 keeps position.down() at or above 0.
        if (position.getY() >= 1 && position.getY() + i + 1 < 256)
        {
            for (int j = position.getY(); j <= position.getY() + 1 + i; ++j) {
                // Rows up to y + 3 check only the stem column (radius 0), and higher rows check a
                // 7 by 7 square (radius 3), enough room for the widest cap. Example: with y = 64
                // and i = 5, rows 64..67 check the column and rows 68..70 check squares.
                int k = 3;

                if (j <= position.getY() + 3) {
                    k = 0;
                }

                MutableBlockPos mutablePos = new MutableBlockPos();

                // The && flag tests end the inner loops at the first blocking block; the outer row
                // loop still runs, but its inner loops then exit at once.
                for (int x = position.getX() - k; x <= position.getX() + k && flag; ++x) {
                    for (int z = position.getZ() - k; z <= position.getZ() + k && flag; ++z) {
                        if (j >= 0 && j < 256) {
                            Block block = worldIn.getBlockState(mutablePos.setPos(x, j, z)).getBlock();

                            if (block.getMaterial() != Material.AIR && block.getMaterial() != Material.LEAVES) {
                                flag = false;
                            }
                        } else {
                            flag = false;
                        }
                    }
                }
            }

            if (!flag)
            {
                return false;
            }
            else
            {
                Block ground = worldIn.getBlockState(position.down()).getBlock();

                if (ground != Constants.dirt && ground != Constants.grass && ground != Constants.mycelium)
                {
                    return false;
                }
                else
                {
                    // A brown cap is one layer at y + i; a red cap starts three rows lower, which
                    // gives four layers.
                    int capStartY = position.getY() + i;

                    if (this.mushroomType == Constants.RED_MUSHROOM_BLOCK)
                    {
                        capStartY = position.getY() + i - 3;
                    }

                    for (int capY = capStartY; capY <= position.getY() + i; ++capY)
                    {
                        // The top layer has radius 1 and the layers below it radius 2, so a red
                        // cap is 3 by 3 on top over 5 by 5 sides; brown overrides this to radius
                        // 3, a 7 by 7 layer.
                        int capRadius = 1;

                        if (capY < position.getY() + i)
                        {
                            ++capRadius;
                        }

                        if (this.mushroomType == Constants.BROWN_MUSHROOM_BLOCK)
                        {
                            capRadius = 3;
                        }

                        int minX = position.getX() - capRadius;
                        int maxX = position.getX() + capRadius;
                        int minZ = position.getZ() - capRadius;
                        int maxZ = position.getZ() + capRadius;

                        for (int capX = minX; capX <= maxX; ++capX)
                        {
                            for (int capZ = minZ; capZ <= maxZ; ++capZ)
                            {
                                // Variant metadata: centre value shifted by the cap edge this block lies on
                                int variantMeta = 5;

                                // The west edge subtracts 1 and the east edge adds 1, the north
                                // edge subtracts 3 and the south edge adds 3, so the values 1 to 9
                                // form a 3 by 3 grid; e.g. the min-X, min-Z corner gets 5 - 1 - 3
                                // = 1.
                                if (capX == minX)
                                {
                                    --variantMeta;
                                }
                                else if (capX == maxX)
                                {
                                    ++variantMeta;
                                }

                                if (capZ == minZ)
                                {
                                    variantMeta -= 3;
                                }
                                else if (capZ == maxZ)
                                {
                                    variantMeta += 3;
                                }

                                HugeMushroomBlock.EnumType variant = HugeMushroomBlock.EnumType.byMetadata(variantMeta);

                                // Brown caps and red side layers are rounded: the four corner
                                // cells are skipped, and each cell next to a corner along either
                                // edge takes that corner's diagonal variant. Example with radius 2
                                // at x = 0, z = 0: cells (-1, -2) and (-2, -1) both become
                                // NORTH_WEST. The red top layer keeps its square corners.
                                if (this.mushroomType == Constants.BROWN_MUSHROOM_BLOCK || capY < position.getY() + i)
                                {
                                    if ((capX == minX || capX == maxX) && (capZ == minZ || capZ == maxZ))
                                    {
                                        continue;
                                    }

                                    if (capX == position.getX() - (capRadius - 1) && capZ == minZ)
                                    {
                                        variant = HugeMushroomBlock.EnumType.NORTH_WEST;
                                    }

                                    if (capX == minX && capZ == position.getZ() - (capRadius - 1))
                                    {
                                        variant = HugeMushroomBlock.EnumType.NORTH_WEST;
                                    }

                                    if (capX == position.getX() + (capRadius - 1) && capZ == minZ)
                                    {
                                        variant = HugeMushroomBlock.EnumType.NORTH_EAST;
                                    }

                                    if (capX == maxX && capZ == position.getZ() - (capRadius - 1))
                                    {
                                        variant = HugeMushroomBlock.EnumType.NORTH_EAST;
                                    }

                                    if (capX == position.getX() - (capRadius - 1) && capZ == maxZ)
                                    {
                                        variant = HugeMushroomBlock.EnumType.SOUTH_WEST;
                                    }

                                    if (capX == minX && capZ == position.getZ() + (capRadius - 1))
                                    {
                                        variant = HugeMushroomBlock.EnumType.SOUTH_WEST;
                                    }

                                    if (capX == position.getX() + (capRadius - 1) && capZ == maxZ)
                                    {
                                        variant = HugeMushroomBlock.EnumType.SOUTH_EAST;
                                    }

                                    if (capX == maxX && capZ == position.getZ() + (capRadius - 1))
                                    {
                                        variant = HugeMushroomBlock.EnumType.SOUTH_EAST;
                                    }
                                }

                                // Interior cells of the red side layers become ALL_STEM.
                                if (variant == HugeMushroomBlock.EnumType.ALL_INSIDE && capY < position.getY() + i)
                                {
                                    variant = HugeMushroomBlock.EnumType.ALL_STEM;
                                }

                                // Since i is at least 4, the first test is always false, so cells
                                // that became ALL_STEM are not written here and only edge and
                                // top-layer cells are placed.
                                if (position.getY() >= position.getY() + i - 1 || variant != HugeMushroomBlock.EnumType.ALL_STEM)
                                {
                                    IntVec3 blockpos = new IntVec3(capX, capY, capZ);

                                    // Only air is replaced, so leaves that passed the clearance
                                    // check stay in place.
                                    if (worldIn.getBlockState(blockpos).getBlock().isAir())
                                    {
                                        this.setBlock(worldIn, blockpos, this.mushroomType.getDefaultState().withProperty(HugeMushroomBlock.VARIANT, variant));
                                    }
                                }
                            }
                        }
                    }

                    // The stem fills y to y + i - 1, below the top cap layer. It is written after
                    // the cap, and again only into air, so it never overwrites cap blocks.
                    for (int stemY = 0; stemY < i; ++stemY)
                    {
                        Block stemBlock = worldIn.getBlockState(position.up(stemY)).getBlock();

                        if (stemBlock.isAir())
                        {
                            this.setBlock(worldIn, position.up(stemY), this.mushroomType.getDefaultState().withProperty(HugeMushroomBlock.VARIANT, HugeMushroomBlock.EnumType.STEM));
                        }
                    }

                    // Reports success once the checks have passed, even if some cells were skipped
                    // because they were already occupied.
                    return true;
                }
            }
        }
        else
        {
            return false;
        }
    }
}
