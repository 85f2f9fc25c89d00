// Stand-in for the game's stat list (engine class not in this program): the general stats, the breeding stat, and one spawn and one kill stat per spawn egg.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Items2 {
    public static final List<Statistic> generalStatList = new ArrayList<Statistic>();
    public static final Statistic BREED_ACHIEVEMENT = register(new Statistic("breed", new ChatComponentText2("")));
    /** Counts the items a player put into a block that takes one (a record into its player). */
    public static final Statistic itemUsedStat = register(new Statistic("itemUsed", new ChatComponentText2("")));
    /** Counts how often a player searched a dispenser, or a dropper (a lockable tile). */
    public static final Statistic CHEST_TILE_STAT = register(new Statistic("dispenserInspected", new ChatComponentText2("")));
    public static final Statistic LOCKABLE_TILE_STAT = register(new Statistic("dropperInspected", new ChatComponentText2("")));
    /** Counts how often a player tuned a note block, and played one. */
    public static final Statistic NOTEBLOCK_TUNED = register(new Statistic("noteblockTuned", new ChatComponentText2("")));
    public static final Statistic NOTEBLOCK_PLAYED = register(new Statistic("noteblockPlayed", new ChatComponentText2("")));
    /** Counts how often a player opened a brewing stand, and traded with a villager. */
    public static final Statistic smeltingFurnaceUsed = register(new Statistic("brewingStandUsed", new ChatComponentText2("")));
    public static final Statistic tradeCompleted = register(new Statistic("tradedWithVillager", new ChatComponentText2("")));
    /** Counts how often a player used a crafting table. */
    public static final Statistic craftingTableInteraction = register(new Statistic("craftingTableInteraction", new ChatComponentText2("")));

    /** One stat per block id, counting the blocks of that kind a player took. */
    public static final Statistic[] mineBlockStats = new Statistic[4096];

    static {
        for (int i = 0; i < mineBlockStats.length; ++i) {
            mineBlockStats[i] = new Statistic("mineBlock." + i, new ChatComponentText2(""));
        }
    }

    /** Every stat registered through Statistic.registerStat, by id and in order. */
    public static final java.util.Map<String, Statistic> statsById = new java.util.HashMap<String, Statistic>();
    public static final List<Statistic> ALL_STATS = new ArrayList<Statistic>();

    /** The item stats of blocks and of other items the stats screen lists (no file makes an ItemStat: both stay empty). */
    public static final List<ItemStat> blockStatList = new ArrayList<ItemStat>();
    public static final List<ItemStat> itemStatList = new ArrayList<ItemStat>();

    /** One stat per item id: the uses, the breaks and the crafts of that item. */
    public static final Statistic[] objectUseStats = itemStats("useItem.");
    public static final Statistic[] brokenStats = itemStats("breakItem.");
    public static final Statistic[] craftedStats = itemStats("craftItem.");

    private static Statistic[] itemStats(String prefix) {
        Statistic[] stats = new Statistic[4096];
        for (int i = 0; i < stats.length; ++i) {
            stats[i] = new Statistic(prefix + i, new ChatComponentText2(""));
        }
        return stats;
    }

    /** The registered stat with that id, or null when none has it. */
    public static Statistic getStatByName(String statName) {
        return statsById.get(statName);
    }

    private static Statistic register(Statistic stat) {
        generalStatList.add(stat);
        return stat;
    }

    /** The stat counting the spawns of the egg's entity. */
    public static Statistic createSpawnStat(EntityRegistry.EggInfo egg) {
        return register(new Statistic("spawned." + egg.entityId, new ChatComponentText2("")));
    }

    /** The stat counting the kills of the egg's entity. */
    public static Statistic createKillStat(EntityRegistry.EggInfo egg) {
        return register(new Statistic("killed." + egg.entityId, new ChatComponentText2("")));
    }
}
