// Stand-in for the game's horse (engine class not in this program): an animal that breeds; its child is one of its kind.
package unnamed;

public class HorseEntity extends AbstractBat {
    private boolean chested;
    public HorseEntity(World world) {
        super(world);
        this.goalSelector.addTask(1, new HorseWanderTask(this, 1.2D));
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new HorseEntity(this.worldObj);
    }

    /** Its kind (0 horse and the kinds after it), which sets its size and plain texture. */
    private int type;
    /** The texture layers (coat, markings, armour) it is drawn with; empty for the plain texture of its kind. */
    private String[] parts = new String[0];

    /** Whether a rider has tamed the horse (a tamed horse no longer throws its rider). */
    private boolean tamed;
    /** How used to riders the horse is: each throw raises it; the higher, the likelier it gives in. */
    private int temper;

    public boolean isAngry() {
        return this.tamed;
    }

    public int getTemper() {
        return this.temper;
    }

    /** The temper at which the horse surely gives in. */
    public int getCooldownTicks() {
        return 100;
    }

    public void increaseTemper(int amount) {
        this.temper = Math.min(this.temper + amount, this.getCooldownTicks());
    }

    /** The horse's own inventory (its saddle and armour). */
    private final InventoryBasic horseChest = new InventoryBasic("Horse", false, 2);

    /** Shows its inventory to the player when it is tamed. */
    public void openGUI(EntityPlayer player) {
        if (this.tamed) {
            player.openHorseInventory(this, this.horseChest);
        }
    }

    /** The player tamed the horse. */
    public void tameByPlayer(EntityPlayer player) {
        this.tamed = true;
    }

    /** Whether the horse carries a chest (its inventory then has chest slots). */
    public boolean isChested() {
        return this.chested;
    }

    /** Whether the horse can wear armour: a plain horse (type 0). */
    public boolean isStill() {
        return this.getType() == 0;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Whether it is drawn with its layered texture (it has texture layers). */
    public boolean isVisible() {
        return this.parts.length > 0;
    }

    /** The layers' names joined: the key of its layered texture. */
    public String getDescription() {
        StringBuilder key = new StringBuilder();
        for (String part : this.parts) {
            key.append(part);
        }
        return key.toString();
    }

    /** Whether the layered texture's key can be used (not empty). */
    public boolean isValid() {
        return this.getDescription().length() > 0;
    }

    public String[] getParts() {
        return this.parts;
    }

    public void setParts(String... parts) {
        this.parts = parts;
    }
}
