package unnamed;

/**
 * A flower block that reports a fixed value
 */
public class FlowerVariant
extends BlockFlower
{

	@Override
	public BlockFlower.Holder getValue()
	{
		// Always returns the same static BlockFlower.Holder.value field.
		return BlockFlower.Holder.value;
	}

}
