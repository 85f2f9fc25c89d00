/*
 * Material that takes its map colour from the caller and reports itself as not opaque, not solid
 * and not replaceable, whatever that colour is.
 */
package unnamed;

public class TransparentMaterial extends Material
{
    public TransparentMaterial(MapColor color) {
        super(color);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public boolean isSolid()
    {
        return false;
    }

    @Override
    public boolean isReplaceable()
    {
        return false;
    }
}
