/*
 * A tile entity subclass that adds no fields or behaviour.
 */
package unnamed;

public class EmptyVariant extends TileEntity {}
