// Stand-in for the game's ThrowableItem (engine class not in this program): a thrown item.
package unnamed;

public class ThrowableItem extends Item {
}
