// Stand-in for the game's target ordering of AI tasks (engine class not in this program): entities sorted nearest first.
package unnamed;

import java.util.Comparator;

public class TargetSorting {
    /** Orders entities by their distance to the given one, nearest first. */
    public static class DistanceSorter implements Comparator<Entity> {
        private final Entity entity;

        public DistanceSorter(Entity entityIn) {
            this.entity = entityIn;
        }

        @Override
        public int compare(Entity first, Entity second) {
            return Double.compare(this.entity.getDistanceSqToEntity(first), this.entity.getDistanceSqToEntity(second));
        }
    }
}
