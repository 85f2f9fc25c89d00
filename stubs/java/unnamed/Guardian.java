// Stand-in for the game's sea guardian mob (engine class not in this program): only its place in the monument's spawn list.
package unnamed;

public class Guardian extends AbstractHostileMob {
    public Guardian(World world) {
        super(world);
    }
}
