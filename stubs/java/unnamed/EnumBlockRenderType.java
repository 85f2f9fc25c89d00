// Stand-in for the game's block render kind (engine class not in this program): how a block state is drawn; only drawing from the model is asked for.
package unnamed;

public enum EnumBlockRenderType {
    MODEL
}
