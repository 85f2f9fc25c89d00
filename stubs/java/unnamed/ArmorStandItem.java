// Stand-in for the game's ArmorStandItem (engine class not in this program): the item that places an armour stand.
package unnamed;

public class ArmorStandItem extends Item {
}
