// Stand-in for the game's MapItem (engine class not in this program): the filled map item.
package unnamed;

public class MapItem extends Item {
}
