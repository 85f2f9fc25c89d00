/*
 * Keeps one player's statistics and achievement values, loads and saves them as a JSON file, and
 * sends changes to the player's client. parseStats and serializeStats convert between the
 * inherited statMap and JSON text; loadFromFile and saveToFile wrap them with file I/O and
 * logging. setStatValue records every changed stat in dirtyStats, and sendStatistics later drains
 * that set into a StatisticsPacket. The dirty flag, set only when an achievement is gained or
 * cleared, lets the next sendStatistics call skip the 300-tick throttle.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerStatisticsManager extends StatsManager
{
    private static final Logger logger = LogManager.getLogger();
    private final GameServer server;
    private final File statsFile;
    private final Set<Statistic> dirtyStats = Sets.<Statistic>newHashSet();
    /**
     * Starting at -300 means that with no dirty flag the throttle passes once the tick counter is
     * above 0: tick 1 gives 1 - (-300) = 301 > 300, while tick 0 gives exactly 300 and is held
     * back.
     */
    private int lastSyncTick = -300;
    /**
     * Set only by achievement unlock or revoke in setStatValue and cleared only by
     * drainDirtyStats.
     */
    private boolean dirty = false;

    public ServerStatisticsManager(GameServer serverIn, File statsFileIn)
    {
        this.server = serverIn;
        this.statsFile = statsFileIn;
    }

    public void loadFromFile()
    {
        // If the path is missing or not a regular file, the current statMap is left as it is.
        if (this.statsFile.isFile())
        {
            try
            {
                // The map is cleared before reading, so if the read or the parse throws, the map
                // stays empty instead of keeping its old contents.
                this.statMap.clear();
                this.statMap.putAll(this.parseStats(FileUtils.readFileToString(this.statsFile)));
            }
            catch (IOException ioexception)
            {
                logger.error(decode(new char[]{}, "", 185) + this.statsFile, ioexception);
            }
            catch (JsonParseException jsonparseexception)
            {
                logger.error(decode(new char[]{}, "", 224) + this.statsFile, jsonparseexception);
            }
        }
    }

    public void saveToFile()
    {
        try
        {
            FileUtils.writeStringToFile(this.statsFile, serializeStats(this.statMap));
        }
        catch (IOException ioexception)
        {
            logger.error(decode(new char[]{}, "", 170), ioexception);
        }
    }

    @Override
    public void setStatValue(EntityPlayer playerIn, Statistic statIn, int amount)
    {
        // The previous value is read before the update so unlock and revoke can be told apart; for
        // other stats it stays 0 and is never used.
        int i = statIn.isAchievement() ? this.getStatValue(statIn) : 0;
        super.setStatValue(playerIn, statIn, amount);
        // Every call marks the stat, even if the amount did not change.
        this.dirtyStats.add(statIn);

        // A move from 0 to a positive value counts as an unlock. For example, an old value of 0
        // and an amount of 1 sets dirty and, on the server side, broadcasts a message naming the
        // player and the achievement.
        if (statIn.isAchievement() && i == 0 && amount > 0)
        {
            this.dirty = true;

            if (this.server.isServerSide())
            {
                this.server.getConfigManager().sendMessage(new FormattedText(decode(new char[]{}, "", 136), playerIn.getDisplayName(), statIn.getFullChatComponent()));
            }
        }

        // A move from a positive value to 0 counts as a revoke and follows the same path with a
        // different message.
        if (statIn.isAchievement() && i > 0 && amount == 0)
        {
            this.dirty = true;

            if (this.server.isServerSide())
            {
                this.server.getConfigManager().sendMessage(new FormattedText(decode(new char[]{}, "", 176), playerIn.getDisplayName(), statIn.getFullChatComponent()));
            }
        }
    }

    public Set<Statistic> drainDirtyStats()
    {
        // The copy is taken before clearing, so the caller gets its own set and later marks do not
        // show up in it.
        Set<Statistic> set = Sets.<Statistic>newHashSet(this.dirtyStats);
        this.dirtyStats.clear();
        this.dirty = false;
        return set;
    }

    public Map<Statistic, ValueHolder> parseStats(String json)
    {
        JsonElement jsonelement = (new JsonParser()).parse(json);

        // A top-level value that is not an object, such as an array, gives an empty map instead of
        // an error.
        if (!jsonelement.isJsonObject())
        {
            return Maps.<Statistic, ValueHolder>newHashMap();
        }
        else
        {
            JsonObject jsonobject = jsonelement.getAsJsonObject();
            Map<Statistic, ValueHolder> map = Maps.<Statistic, ValueHolder>newHashMap();

            for (Map.Entry<String, JsonElement> entry : jsonobject.entrySet())
            {
                // Names that match no known statistic are logged and skipped, so they are lost on
                // the next save.
                Statistic statbase = Items2.getStatByName(entry.getKey());

                if (statbase != null)
                {
                    ValueHolder value = new ValueHolder();

                    // A bare number such as {"name": 5} becomes an int value of 5. Any other value
                    // still produces a holder with default contents, which is stored at the end of
                    // the loop.
                    if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isNumber())
                    {
                        value.setIntValue(entry.getValue().getAsInt());
                    }
                    else if (entry.getValue().isJsonObject())
                    {
                        JsonObject jsonobject1 = entry.getValue().getAsJsonObject();

                        // The object form uses the same two keys that serializeStats writes: one
                        // for the int value and one for the serializable payload.
                        if (jsonobject1.has(decode(new char[]{}, "", 170)) && jsonobject1.get(decode(new char[]{}, "", 170)).isJsonPrimitive() && jsonobject1.get(decode(new char[]{}, "", 170)).getAsJsonPrimitive().isNumber())
                        {
                            value.setIntValue(jsonobject1.getAsJsonPrimitive(decode(new char[]{}, "", 170)).getAsInt());
                        }

                        if (jsonobject1.has(decode(new char[]{}, "", 197)) && statbase.getTargetClass() != null)
                        {
                            try
                            {
                                // The stat's target class needs a public no-argument constructor.
                                // Any failure, including one inside readJson, is logged and the
                                // int value read above is kept.
                                Constructor<? extends JsonSerializable> constructor = statbase.getTargetClass().getConstructor();
                                JsonSerializable jsonserializable = constructor.newInstance();
                                jsonserializable.readJson(jsonobject1.get(decode(new char[]{}, "", 197)));
                                value.setSerializableValue(jsonserializable);
                            }
                            catch (Throwable throwable)
                            {
                                logger.warn(decode(new char[]{}, "", 161) + this.statsFile, throwable);
                            }
                        }
                    }

                    map.put(statbase, value);
                }
                else
                {
                    logger.warn(decode(new char[]{}, "", 194) + this.statsFile + decode(new char[]{}, "", 220) + entry.getKey() + decode(new char[]{}, "", 213));
                }
            }

            return map;
        }
    }

    public static String serializeStats(Map<Statistic, ValueHolder> statMap)
    {
        JsonObject jsonobject = new JsonObject();

        for (Map.Entry<Statistic, ValueHolder> entry : statMap.entrySet())
        {
            // Entries with a serializable value become a nested object. All other entries become a
            // bare number.
            if (entry.getValue().getSerializableValue() != null)
            {
                JsonObject jsonobject1 = new JsonObject();
                jsonobject1.addProperty(decode(new char[]{}, "", 170), Integer.valueOf(entry.getValue().getIntValue()));

                try
                {
                    jsonobject1.add(decode(new char[]{}, "", 197), entry.getValue().getSerializableValue().writeJson());
                }
                catch (Throwable throwable)
                {
                    // If writeJson fails, the nested object is still added with only its int
                    // value.
                    logger.warn(decode(new char[]{}, "", 156) + entry.getKey().getChatComponent() + decode(new char[]{}, "", 151), throwable);
                }

                // Keys are statId, so two stats that share a statId leave only the later entry.
                jsonobject.add(entry.getKey().statId, jsonobject1);
            }
            else
            {
                jsonobject.addProperty(entry.getKey().statId, Integer.valueOf(entry.getValue().getIntValue()));
            }
        }

        return jsonobject.toString();
    }

    public void markAllDirty()
    {
        // Does not set the dirty flag, so these stats wait for the next throttle window unless an
        // achievement change comes first.
        for (Statistic statbase : this.statMap.keySet())
        {
            this.dirtyStats.add(statbase);
        }
    }

    public void sendStatistics(ServerPlayer player)
    {
        // If the sync is throttled, the map stays empty, but a packet is still sent. Dirty stats
        // build up until a later call drains them.
        int i = this.server.getTickCounter();
        Map<Statistic, Integer> map = Maps.<Statistic, Integer>newHashMap();

        // Sync changed stats when flagged dirty, or at least every 300 ticks
        if (this.dirty || i - this.lastSyncTick > 300)
        {
            this.lastSyncTick = i;

            // Draining also clears the dirty flag, which ends the throttle bypass.
            for (Statistic statbase : this.drainDirtyStats())
            {
                map.put(statbase, Integer.valueOf(this.getStatValue(statbase)));
            }
        }

        player.connection.sendPacket(new StatisticsPacket(map));
    }

    public void sendAchievements(ServerPlayer player)
    {
        Map<Statistic, Integer> map = Maps.<Statistic, Integer>newHashMap();

        // Sends only unlocked achievements, with their current values.
        for (Achievement achievement : ItemTypes.ACHIEVEMENTS)
        {
            if (this.hasAchievementUnlocked(achievement))
            {
                map.put(achievement, Integer.valueOf(this.getStatValue(achievement)));
                // Removed here so the next sendStatistics does not send them again; the dirty flag
                // is left unchanged.
                this.dirtyStats.remove(achievement);
            }
        }

        player.connection.sendPacket(new StatisticsPacket(map));
    }

    public boolean isDirty()
    {
        return this.dirty;
    }

    // Shifts each char by l minus the matching key char, in place
    private static String decode(char[] ss, String s, int l)
    {
        int ssi = 0;

        for (int i = 0; i < ss.length; i++)
        {
            ss[i] = (char)(ss[i] + l - s.charAt(ssi % s.length()));
            ssi++;
        }

        return new String(ss);
    }
}
