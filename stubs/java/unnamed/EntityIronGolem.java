// Stand-in for the game's village guard golem (engine class not in this program): only its place in the entity registry.
package unnamed;

public class EntityIronGolem extends AbstractSteeringMob {
    public EntityIronGolem(World world) {
        super(world);
        this.goalSelector.addTask(3, new VillageDoorGoal(this, 0.6D, true));
    }

    /** The walk cycle's swing and its distance (what its renderer wobbles it by). */
    /** Whether players built the golem (from blocks and a pumpkin). */
    private boolean playerCreated;

    public boolean isPlayerCreated() {
        return this.playerCreated;
    }

    public void setPlayerCreated(boolean playerCreated) {
        this.playerCreated = playerCreated;
    }

    public float hurtScale;
    public float walkDistance;
}
