package unnamed;

public class TessellatorWrapper
{
	/**
	 * Public and not final, and each method fetches getBuffer() anew, so replacing this redirects
	 * every later call from all instances.
	 */
	public static WorldRenderBuffers tessellator = WorldRenderBuffers.getInstance();
	public static final TessellatorWrapper INSTANCE = new TessellatorWrapper();

	/**
	 * Finishes the render buffer
	 */
	public void end()
	{
		// Draws what the buffer holds, whereas reset() below only empties it.
		tessellator.draw();
	}

	/**
	 * Set the vertex location in 3D space
	 */
	public TessellatorWrapper vertex(double x, double y, double z)
	{
		// Returns this so vertex and tex can be chained; the other setters return nothing.
		tessellator.getBuffer().pos(x, y, z);
		return this;
	}

	/**
	 * Set the color of the buffer
	 */
	public void color(float r, float g, float b, float a)
	{
		tessellator.getBuffer().color(r, g, b, a);
	}

	public void lightmap(short v0, short v1)
	{
		tessellator.getBuffer().lightmap(v0, v1);
	}

	public void normal(float nx, float ny, float nz)
	{
		tessellator.getBuffer().normal(nx, ny, nz);
	}

	/**
	 * Sets the vertex format and mode that are being drawn
	 */
	public void begin(int glMode, VertexFormatWrapper vr)
	{
		tessellator.getBuffer().begin(glMode, vr.getHandle());
	}

	/**
	 * Reset the buffer
	 */
	public void reset()
	{
		tessellator.getBuffer().reset();
	}

	public void offset(double x, double y, double z)
	{
		tessellator.getBuffer().setTranslation(x, y, z);
	}

	/**
	 * Set the color from integer components and wrap the buffer's result
	 */
	public ColorState colorState(int r, int g, int b, int a)
	{
		return new ColorState(tessellator.getBuffer().color(r, g, b, a));
	}

	/**
	 * Set the UV texture offsets
	 */
	public TessellatorWrapper tex(double u, double v)
	{
		tessellator.getBuffer().tex(u, v);
		return this;
	}

}
