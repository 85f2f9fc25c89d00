// Stand-in for the game's server entity tracker (engine class not in this program): the entities a server world tracks.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntityTracker {
    private final List<Entity> trackedEntities = new ArrayList<Entity>();
    private int updates;

    public void onEntityAdded(Entity entity) {
        if (!this.trackedEntities.contains(entity)) {
            this.trackedEntities.add(entity);
        }
    }

    public void onEntityRemoved(Entity entity) {
        this.trackedEntities.remove(entity);
    }

    public void update() {
        ++this.updates;
    }

    public List<Entity> getTrackedEntities() {
        return this.trackedEntities;
    }

    public int getUpdates() {
        return this.updates;
    }
}
