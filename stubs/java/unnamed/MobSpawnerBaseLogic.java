// Stand-in for the game's mob spawner logic (engine class not in this program): the entity kind it spawns and a countdown; when it runs out one entity of the kind is spawned at the spawner and the countdown starts again.
package unnamed;

public abstract class MobSpawnerBaseLogic {
    private String entityName = "Pig";
    private int spawnDelay = 20;
    private int minSpawnDelay = 200;

    public abstract void sendBlockEvent(int id);

    public abstract World getWorld();

    public abstract IntVec3 getPos();

    public String getEntityName() {
        return this.entityName;
    }

    public void setEntityName(String name) {
        this.entityName = name;
    }

    /** Counts down on the server; at zero spawns one entity of the kind above the spawner and tells the clients. */
    public void update() {
        World world = this.getWorld();
        if (world == null || world.isRemote) {
            return;
        }
        // This counts down with no player near, unlike the game's spawner, which waits while no
        // player is within range.
        if (--this.spawnDelay > 0) {
            return;
        }
        this.spawnDelay = this.minSpawnDelay;
        Entity entity = EntityRegistry.createEntityByName(this.entityName, world);
        if (entity != null) {
            IntVec3 pos = this.getPos();
            entity.setLocationAndAngles(pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D, 0.0F, 0.0F);
            world.spawnEntityInWorld(entity);
            this.handleSpawnEntry(new MobSpawnerBaseLogic.SpawnEntry(this.entityName));
        }
        this.sendBlockEvent(1);
    }

    /** An entry of what spawns next was taken. */
    public void handleSpawnEntry(MobSpawnerBaseLogic.SpawnEntry entry) {
        this.entityName = entry.entityType;
    }

    /** A client told by a block event restarts its countdown. */
    public boolean setDelayFromEvent(int id) {
        if (id == 1) {
            this.spawnDelay = this.minSpawnDelay;
            return true;
        }
        return false;
    }

    public void readFromNBT(CompoundTag nbt) {
        this.entityName = nbt.getString("EntityId");
        this.spawnDelay = nbt.getShort("Delay");
    }

    public void writeToNBT(CompoundTag nbt) {
        nbt.setString("EntityId", this.entityName);
        nbt.setShort("Delay", (short) this.spawnDelay);
    }

    /** What a spawner spawns: an entity kind. */
    public static class SpawnEntry {
        public final String entityType;

        public SpawnEntry(String entityType) {
            this.entityType = entityType;
        }
    }
}
