// Stand-in for the game's tickable texture (engine class not in this program): a texture updated once a client tick.
package unnamed;

public interface TickableTexture extends TextureObject, Tickable2 {
}
