// Stand-in for the game's block render layers (engine class not in this program): the pass a block's faces are drawn in.
package unnamed;

public enum BlockRenderLayer {
    SOLID,
    CUTOUT_MIPPED,
    CUTOUT,
    TRANSLUCENT
}
