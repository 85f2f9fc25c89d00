package unnamed;

/**
 * A cancellation tied to an entity
 */
public class EntityCancellation
extends AbstractTask
{

	/**
	 * The entity (nullable)
	 */
	private final Entity entity;

	/**
	 * Manually cancelled
	 */
	private final boolean manual;

	/**
	 * Cancelled or not
	 */
	private boolean cancelled;

	/**
	 * Constructor
	 *
	 * @param entity Entity to monitor
	 * @param manual Manual
	 */
	public EntityCancellation(Entity entity, boolean manual)
	{
		this.entity = entity;
		this.manual = manual;
		// Starts uncancelled; only cancel() sets the flag, and nothing clears it again.
		this.cancelled = false;
	}

	/**
	 * Check if cancelled or not
	 *
	 * @return Cancelled or not
	 */
	@Override
	public boolean isCancelled()
	{
		return cancelled;
	}

	/**
	 * Marks this as cancelled
	 */
	public void cancel()
	{
		this.cancelled = true;
	}

	/**
	 * Gets an entity
	 *
	 * @return Entity
	 */
	public Entity getEntity()
	{
		// A null entity comes back as null, so callers must check.
		if (entity == null)
		{
			return null;
		}

		return entity;
	}

	/**
	 * Getter
	 *
	 * @return Manual cancellation
	 */
	public boolean isManual()
	{
		return manual;
	}

}
