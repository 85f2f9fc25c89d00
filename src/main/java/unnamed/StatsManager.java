/*
 * Stores per-statistic values and derives achievement progress from them. An achievement counts as
 * unlocked once its stored value is positive, and it can gain value only when its parent is
 * unlocked or it has no parent.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class StatsManager
{
    /**
     * Concurrent map with one holder per statistic. Holders are created on first write, and reads
     * of absent stats give 0 or null.
     */
    protected final Map<Statistic, ValueHolder> statMap = Maps.<Statistic, ValueHolder>newConcurrentMap();

    public boolean hasAchievementUnlocked(Achievement achievementIn)
    {
        if (this.getStatValue(achievementIn) > 0)
        {
            return true;
        }

        return false;
    }

    public boolean canUnlockAchievement(Achievement achievementIn)
    {
        if (achievementIn.parent == null || this.hasAchievementUnlocked(achievementIn.parent))
        {
            return true;
        }

        return false;
    }

    /**
     * Counts locked ancestors up to the first unlocked one. In the chain A to B to C with only A
     * unlocked, getDepth(C) visits B, then stops at A and returns 1.
     */
    public int getDepth(Achievement achievementIn)
    {
        if (this.hasAchievementUnlocked(achievementIn))
        {
            return 0;
        }
        else
        {
            int i = 0;

            for (Achievement achievement = achievementIn.parent; achievement != null && !this.hasAchievementUnlocked(achievement); ++i)
            {
                achievement = achievement.parent;
            }

            return i;
        }
    }

    public void incrementStat(EntityPlayer player, Statistic stat, int i)
    {
        // Non-achievements always accumulate. An achievement is silently ignored until its parent
        // is unlocked.
        if (!stat.isAchievement() || this.canUnlockAchievement((Achievement)stat))
        {
            this.setStatValue(player, stat, this.getStatValue(stat) + i);
        }
    }

    public void setStatValue(EntityPlayer playerIn, Statistic statIn, int value)
    {
        ValueHolder holder = this.statMap.get(statIn);

        if (holder == null)
        {
            holder = new ValueHolder();
            this.statMap.put(statIn, holder);
        }

        holder.setIntValue(value);
    }

    public int getStatValue(Statistic stat)
    {
        ValueHolder holder = this.statMap.get(stat);
        return holder == null ? 0 : holder.getIntValue();
    }

    public <T extends JsonSerializable> T getSerializableStat(Statistic stat)
    {
        ValueHolder holder = this.statMap.get(stat);
        // Unchecked cast, so a caller asking for the wrong type fails only where the result is
        // used.
        return (T)(holder != null ? holder.getSerializableValue() : null);
    }

    public <T extends JsonSerializable> T setSerializableStat(Statistic stat, T value)
    {
        ValueHolder holder = this.statMap.get(stat);

        if (holder == null)
        {
            holder = new ValueHolder();
            this.statMap.put(stat, holder);
        }

        holder.setSerializableValue(value);
        return value;
    }
}
