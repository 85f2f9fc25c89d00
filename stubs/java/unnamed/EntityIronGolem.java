// Stand-in for the game's village guard golem (engine class not in this program): only its place in the entity registry.
package unnamed;

public class EntityIronGolem extends AbstractSteeringMob {
    public EntityIronGolem(World world) {
        super(world);
    }

    /** The walk cycle's swing and its distance (what its renderer wobbles it by). */
    public float hurtScale;
    public float walkDistance;
}
