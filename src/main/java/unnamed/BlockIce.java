/*
 * Defines an ice block that is very slippery, drops no items when broken, and is listed under
 * building blocks.
 */
package unnamed;

import java.util.Random;

public class BlockIce extends Block
{

    public BlockIce()
    {
        super(Material.ice);
        slipperiness = 0.98F;
        setCreativeTab(CreativeTab.BUILDING_BLOCKS);
    }

    @Override
    public int quantityDropped(Random random)
    {
        return 0;
    }
}
