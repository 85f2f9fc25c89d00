// Stand-in for the game's player entity (engine class not in this program).
package unnamed;

public class EntityPlayer extends Entity {
}
