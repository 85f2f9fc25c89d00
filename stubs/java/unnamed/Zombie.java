// Stand-in for the game's walking undead mob (engine class not in this program): a hostile mob that chases and fights players; its target tasks come from initAI, which subclasses replace.
package unnamed;

public class Zombie extends AbstractHostileMob {
    public static final Attribute spawnReinforcementsAttribute = new RangedAttribute(null, "", 0.0D, 0.0D, 1.0D);
    private boolean canBreakDoors;

    public Zombie(World world) {
        super(world);
        this.goalSelector.addTask(0, new AnimalRestTask(this));
        this.goalSelector.addTask(2, new FollowTargetGoal(this, EntityPlayer.class, 1.0D, false));
        this.goalSelector.addTask(6, new VillageDoorGoal(this, 1.0D, false));
        this.goalSelector.addTask(7, new WanderGoal(this, 1.0D));
        this.goalSelector.addTask(8, new WatchClosestGoal(this, EntityPlayer.class, 8.0F));
        this.goalSelector.addTask(8, new EntityAIRandomFlight(this));
        this.initAI();
        this.setSize(0.6F, 1.95F);
    }

    /** Adds the target tasks: strike back at attackers, then hunt the nearest player. */
    protected void initAI() {
        this.targetSelector.addTask(1, new HurtByTargetTask(this, true));
        this.targetSelector.addTask(2, new NearestAttackableTargetGoal<EntityPlayer>(this, EntityPlayer.class, true));
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getAttributeMap().registerAttribute(spawnReinforcementsAttribute);
    }

    /** Whether this mob may attack the given player. */
    public boolean canAttackPlayer(EntityPlayer player) {
        return true;
    }

    /** Gives the mob an item when it spawns; the plain mob gets none. */
    protected void setRandomHeldItem() {
    }

    /** Gives the mob its equipment for the local difficulty; the plain mob gets none. */
    protected void setEquipmentBasedOnDifficulty(DifficultyInstance difficulty) {
    }

    public boolean isBreakDoorsTaskSet() {
        return this.canBreakDoors;
    }

    public void setCanBreakDoors(boolean canBreakDoors) {
        // No door-breaking task is added, unlike the game's zombie.
        this.canBreakDoors = canBreakDoors;
        ((PathNavigateGround2) this.getNavigator()).setCanOpenDoors(canBreakDoors);
    }

    @Override
    public MarkerInterface onInitialSpawn(DifficultyInstance difficulty, MarkerInterface livingData) {
        livingData = super.onInitialSpawn(difficulty, livingData);
        this.setEquipmentBasedOnDifficulty(difficulty);
        // The game scales this 0.1 chance by the local difficulty.
        this.setCanBreakDoors(this.rand.nextFloat() < 0.1F);
        return livingData;
    }

    private boolean villager;

    /** Whether it is a zombie villager. */
    public boolean isVillager() {
        return this.villager;
    }

    public void setVillager(boolean villager) {
        this.villager = villager;
    }
}
