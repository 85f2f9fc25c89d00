// Stand-in for the game's navigator base (engine class not in this program): no path search here; a path is a straight line of two points, and the move helper steers along it.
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

    public PathNavigateGround2(EntityLiving entity, World world) {
        this.entity = entity;
        this.worldObj = world;
    }

    /** A straight path from the entity's block to the given block. */
    public Path getPathToPos(IntVec3 pos) {
        IntVec3 start = new IntVec3(this.entity.posX, this.entity.posY, this.entity.posZ);
        return new Path(new PathPoint[] {new PathPoint(start.getX(), start.getY(), start.getZ()), new PathPoint(pos.getX(), pos.getY(), pos.getZ())});
    }

    public Path getPathToXYZ(double x, double y, double z) {
        return this.getPathToPos(new IntVec3(x, y, z));
    }

    public Path getPathToEntity(Entity entity) {
        return this.getPathToPos(new IntVec3(entity.posX, entity.posY, entity.posZ));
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
