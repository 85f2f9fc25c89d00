// Stand-in for the game's painting on a wall (engine class not in this program): hangs at a block on a side and shows one of the pictures.
package unnamed;

public class EntityPainting extends Entity {
    public EnumFacing facing;
    public Art art = Art.values()[0];
    private IntVec3 hangingPosition;

    public EntityPainting(World world) {
        super(world);
    }

    public EntityPainting(World world, IntVec3 pos, EnumFacing facing) {
        this(world);
        this.hangingPosition = pos;
        this.facing = facing;
        this.setPosition(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
    }

    @Override
    public IntVec3 getPosition() {
        return this.hangingPosition != null ? this.hangingPosition : super.getPosition();
    }

    /** The pictures, by title and size in pixels. */
    public static enum Art {
        SMALL("small", 16, 16),
        WIDE("wide", 32, 16),
        TALL("tall", 16, 32),
        LARGE("large", 32, 32);

        /** The longest title a picture has. */
        public static final int MAX_TITLE_LENGTH = 5;
        public final String title;
        public final int sizeX;
        public final int sizeY;

        private Art(String title, int sizeX, int sizeY) {
            this.title = title;
            this.sizeX = sizeX;
            this.sizeY = sizeY;
        }
    }
}
