// Stand-in for the game's navigator base (engine class not in this program): paths come from the path finder over the node source, within the follow range; the move helper steers along them.
package unnamed;

public class PathNavigateGround2 {
    protected EntityLiving entity;
    protected World worldObj;
    protected Path currentPath;
    protected double speed;
    private boolean avoidsWater;
    private boolean enterDoors = true;
    private boolean canOpenDoors;
    private boolean canSwim;
    private boolean avoidSun;
    /**
     * Unlike the game's navigator, the water, door, swim and sun flags reach no path finding here;
     * they are only stored.
     */
    private final PathFinder pathFinder = new PathFinder(new NodeProcessor());

    public PathNavigateGround2(EntityLiving entity, World world) {
        this.entity = entity;
        this.worldObj = world;
    }

    /** The path to the given block, or to the nearest place toward it; null when none is nearer. */
    public Path getPathToPos(IntVec3 pos) {
        return this.pathFinder.findPathToPos(this.worldObj, this.entity, pos, this.getPathSearchRange());
    }

    /** How far a path may lead: the mob's follow range. */
    private float getPathSearchRange() {
        AttributeInstance followRange = this.entity.getEntityAttribute(AttributeUtil.followRange);
        return followRange == null ? 16.0F : (float) followRange.getAttributeValue();
    }

    public Path getPathToXYZ(double x, double y, double z) {
        return this.getPathToPos(new IntVec3(x, y, z));
    }

    public Path getPathToEntity(Entity entity) {
        return this.pathFinder.findPathToEntity(this.worldObj, this.entity, entity, this.getPathSearchRange());
    }

    public boolean tryMoveToXYZ(double x, double y, double z, double speed) {
        return this.setPath(this.getPathToXYZ(x, y, z), speed);
    }

    public boolean tryMoveToEntityLiving(Entity entity, double speed) {
        return this.setPath(this.getPathToEntity(entity), speed);
    }

    public boolean setPath(Path path, double speed) {
        if (path == null) {
            this.currentPath = null;
            return false;
        }
        // The game's navigator refuses a path of no points; here it is taken and true returned.
        this.currentPath = path;
        this.speed = speed;
        if (path.getCurrentIndex() == 0 && path.getLength() > 1) {
            path.advance();
        }
        return true;
    }

    public Path getPath() {
        return this.currentPath;
    }

    public boolean noPath() {
        return this.currentPath == null || this.currentPath.isFinished();
    }

    public void clearPath() {
        this.currentPath = null;
    }

    public boolean canNavigate() {
        return this.entity.onGround || this.canSwim && this.entity.isInWater();
    }

    /** Steers toward the current path point; a point within the entity's width is passed. */
    public void updateNavigation() {
        if (this.noPath()) {
            return;
        }
        Vector3d target = this.currentPath.getPosition(this.entity);
        double dx = target.xCoord - this.entity.posX;
        double dz = target.zCoord - this.entity.posZ;
        if (dx * dx + dz * dz < this.entity.width * this.entity.width) {
            this.currentPath.advance();
            if (this.noPath()) {
                return;
            }
            target = this.currentPath.getPosition(this.entity);
        }
        this.entity.getMoveHelper().setMoveTo(target.xCoord, target.yCoord, target.zCoord, this.speed);
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setAvoidsWater(boolean avoidsWater) {
        this.avoidsWater = avoidsWater;
    }

    public boolean getAvoidsWater() {
        return this.avoidsWater;
    }

    public boolean getEnterDoors() {
        return this.enterDoors;
    }

    public void setEnterDoors(boolean enterDoors) {
        this.enterDoors = enterDoors;
    }

    public void setCanOpenDoors(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
    }

    public void setCanSwim(boolean canSwim) {
        this.canSwim = canSwim;
    }

    public void setAvoidSun(boolean avoidSun) {
        this.avoidSun = avoidSun;
    }
}
