// Stand-in for the game's item use action (engine class not in this program): what holding the use key with an item does.
package unnamed;

public enum EnumAction {
    NONE,
    EAT
}
