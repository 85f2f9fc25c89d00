// Stand-in for the game's target entity registered last (engine class not in this program): a living entity that does nothing: only its place in the entity registry.
package unnamed;

public class TargetDummyEntity extends LivingEntity {
    public TargetDummyEntity(World world) {
        super(world);
    }
}
