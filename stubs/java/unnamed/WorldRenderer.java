// Stand-in for the game's world renderer (engine class not in this program): the owner of the renderer's crash-report
// callable and entity filter; it draws nothing.
package unnamed;

public class WorldRenderer {
}
