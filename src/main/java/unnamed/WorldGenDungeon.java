/*
 * Builds a walled underground room with an inner space up to 4 blocks high, containing chests and
 * a spawner block, at a given world position. generate first scans a box around the position and
 * gives up unless the floor and ceiling layers are fully solid and the walls have one to five
 * two-high air openings at floor level. It then carves the interior, rebuilds walls and floor, and
 * places up to two looted chests against single walls. Last, it puts the spawner block at the
 * centre and names it from NAMES via getRandomName; decrypt builds the static strings at class
 * load.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WorldGenDungeon extends WorldGenerator
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Built once at class initialisation through decrypt; getRandomName picks one entry with equal
     * chance.
     */
    private static final String[] NAMES = new String[] { decrypt(new char[] { }, "", 126), decrypt(new char[] { }, "", 237), decrypt(new char[] { }, "", 237), decrypt(new char[] { }, "", 124) };
    
    private static final List<ChestLoot> CHEST_LOOT = Lists.newArrayList(new ChestLoot[] { new ChestLoot(Items.lootItem01, 0, 1, 1, 10), new ChestLoot(Items.lootItem02, 0, 1, 4, 10), new ChestLoot(Items.lootItem03, 0, 1, 1, 10), new ChestLoot(Items.lootItem04, 0, 1, 4, 10), new ChestLoot(Items.lootItem05, 0, 1, 4, 10), new ChestLoot(Items.lootItem06, 0, 1, 4, 10), new ChestLoot(Items.lootItem07, 0, 1, 1, 10), new ChestLoot(Items.lootItem08, 0, 1, 1, 1), new ChestLoot(Items.lootItem09, 0, 1, 4, 10), new ChestLoot(Items.lootItem10, 0, 1, 1, 4), new ChestLoot(Items.lootItem11, 0, 1, 1, 4), new ChestLoot(Items.lootItem12, 0, 1, 1, 10), new ChestLoot(Items.lootItem13, 0, 1, 1, 2), new ChestLoot(Items.lootItem14, 0, 1, 1, 5), new ChestLoot(Items.lootItem15, 0, 1, 1, 1) });

    @Override
    public boolean generate(World worldIn, Random rand, IntVec3 position)
    {
        // The carving pass walks dy from 3 down to minY, so the ceiling layer at maxY = 4 is read
        // in the scan but never changed.
        int clearTopY = 3;
        // radiusX is 2 or 3, so minX..maxX is -3..3 or -4..4, giving a room 7 or 9 blocks wide
        // including the walls; radiusZ works the same way.
        int radiusX = rand.nextInt(2) + 2;
        int minX = -radiusX - 1;
        int maxX = radiusX + 1;
        int minY = -1;
        int maxY = 4;
        int radiusZ = rand.nextInt(2) + 2;
        int minZ = -radiusZ - 1;
        int maxZ = radiusZ + 1;
        int openingCount = 0;

        for (int dx = minX; dx <= maxX; ++dx)
        {
            for (int dy = minY; dy <= maxY; ++dy)
            {
                for (int dz = minZ; dz <= maxZ; ++dz)
                {
                    IntVec3 blockpos = position.add(dx, dy, dz);
                    Material material = worldIn.getBlockState(blockpos).getBlock().getMaterial();
                    boolean flag = material.isSolid();

                    // Any non-solid block in the floor layer or the ceiling layer rejects the site
                    // at once, before anything is changed.
                    if (dy == minY && !flag)
                    {
                        return false;
                    }

                    if (dy == maxY && !flag)
                    {
                        return false;
                    }

                    // Counts boundary columns whose floor-level block and the block above are both
                    // air; each such column counts once, corners included.
                    if ((dx == minX || dx == maxX || dz == minZ || dz == maxZ) && dy == 0 && worldIn.isAirBlock(blockpos) && worldIn.isAirBlock(blockpos.up()))
                    {
                        ++openingCount;
                    }
                }
            }
        }

        // Only build when the walls have between one and five two-block-high openings
        if (openingCount >= 1 && openingCount <= 5)
        {
            for (int dx = minX; dx <= maxX; ++dx)
            {
                for (int dy = clearTopY; dy >= minY; --dy)
                {
                    for (int dz = minZ; dz <= maxZ; ++dz)
                    {
                        IntVec3 blockpos1 = position.add(dx, dy, dz);

                        // Strictly interior positions become air, but an existing chest is kept.
                        if (dx != minX && dy != minY && dz != minZ && dx != maxX && dy != maxY && dz != maxZ)
                        {
                            if (worldIn.getBlockState(blockpos1).getBlock() != Constants.chest)
                            {
                                worldIn.setBlockToAir(blockpos1);
                            }
                        }
                        else if (blockpos1.getY() >= 0 && !worldIn.getBlockState(blockpos1.down()).getBlock().getMaterial().isSolid())
                        {
                            worldIn.setBlockToAir(blockpos1);
                        }
                        else if (worldIn.getBlockState(blockpos1).getBlock().getMaterial().isSolid() && worldIn.getBlockState(blockpos1).getBlock() != Constants.chest)
                        {
                            // Solid boundary blocks are replaced: on the floor layer nextInt(4) !=
                            // 0 gives floorBlock three times in four, otherwise wallBlock is used.
                            // Non-solid boundary blocks stay as they are.
                            if (dy == minY && rand.nextInt(4) != 0)
                            {
                                worldIn.setBlockState(blockpos1, Constants.floorBlock.getDefaultState(), 2);
                            }
                            else
                            {
                                worldIn.setBlockState(blockpos1, Constants.wallBlock.getDefaultState(), 2);
                            }
                        }
                    }
                }
            }

            // Up to two chests, each with at most three random tries; break ends the tries for
            // that chest once one is placed.
            for (int chestIndex = 0; chestIndex < 2; ++chestIndex)
            {
                for (int attempt = 0; attempt < 3; ++attempt)
                {
                    // nextInt(2 * radius + 1) - radius spans the inner area only; with radiusX 3
                    // that is 0..6 minus 3, so -3..3, never the wall at -4 or 4.
                    int chestX = position.getX() + rand.nextInt(radiusX * 2 + 1) - radiusX;
                    int chestY = position.getY();
                    int chestZ = position.getZ() + rand.nextInt(radiusZ * 2 + 1) - radiusZ;
                    IntVec3 blockpos2 = new IntVec3(chestX, chestY, chestZ);

                    if (worldIn.isAirBlock(blockpos2))
                    {
                        int solidNeighbours = 0;

                        // A spot qualifies only if it is air and exactly one of its four
                        // horizontal neighbours is solid.
                        for (Object facing : EnumFacing.Plane.HORIZONTAL)
                        {
                            EnumFacing enumfacing = (EnumFacing)facing;

                            if (worldIn.getBlockState(blockpos2.offset(enumfacing)).getBlock().getMaterial().isSolid())
                            {
                                ++solidNeighbours;
                            }
                        }

                        // Place the chest only against exactly one wall
                        if (solidNeighbours == 1)
                        {
                            worldIn.setBlockState(blockpos2, Constants.chest.getActualState(Constants.chest.getDefaultState()), 2);
                            // Fills the chest with 8 passed to addChestItems; if the block holds
                            // no TileEntityChest, the chest stays empty.
                            List<ChestLoot> losts = ChestLoot.withEntry(CHEST_LOOT, Items.DUNGEON_CHEST.getRandomLoot(rand));
                            TileEntity tileentity = worldIn.getTileEntity(blockpos2);

                            if (tileentity instanceof TileEntityChest)
                            {
                                ChestLoot.addChestItems(rand, losts, (TileEntityChest)tileentity, 8);
                            }

                            break;
                        }
                    }
                }
            }

            // The spawner is placed after the chests, so it overwrites whatever sits at the
            // centre.
            worldIn.setBlockState(position, Constants.spawner.getDefaultState(), 2);
            TileEntity tileentity1 = worldIn.getTileEntity(position);

            // Sets the spawner's name through its inventory; when the tile entity has another
            // type, the name is skipped and the coordinates are logged as an error.
            if (tileentity1 instanceof InventoryTileEntity)
            {
                ((InventoryTileEntity)tileentity1).getInventory().setEntityName(this.getRandomName(rand));
            }
            else
            {
                LOGGER.error(new StringBuilder(decrypt(new char[] { }, "", 197)).append(position.getX()).append(decrypt(new char[] { }, "", 127)).append(position.getY()).append(decrypt(new char[] { }, "", 127)).append(position.getZ()).append(decrypt(new char[] { }, "", 175)).toString());
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    private String getRandomName(Random rnd)
    {
        return NAMES[rnd.nextInt(NAMES.length)];
    }
    
    // Shifts each char by seed minus the matching key char
    private static String decrypt(char[] chars, String key, int seed)
    {
        int index = 0;

        for (int i = 0; i < chars.length; ++i)
        {
            char decoded = (char)((int)chars[i] + seed - (int)key.charAt(index % key.length()));
            ++index;
            chars[i] = decoded;
        }
        return new String(chars);
    }
    
}
