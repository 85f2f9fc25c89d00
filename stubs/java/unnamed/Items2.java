// Stand-in for the game's stat list (engine class not in this program): the general stats (registered by id), the breeding stat, and one spawn and one kill stat per spawn egg.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Items2 {
    public static final List<Statistic> generalStatList = new ArrayList<Statistic>();
    /** Every stat registered through Statistic.registerStat, by id and in order. */
    public static final java.util.Map<String, Statistic> statsById = new java.util.HashMap<String, Statistic>();
    public static final List<Statistic> ALL_STATS = new ArrayList<Statistic>();

    public static final Statistic BREED_ACHIEVEMENT = register(new SimpleStat("breed", new ChatComponentText2("")));
    /** Counts the items a player put into a block that takes one (a record into its player). */
    public static final Statistic itemUsedStat = register(new SimpleStat("itemUsed", new ChatComponentText2("")));
    /** Counts how often a player searched a dispenser, or a dropper (a lockable tile). */
    public static final Statistic CHEST_TILE_STAT = register(new SimpleStat("dispenserInspected", new ChatComponentText2("")));
    public static final Statistic LOCKABLE_TILE_STAT = register(new SimpleStat("dropperInspected", new ChatComponentText2("")));
    /** Counts how often a player tuned a note block, and played one. */
    public static final Statistic NOTEBLOCK_TUNED = register(new SimpleStat("noteblockTuned", new ChatComponentText2("")));
    public static final Statistic NOTEBLOCK_PLAYED = register(new SimpleStat("noteblockPlayed", new ChatComponentText2("")));
    /** Counts how often a player opened a brewing stand, and traded with a villager. */
    public static final Statistic smeltingFurnaceUsed = register(new SimpleStat("brewingStandUsed", new ChatComponentText2("")));
    public static final Statistic tradeCompleted = register(new SimpleStat("tradedWithVillager", new ChatComponentText2("")));
    /** Counts how often a player used a crafting table. */
    public static final Statistic craftingTableInteraction = register(new SimpleStat("craftingTableInteraction", new ChatComponentText2("")));

    /** One stat per block id, counting the blocks of that kind a player took. */
    public static final Statistic[] mineBlockStats = new Statistic[4096];

    static {
        // The game leaves the ids of blocks without a stat null; here every id gets one.
        for (int i = 0; i < mineBlockStats.length; ++i) {
            mineBlockStats[i] = new Statistic("mineBlock." + i, new ChatComponentText2(""));
        }
    }

    /** The item stats of blocks and of other items the stats screen lists (no file makes an ItemStat: both stay empty). */
    public static final List<ItemStat> blockStatList = new ArrayList<ItemStat>();
    public static final List<ItemStat> itemStatList = new ArrayList<ItemStat>();

    /** One stat per item id: the uses, the breaks and the crafts of that item. */
    public static final Statistic[] objectUseStats = itemStats("useItem.");
    public static final Statistic[] brokenStats = itemStats("breakItem.");
    public static final Statistic[] craftedStats = itemStats("craftItem.");

    private static Statistic[] itemStats(String prefix) {
        // The game keeps 32000 entries, null for items without the stat; here all 4096 are filled.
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

    /** A general stat, registered by id and listed with the general stats. */
    private static Statistic register(SimpleStat stat) {
        return stat.registerStat();
    }

    /** The stat counting the spawns of the egg's entity. */
    public static Statistic createSpawnStat(EntityRegistry.EggInfo egg) {
        return register(new SimpleStat("spawned." + egg.entityId, new ChatComponentText2("")));
    }

    /** The stat counting the kills of the egg's entity. */
    public static Statistic createKillStat(EntityRegistry.EggInfo egg) {
        return register(new SimpleStat("killed." + egg.entityId, new ChatComponentText2("")));
    }
}
