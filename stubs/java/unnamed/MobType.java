// Stand-in for the game's creature kind (engine class not in this program): the kinds damage enchantments tell apart.
package unnamed;

public enum MobType {
    UNDEFINED,
    UNDEAD,
    ARTHROPOD,
    CRAWLER,
    wisp
}
