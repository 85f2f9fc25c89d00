// Stand-in for the game's world (engine class not in this program): its entities, players and time.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class World {
    public final List<Entity> loadedEntityList = new ArrayList<Entity>();
    public final List<EntityPlayer> playerEntities = new ArrayList<EntityPlayer>();
    private long worldTime;

    public void spawnEntityInWorld(Entity entity) {
        this.loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer) {
            this.playerEntities.add((EntityPlayer) entity);
        }
    }

    public void tick() {
        ++this.worldTime;
        for (Entity entity : new ArrayList<Entity>(this.loadedEntityList)) {
            entity.onUpdate();
        }
    }

    public long getWorldTime() {
        return this.worldTime;
    }
}
