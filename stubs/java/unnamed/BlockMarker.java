// Stand-in for the game's block marker type (engine class not in this program): a mark a block kind carries; no members.
package unnamed;

public interface BlockMarker {
}
