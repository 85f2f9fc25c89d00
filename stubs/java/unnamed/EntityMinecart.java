// Stand-in for the game's rail cart base (engine class not in this program): a cart entity of a kind, with a display block and its offset, slowed by drag, a fuel count and a push, that players use and activator rails power.
package unnamed;

public abstract class EntityMinecart extends Entity {
    private int fuel;
    private double pushX;
    private double pushZ;

    public EntityMinecart(World world) {
        super(world);
        this.setSize(0.98F, 0.7F);
    }

    public EntityMinecart(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
    }

    public abstract MinecartType getMinecartType();

    /** A player uses the cart; true when the use was handled. */
    public boolean interact(EntityPlayer player) {
        return false;
    }

    /** An activator rail under the cart, powered or not. */
    public void onActivatorRailPass(int x, int y, int z, boolean powered) {
    }

    /** The cart was destroyed by the damage: it is removed. */
    public void onDeath(DamageSource source) {
        this.setDead();
    }

    /** Carts break after enough damage, here at once. */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (this.worldObj.isRemote || this.isDead || !super.attackEntityFrom(source, amount)) {
            return false;
        }
        this.onDeath(source);
        return true;
    }

    /** The cart as an item stack; the plain cart names no item of its own. */
    public AdventureBlockData getCartItem() {
        return null;
    }

    /** How many sixteenths of a block up the display block sits; the plain cart shows it at the bottom. */
    public int getDisplayOffset() {
        // 0 here; the game's plain cart shows its block 6 sixteenths up.
        return 0;
    }

    /** The cart's own tick: it moves, then the drag slows it. */
    @Override
    public void onUpdate() {
        super.onUpdate();
        this.applyDrag();
    }

    /** Slows the cart: its speed along the ground drops by a fiftieth each tick. */
    protected void applyDrag() {
        // Fixed 0.98 here; the game keeps 0.997 with a rider and 0.96 without.
        this.motionX *= 0.98D;
        this.motionY *= 0.0D;
        this.motionZ *= 0.98D;
    }

    /** The block shown in the cart. */
    public SortedCollections getDisplayBlock() {
        return Constants.AIR.getDefaultState();
    }

    public int getFuel() {
        return this.fuel;
    }

    public void setFuel(int fuel) {
        this.fuel = fuel;
    }

    public double getPushX() {
        return this.pushX;
    }

    public void setPushX(double pushX) {
        this.pushX = pushX;
    }

    public double getPushZ() {
        return this.pushZ;
    }

    public void setPushZ(double pushZ) {
        this.pushZ = pushZ;
    }

    public void setMotionX(double motionX) {
        this.motionX = motionX;
    }

    @Override
    public boolean canBePushed() {
        return true;
    }

    /** The cart kinds, by saved id and registry name. */
    public static enum MinecartType {
        RIDEABLE(0),
        CHEST(1),
        FURNACE(2),
        TNT(3),
        SPAWNER(4),
        HOPPER(5),
        COMMAND_BLOCK(6);

        private final int networkID;

        private MinecartType(int networkID) {
            this.networkID = networkID;
        }

        public int getNetworkID() {
            return this.networkID;
        }

        /** The kind's registry name: its constant's name. */
        public String getName() {
            return this.name();
        }

        /** The kind with the id; an unknown id gives the rideable cart. */
        public static MinecartType byId(int id) {
            for (MinecartType type : values()) {
                if (type.networkID == id) {
                    return type;
                }
            }
            return RIDEABLE;
        }
    }
}
