// Stand-in for the game's mob senses (engine class not in this program): whether the mob sees an entity, remembered for one AI step.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class EntitySenses {
    private final EntityLiving entity;
    private final Set<Entity> seen = new HashSet<Entity>();
    private final Set<Entity> unseen = new HashSet<Entity>();

    public EntitySenses(EntityLiving entity) {
        this.entity = entity;
    }

    public void clearSensingCache() {
        this.seen.clear();
        this.unseen.clear();
    }

    public boolean canSee(Entity target) {
        if (this.seen.contains(target)) {
            return true;
        }
        if (this.unseen.contains(target)) {
            return false;
        }
        boolean visible = this.entity.canEntityBeSeen(target);
        (visible ? this.seen : this.unseen).add(target);
        return visible;
    }
}
