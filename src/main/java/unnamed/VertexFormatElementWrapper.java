/*
 * Wraps a VertexElement and forwards every query, including equality, hashing and toString, to it;
 * getHandle returns the element itself.
 */
package unnamed;

public class VertexFormatElementWrapper
{
	private VertexElement element;

	/**
	 * The element must not be null, or every method but getHandle throws NullPointerException.
	 */
	public VertexFormatElementWrapper(VertexElement element)
	{
		this.element = element;
	}

	public VertexElement getHandle()
	{
		return this.element;
	}

	public boolean isValid()
	{
		return this.element.isPadding();
	}

	public int getIndex()
	{
		return this.element.getIndex();
	}

	public int getSize()
	{
		return this.element.getSize();
	}

	public int getCount()
	{
		return this.element.getElementCount();
	}

	@Override
	public int hashCode()
	{
		return this.element.hashCode();
	}

	/**
	 * Equality follows the wrapped elements, consistent with hashCode.
	 */
	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof VertexFormatElementWrapper && this.element.equals(((VertexFormatElementWrapper) obj).element);
	}

	@Override
	public String toString()
	{
		return this.element.toString();
	}

}
