// Stand-in for the game's CustomItem (engine class not in this program): an item kind of its own.
package unnamed;

public class CustomItem extends Item {
}
