/*
 * Air-material block listed in the building blocks creative tab, drawn with the air map colour for
 * every state.
 */
package unnamed;

public class TransparentBlock extends Block
{
    public TransparentBlock()
    {
        super(Material.AIR);
        this.setCreativeTab(CreativeTab.BUILDING_BLOCKS);
    }

    @Override
    public MapColor getMapColor(SortedCollections state)
    {
        return MapColor.AIR;
    }
}
