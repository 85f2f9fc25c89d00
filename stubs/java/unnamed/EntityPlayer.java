// Stand-in for the game's player entity (engine class not in this program): a living entity with a name.
package unnamed;

public class EntityPlayer extends LivingEntity {
    private final String name;
    public final PlayerInventory inventory = new PlayerInventory(this);
    public final PlayerCapabilities capabilities = new PlayerCapabilities();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    private final java.util.Map<Statistic, Integer> stats = new java.util.HashMap<Statistic, Integer>();

    public void addStat(Statistic stat) {
        Integer count = this.stats.get(stat);
        this.stats.put(stat, count == null ? 1 : count + 1);
    }

    @Override
    public String getName() {
        return this.name;
    }

    /** Throws the stack out from the player's eyes. */
    public EntityItem dropItem(AdventureBlockData stack, boolean traceItem) {
        return this.entityDropItem(stack, this.getEyeHeight() - 0.3F);
    }
}
