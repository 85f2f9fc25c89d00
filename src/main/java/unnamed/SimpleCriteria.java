package unnamed;

import java.util.List;

public class SimpleCriteria implements ScoreCriteria
{
	private final String name;

	public SimpleCriteria(String nameIn, TextFormatting format)
	{
		// The key is the given name plus the format's name, so one name under two formats makes
		// two entries.
		this.name = nameIn + format.getFriendlyName();
		ScoreCriteria.criteriaByName.put(this.name, this);
	}

	/**
	 * Get the name of this score criteria
	 */
	@Override
	public String getName()
	{
		return this.name;
	}

	/**
	 * Get the score for the given players
	 *
	 * @param playersIn a list of players to get the score for
	 * @return the score
	 */
	@Override
	public int calculateScore(List<EntityPlayer> playersIn)
	{
		// Always 0, whatever players are given.
		return 0;
	}

	/**
	 * True if this objective is read-only
	 */
	@Override
	public boolean isReadOnly()
	{
		return false;
	}

	@Override
	public ScoreCriteria.RenderType getRenderType()
	{
		return ScoreCriteria.RenderType.INTEGER;
	}
}
