// Stand-in for the game's PlainItem (engine class not in this program): an item with no behaviour of its own.
package unnamed;

public class PlainItem extends Item {
}
