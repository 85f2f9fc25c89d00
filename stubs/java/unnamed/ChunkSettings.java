// Stand-in for the game's customized world settings (engine class not in this program): the biome and river sizes and, per ore and
// plant kind, the vein size, the tries per chunk and the height range; read from the world's generator options (JSON; missing keys keep the defaults).
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The game's settings class also holds values this stub lacks, such as the sea level, the switches
 * for caves, dungeons and other structures, and the terrain noise scales; here only the biome and
 * river sizes and the per-kind vein settings exist.
 */
public class ChunkSettings {
    public final int biomeSize;
    public final int riverSize;
    public final int dirtSize, dirtCount, dirtMinHeight, dirtMaxHeight;
    public final int gravelOreSize, gravelOreCount, gravelOreMinHeight, gravelOreMaxHeight;
    public final int grassSize, grassCount, grassMinHeight, grassMaxHeight;
    public final int fernSize, fernCount, fernMinHeight, fernMaxHeight;
    public final int deadBushSize, deadBushCount, deadBushMinHeight, deadBushMaxHeight;
    public final int coalSize, coalCount, coalMinHeight, coalMaxHeight;
    public final int ironSize, ironCount, ironMinHeight, ironMaxHeight;
    public final int goldSize, goldCount, goldMinHeight, goldMaxHeight;
    public final int redstoneSize, redstoneCount, redstoneMinHeight, redstoneMaxHeight;
    public final int diamondSize, diamondCount, diamondMinHeight, diamondMaxHeight;
    public final int lapisSize, lapisCount, lapisCenterHeight, lapisSpread;

    private ChunkSettings(ChunkSettings.Factory f) {
        this.biomeSize = f.biomeSize;
        this.riverSize = f.riverSize;
        this.dirtSize = f.dirtSize; this.dirtCount = f.dirtCount; this.dirtMinHeight = f.dirtMinHeight; this.dirtMaxHeight = f.dirtMaxHeight;
        this.gravelOreSize = f.gravelSize; this.gravelOreCount = f.gravelCount; this.gravelOreMinHeight = f.gravelMinHeight; this.gravelOreMaxHeight = f.gravelMaxHeight;
        this.grassSize = f.grassSize; this.grassCount = f.grassCount; this.grassMinHeight = f.grassMinHeight; this.grassMaxHeight = f.grassMaxHeight;
        this.fernSize = f.fernSize; this.fernCount = f.fernCount; this.fernMinHeight = f.fernMinHeight; this.fernMaxHeight = f.fernMaxHeight;
        this.deadBushSize = f.deadBushSize; this.deadBushCount = f.deadBushCount; this.deadBushMinHeight = f.deadBushMinHeight; this.deadBushMaxHeight = f.deadBushMaxHeight;
        this.coalSize = f.coalSize; this.coalCount = f.coalCount; this.coalMinHeight = f.coalMinHeight; this.coalMaxHeight = f.coalMaxHeight;
        this.ironSize = f.ironSize; this.ironCount = f.ironCount; this.ironMinHeight = f.ironMinHeight; this.ironMaxHeight = f.ironMaxHeight;
        this.goldSize = f.goldSize; this.goldCount = f.goldCount; this.goldMinHeight = f.goldMinHeight; this.goldMaxHeight = f.goldMaxHeight;
        this.redstoneSize = f.redstoneSize; this.redstoneCount = f.redstoneCount; this.redstoneMinHeight = f.redstoneMinHeight; this.redstoneMaxHeight = f.redstoneMaxHeight;
        this.diamondSize = f.diamondSize; this.diamondCount = f.diamondCount; this.diamondMinHeight = f.diamondMinHeight; this.diamondMaxHeight = f.diamondMaxHeight;
        this.lapisSize = f.lapisSize; this.lapisCount = f.lapisCount; this.lapisCenterHeight = f.lapisCenterHeight; this.lapisSpread = f.lapisSpread;
    }

    /** The settings as read, before they are fixed by build(). */
    public static class Factory {
        public int biomeSize = 4, riverSize = 4;
        public int dirtSize = 33, dirtCount = 10, dirtMinHeight = 0, dirtMaxHeight = 256;
        public int gravelSize = 33, gravelCount = 8, gravelMinHeight = 0, gravelMaxHeight = 256;
        public int grassSize = 7, grassCount = 2, grassMinHeight = 60, grassMaxHeight = 90;
        public int fernSize = 7, fernCount = 1, fernMinHeight = 60, fernMaxHeight = 90;
        public int deadBushSize = 5, deadBushCount = 0, deadBushMinHeight = 60, deadBushMaxHeight = 90;
        public int coalSize = 17, coalCount = 20, coalMinHeight = 0, coalMaxHeight = 128;
        public int ironSize = 9, ironCount = 20, ironMinHeight = 0, ironMaxHeight = 64;
        public int goldSize = 9, goldCount = 2, goldMinHeight = 0, goldMaxHeight = 32;
        public int redstoneSize = 8, redstoneCount = 8, redstoneMinHeight = 0, redstoneMaxHeight = 16;
        public int diamondSize = 8, diamondCount = 1, diamondMinHeight = 0, diamondMaxHeight = 16;
        public int lapisSize = 7, lapisCount = 1, lapisCenterHeight = 16, lapisSpread = 16;

        /** The settings the JSON text gives; an empty or unreadable text gives the defaults. */
        public static ChunkSettings.Factory jsonToFactory(String json) {
            if (json == null || json.isEmpty()) {
                return new ChunkSettings.Factory();
            }
            try {
                ChunkSettings.Factory factory = new Gson().fromJson(json, ChunkSettings.Factory.class);
                return factory != null ? factory : new ChunkSettings.Factory();
            } catch (JsonParseException e) {
                return new ChunkSettings.Factory();
            }
        }

        public ChunkSettings build() {
            return new ChunkSettings(this);
        }
    }
}
