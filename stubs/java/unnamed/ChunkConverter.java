// Stand-in for the game's old-format chunk converter (engine class not in this program): carries an old chunk's entries over into the new chunk tag unchanged; it rewrites no block layout.
package unnamed;

public class ChunkConverter {
    public static AnvilConverterData fromNbt(CompoundTag level) {
        return new AnvilConverterData(level);
    }

    public static void convertChunk(AnvilConverterData data, CompoundTag newLevel, BiomeSource biomeSource) {
        for (String key : data.level.getAllKeys()) {
            newLevel.put(key, data.level.get(key).copy());
        }
    }

    /** The old chunk's level tag, as read. */
    public static class AnvilConverterData {
        private final CompoundTag level;

        public AnvilConverterData(CompoundTag level) {
            this.level = level;
        }
    }
}
