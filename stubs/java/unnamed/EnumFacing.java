// Stand-in for the game's six directions (engine class not in this program): each with its index and its step along x, y and z.
package unnamed;

public enum EnumFacing {
    DOWN(0, 0, -1, 0),
    UP(1, 0, 1, 0),
    NORTH(2, 0, 0, -1),
    SOUTH(3, 0, 0, 1),
    WEST(4, -1, 0, 0),
    EAST(5, 1, 0, 0);

    public static final EnumFacing[] VALUES = values();
    private final int index;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;

    EnumFacing(int index, int offsetX, int offsetY, int offsetZ) {
        this.index = index;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    /** The direction with that index, counted around the six. */
    /** Any of the six facings, picked with the random. */
    public static EnumFacing random(java.util.Random rand) {
        return VALUES[rand.nextInt(VALUES.length)];
    }

    public static EnumFacing byIndex(int index) {
        return VALUES[Math.abs(index % VALUES.length)];
    }

    /** The facing's name: its constant's name in lower case. */
    public String getName() {
        return this.name().toLowerCase(java.util.Locale.ROOT);
    }

    /** The way a block placed at pos by the placer faces: toward the placer, along the axis it is farthest on. */
    public static EnumFacing getFacingForPlacement(World worldIn, IntVec3 pos, LivingEntity placer) {
        double dx = placer.posX - (pos.getX() + 0.5D);
        double dy = placer.posY + placer.getEyeHeight() - (pos.getY() + 0.5D);
        double dz = placer.posZ - (pos.getZ() + 0.5D);
        if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > Math.abs(dz)) {
            return dy > 0.0D ? UP : DOWN;
        }
        if (Math.abs(dx) > Math.abs(dz)) {
            return dx > 0.0D ? EAST : WEST;
        }
        return dz > 0.0D ? SOUTH : NORTH;
    }

    public int getIndex() {
        return this.index;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public int getOffsetZ() {
        return this.offsetZ;
    }

    /** The four horizontal directions in the order of their horizontal index: a quarter turn of yaw each, from yaw 0 (south). */
    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    /** The direction facing the other way (indices pair up: 0-1, 2-3, 4-5). */
    public EnumFacing getOpposite() {
        return VALUES[this.index ^ 1];
    }

    /** The index among the horizontal directions, or -1 for up and down. */
    public int getHorizontalIndex() {
        for (int i = 0; i < HORIZONTALS.length; ++i) {
            if (HORIZONTALS[i] == this) {
                return i;
            }
        }
        return -1;
    }

    public static EnumFacing getHorizontal(int horizontalIndex) {
        return HORIZONTALS[Math.abs(horizontalIndex % HORIZONTALS.length)];
    }

    /** The horizontal and the vertical directions. */
    public static enum Plane implements com.google.common.base.Predicate<EnumFacing>, Iterable<EnumFacing> {
        HORIZONTAL,
        VERTICAL;

        public EnumFacing[] facings() {
            return this == HORIZONTAL ? HORIZONTALS.clone() : new EnumFacing[] {UP, DOWN};
        }

        /** One of the plane's directions, picked with the random. */
        public EnumFacing random(java.util.Random rand) {
            EnumFacing[] facings = this.facings();
            return facings[rand.nextInt(facings.length)];
        }

        @Override
        public boolean apply(EnumFacing facing) {
            return facing != null && (facing.getHorizontalIndex() >= 0) == (this == HORIZONTAL);
        }

        @Override
        public java.util.Iterator<EnumFacing> iterator() {
            return java.util.Arrays.asList(this.facings()).iterator();
        }
    }

    /** The axis the direction lies along. */
    public EnumFacing.Axis getAxis() {
        return this.offsetX != 0 ? EnumFacing.Axis.X : (this.offsetY != 0 ? EnumFacing.Axis.Y : EnumFacing.Axis.Z);
    }

    /** The horizontal direction a quarter turn clockwise seen from above (north to east); up and down stay. */
    public EnumFacing rotateY() {
        int i = this.getHorizontalIndex();
        // Up and down come back unchanged in this stub; the game's facing throws an
        // IllegalStateException for them.
        return i < 0 ? this : getHorizontal(i + 1);
    }

    /** The three axes. */
    public static enum Axis {
        X,
        Y,
        Z;

        public boolean isHorizontal() {
            return this != Y;
        }

        public boolean isVertical() {
            return this == Y;
        }
    }
}
