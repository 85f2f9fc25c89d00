/*
 * Holds a block position whose coordinates can change after construction and whose one-step
 * neighbors can be cached and reused. When level is above zero, offset(facing) keeps one neighbor
 * per facing, each with a level one lower, so chains of offsets up to level steps deep reuse
 * objects. setPos marks a position dirty, and the next offset call runs update to move the cached
 * neighbors along with it. getAllInBoxMutable walks a box using one reused instance of level 3.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

public class MutableBlockPos extends IntVec3
{

	/** The x coordinate */
	private int posX;

	/** The y coordinate */
	private int posY;

	/** The z coordinate */
	private int posZ;
	private int level;
	private MutableBlockPos[] neighbors;
	private boolean dirty;

	public MutableBlockPos()
	{
		this(0, 0, 0);
	}

	public MutableBlockPos(int x, int y, int z)
	{
		this(x, y, z, 0);
	}

	public MutableBlockPos(double x, double y, double z)
	{
		this(MathHelper.floorDouble(x), MathHelper.floorDouble(y), MathHelper.floorDouble(z));
	}

	public MutableBlockPos(int x, int y, int z, int level)
	{
		// The coordinates live in this class's own fields and are read through the overridden
		// getters, so the superclass is given zeros.
		super(0, 0, 0);
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.level = level;
	}

	@Override
	public int getX()
	{
		return this.posX;
	}

	@Override
	public int getY()
	{
		return this.posY;
	}

	@Override
	public int getZ()
	{
		return this.posZ;
	}

	public MutableBlockPos setPos(int x, int y, int z)
	{
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.dirty = true;
		return this;
	}

	public void setPos(double xIn, double yIn, double zIn)
	{
		this.setPos(MathHelper.floorDouble(xIn), MathHelper.floorDouble(yIn), MathHelper.floorDouble(zIn));
	}

	@Override
	public IntVec3 offset(EnumFacing facing)
	{
		// At level 0 or below, nothing is cached and a new position comes from the superclass;
		// this is what limits how deep neighbor chains go. For example, level 3 leads to cached
		// neighbors at levels 2 and 1, and then to uncached ones.
		if (this.level <= 0) return super.offset(facing, 1);
		if (this.neighbors == null) this.neighbors = new MutableBlockPos[EnumFacing.VALUES.length];
		// The cache is refreshed before it is read so that a neighbor made before the last setPos
		// matches the current coordinates.
		if (this.dirty) this.update();
		int index = facing.getIndex();
		MutableBlockPos neighbor = this.neighbors[index];

		if (neighbor == null)
		{
			int x = this.posX + facing.getOffsetX();
			int y = this.posY + facing.getOffsetY();
			int z = this.posZ + facing.getOffsetZ();
			neighbor = new MutableBlockPos(x, y, z, this.level - 1);
			this.neighbors[index] = neighbor;
		}

		// The cached neighbor is shared and mutable, so it moves whenever this position moves;
		// callers that keep it should copy it.
		return neighbor;
	}

	@Override
	public IntVec3 offset(EnumFacing facing, int n)
	{
		// Only single steps use the cache; longer steps always produce new positions from the
		// superclass.
		return n == 1 ? this.offset(facing) : super.offset(facing, n);
	}

	private void update()
	{
		for (int i = 0; i < 6; ++i)
		{
			MutableBlockPos neighbor = this.neighbors[i];

			// Only neighbors that already exist are moved, and their setPos marks them dirty, so
			// their own cached neighbors catch up on their next offset call.
			if (neighbor != null)
			{
				EnumFacing facing = EnumFacing.VALUES[i];
				int x = this.posX + facing.getOffsetX();
				int y = this.posY + facing.getOffsetY();
				int z = this.posZ + facing.getOffsetZ();
				neighbor.setPos(x, y, z);
			}
		}

		this.dirty = false;
	}

	public static Iterable getAllInBoxMutable(IntVec3 from, IntVec3 to)
	{
		// Each axis is sorted into min and max, so the two corners may be given in any order.
		final IntVec3 minPos = new IntVec3(Math.min(from.getX(), to.getX()),
				Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ()));
		final IntVec3 maxPos = new IntVec3(Math.max(from.getX(), to.getX()),
				Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ()));
		return new Iterable()
		{
			@Override
			public Iterator iterator()
			{
				return new AbstractIterator()
				{
					private MutableBlockPos current = null;

					protected MutableBlockPos computeNextPos()
					{
						if (this.current == null)
						{
							// The first call starts at the min corner, with a level of 3 so that
							// neighbor lookups during iteration are cached.
							this.current = new MutableBlockPos(minPos.getX(), minPos.getY(), minPos.getZ(), 3);
							return this.current;
						}
						else if (this.current.equals(maxPos))
						{
							// Iteration ends on the call after maxPos has been returned, so both
							// corners are included.
							return (MutableBlockPos) this.endOfData();
						}
						else
						{
							int x = this.current.getX();
							int y = this.current.getY();
							int z = this.current.getZ();

							// x changes fastest, then y, then z. For the box (0,0,0) to (1,1,0),
							// the order is (0,0,0), (1,0,0), (0,1,0), (1,1,0).
							if (x < maxPos.getX())
							{
								++x;
							}
							else if (y < maxPos.getY())
							{
								x = minPos.getX();
								++y;
							}
							else if (z < maxPos.getZ())
							{
								x = minPos.getX();
								y = minPos.getY();
								++z;
							}

							// The same object is returned on every step, so callers must copy a
							// position if they need it after advancing.
							this.current.setPos(x, y, z);
							return this.current;
						}
					}

					protected Object computeNext()
					{
						return this.computeNextPos();
					}
				};
			}
		};
	}
}
