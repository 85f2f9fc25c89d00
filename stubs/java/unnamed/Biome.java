// Stand-in for the game's biome (engine class not in this program): an id, a name and the creatures that spawn in it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Biome {
    private static final Biome[] biomeList = new Biome[256];
    private static int nextId;
    public static final Biome DEFAULT = new Biome("default");
    public static final Biome UNIFORM = new Biome("uniform");
    public static final Biome SKY = new Biome("sky");
    public static final Biome HELL = new Biome("hell");
    public static final Biome END = new Biome("end");

    public final int id;
    public final String biomeName;
    /** How warm the biome is. */
    public float temperature = 0.5F;
    protected final List<SpawnListEntry> spawnableMonsterList = new ArrayList<SpawnListEntry>();
    protected final List<SpawnListEntry> spawnableCreatureList = new ArrayList<SpawnListEntry>();

    public Biome(String name) {
        this.id = nextId++;
        this.biomeName = name;
        biomeList[this.id] = this;
    }

    public static Biome getBiome(int id) {
        return getBiomeOrDefault(id, null);
    }

    public static Biome getBiomeOrDefault(int id, Biome fallback) {
        if (id < 0 || id >= biomeList.length || biomeList[id] == null) {
            return fallback;
        }
        return biomeList[id];
    }

    /** The temperature at the position: the biome's own. */
    public float getFloatTemperature(IntVec3 pos) {
        return this.temperature;
    }

    public List<SpawnListEntry> getSpawnableList(EnumCreatureType type) {
        return type == EnumCreatureType.MONSTER ? this.spawnableMonsterList : this.spawnableCreatureList;
    }

    /** A kind of creature that may spawn, with its weight and group size. */
    public static class SpawnListEntry {
        public final Class<? extends Entity> entityClass;
        public final int itemWeight;
        public final int minGroupCount;
        public final int maxGroupCount;

        public SpawnListEntry(Class<? extends Entity> entityClass, int weight, int minGroupCount, int maxGroupCount) {
            this.entityClass = entityClass;
            this.itemWeight = weight;
            this.minGroupCount = minGroupCount;
            this.maxGroupCount = maxGroupCount;
        }
    }
}
