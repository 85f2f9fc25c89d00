// Stand-in for the game's village structure (engine classes not in this program): no generator in this program places a village; its start
// kind is known to the structure registry so a saved one reads back, and it has no piece kinds here.
package unnamed;

public class VillageStructure {
    /** Registers the village's piece kinds: this program has none. */
    public static void registerPieces() {
    }

    public static class Start extends StructureStart {
        public Start() {
        }
    }
}
