// Stand-in for the game's lit explosive block (engine class not in this program): an entity that falls while its fuse burns.
package unnamed;

public class PrimedTnt extends Entity {
    public PrimedTnt(World world) {
        super(world);
    }

    public int fuse = 80;
}
