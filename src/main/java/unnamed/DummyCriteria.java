/*
 * Score criterion that computes nothing from players: it always yields 0, allows manual changes,
 * renders as an integer, and registers itself under its name when constructed.
 */
package unnamed;

import java.util.List;

public class DummyCriteria implements ScoreCriteria
{
    private final String name;

    public DummyCriteria(String name)
    {
        this.name = name;
        criteriaByName.put(name, this);
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public int calculateScore(List<EntityPlayer> players)
    {
        // No player data is read, so these scores change only through explicit set or add calls.
        return 0;
    }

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
