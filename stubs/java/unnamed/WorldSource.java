// Stand-in for the game's read-only block access (engine class not in this program): what the render hooks read blocks through.
package unnamed;

public interface WorldSource {
    SortedCollections getBlockState(IntVec3 pos);
}
