package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable view over a VertexLayout whose wrapped handle can be swapped, so one wrapper may stand
 * for different formats over time.
 */
public class VertexFormatWrapper
{
	private VertexLayout handle;

	public VertexFormatWrapper(VertexLayout format)
	{
		this.handle = format;
	}

	/**
	 * Rebinds this wrapper to another format and returns this, not a new wrapper.
	 */
	public VertexFormatWrapper from(VertexLayout format)
	{
		this.handle = format;
		return this;
	}

	/**
	 * Get the underlying VertexLayout object
	 * @return the VertexLayout
	 */
	public VertexLayout getHandle()
	{
		return this.handle;
	}

	/**
	 * Clear this format
	 */
	public void clear()
	{
		this.handle.clear();
	}

	/**
	 * Get the texture uv offset for the given index
	 * @param uvIndex the index
	 */
	public int getUvOffset(int uvIndex)
	{
		return this.handle.getIndexedOffset(uvIndex);
	}

	public int getElementCount()
	{
		return this.handle.getElementCount();
	}

	public boolean isEmpty()
	{
		return this.handle.hasUvOffset();
	}

	/**
	 * Check if the format has the given texture data
	 * @param uvIndex the index
	 */
	public boolean hasUv(int uvIndex)
	{
		return this.handle.hasIndexedOffset(uvIndex);
	}

	public VertexFormatElementWrapper getElement(int element)
	{
		return new VertexFormatElementWrapper(this.handle.getElement(element));
	}

	public VertexFormatWrapper addElement(VertexFormatElementWrapper element)
	{
		// The wrapper is rebound to whatever addElement returns, whether or not that is the same
		// object.
		return this.from(this.handle.addElement(element.getHandle()));
	}

	public int getVertexCount()
	{
		return this.handle.getUvOffset();
	}

	public List<VertexFormatElementWrapper> getElements()
	{
		// Builds a fresh list of fresh wrappers on each call, so edits to the list never reach the
		// format.
		List<VertexFormatElementWrapper> fmt = new ArrayList<VertexFormatElementWrapper>();

		for(VertexElement el : this.handle.getElements())
		{
			fmt.add(new VertexFormatElementWrapper(el));
		}
		return fmt;
	}

	public boolean isBuilding()
	{
		return this.handle.hasColorOffset();
	}

	public int getStride()
	{
		return this.handle.getSize();
	}

	public int getOffset(int uvIndex)
	{
		return this.handle.getOffset(uvIndex);
	}

	public int getIndexCount()
	{
		return this.handle.getIntCount();
	}

	public int getNextOffset()
	{
		return this.handle.getColorOffset();
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof VertexFormatWrapper && this.handle.equals(((VertexFormatWrapper) obj).handle);
	}

	@Override
	public int hashCode()
	{
		return this.handle.hashCode();
	}

	@Override
	public String toString()
	{
		return this.handle.toString();
	}

}
