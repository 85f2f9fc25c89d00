/*
 * Criterion whose score is the players' average health plus absorption, rounded up, shown as
 * hearts and closed to manual changes.
 */
package unnamed;

import java.util.List;

public class HealthCriteria extends DummyCriteria
{
    public HealthCriteria(String name)
    {
        super(name);
    }

    @Override
    public int calculateScore(List<EntityPlayer> players)
    {
        float f = 0.0F;

        for (EntityPlayer entityplayer : players)
        {
            f += entityplayer.getHealth() + entityplayer.getAbsorptionAmount();
        }

        // An empty list skips the division, which would otherwise be 0/0 and give NaN, and the
        // method returns 0. Two players at 20+4 and 15.5+0 give 39.5/2 = 19.75, then 20.
        if (players.size() > 0)
        {
            f /= (float)players.size();
        }

        return MathHelper.ceil(f);
    }

    @Override
    public boolean isReadOnly()
    {
        return true;
    }

    @Override
    public ScoreCriteria.RenderType getRenderType()
    {
        return ScoreCriteria.RenderType.HEARTS;
    }
}
