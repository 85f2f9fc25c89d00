// Stand-in for the game's creature kinds (engine enum not in this program): the kinds a biome spawns.
package unnamed;

public enum EnumCreatureType {
    MONSTER,
    CREATURE,
    AMBIENT,
    WATER_CREATURE
}
