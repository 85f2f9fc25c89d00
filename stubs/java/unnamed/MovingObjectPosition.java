// Stand-in for the game's ray hit (engine class not in this program): what a ray or a flying thing hit: a block (with its side) or an entity, and where.
package unnamed;

public class MovingObjectPosition {
    public final MovingObjectType typeOfHit;
    public final Vector3d hitVec;
    public final EnumFacing sideHit;
    public final Entity entityHit;
    private final IntVec3 blockPos;

    public MovingObjectPosition(Vector3d hitVec, EnumFacing side, IntVec3 blockPos) {
        this.typeOfHit = MovingObjectType.BLOCK;
        this.hitVec = hitVec;
        this.sideHit = side;
        this.blockPos = blockPos;
        this.entityHit = null;
    }

    public MovingObjectPosition(Entity entityHit) {
        this.typeOfHit = MovingObjectType.ENTITY;
        this.hitVec = new Vector3d(entityHit.posX, entityHit.posY, entityHit.posZ);
        this.sideHit = null;
        this.blockPos = null;
        this.entityHit = entityHit;
    }

    public IntVec3 getBlockPos() {
        return this.blockPos;
    }

    public static enum MovingObjectType {
        MISS,
        BLOCK,
        ENTITY;
    }
}
