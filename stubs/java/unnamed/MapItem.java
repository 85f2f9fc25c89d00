// Stand-in for the game's MapItem (engine class not in this program): the filled map item; its data is kept in the world under the map id the stack holds.
package unnamed;

public class MapItem extends Item {
    /** The map data the stack shows, as the map-making item stored it in the world, or null. */
    public MapDataStore getMapData(AdventureBlockData stack, World worldIn) {
        return (MapDataStore) worldIn.loadItemData(MapDataStore.class, String.valueOf(stack.getMetadata()));
    }
}
