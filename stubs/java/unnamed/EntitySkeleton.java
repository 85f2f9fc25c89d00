// Stand-in for the game's bow-shooting undead mob (engine class not in this program): only its place in the entity registry.
package unnamed;

public class EntitySkeleton extends AbstractHostileMob {
    public EntitySkeleton(World world) {
        super(world);
        this.goalSelector.addTask(2, new CreatureStateTask(this));
    }

    /** 0 for the plain kind, 1 for the larger dark kind. */
    private int skeletonType;

    public int getSkeletonType() {
        return this.skeletonType;
    }

    public void setSkeletonType(int skeletonType) {
        this.skeletonType = skeletonType;
    }
}
