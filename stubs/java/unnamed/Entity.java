// Stand-in for the game's entity (engine class not in this program): its id and whether it is alive.
package unnamed;

import java.util.UUID;

public class Entity {
    private final UUID uniqueID = UUID.randomUUID();
    public boolean isDead;

    public boolean isEntityAlive() {
        return !this.isDead;
    }

    public UUID getUniqueID() {
        return this.uniqueID;
    }
}
