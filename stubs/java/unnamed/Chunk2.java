// Stand-in for the game's chunk loader (engine interface not in this program): what loads and saves a dimension's chunks.
package unnamed;

public interface Chunk2 {
}
