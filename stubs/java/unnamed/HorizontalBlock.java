// Stand-in for the game's base of blocks turned to one of the four horizontal directions (engine class not in this program): the facing property.
package unnamed;

public abstract class HorizontalBlock extends Block {
    public static final PropertyDirection FACING = PropertyDirection.create("facing", EnumFacing.Plane.HORIZONTAL);

    protected HorizontalBlock(Material material, MapColor mapColor) {
        super(material, mapColor);
    }
}
