// Stand-in for the game's item frame on a wall (engine class not in this program): a hanging entity that shows an item.
package unnamed;

public class ItemFrame extends HangingEntity {
    public ItemFrame(World world) {
        super(world);
        this.facing = EnumFacing.SOUTH;
    }

    public ItemFrame(World world, IntVec3 pos, EnumFacing facing) {
        super(world, pos);
        this.setFacingDirection(facing);
    }

    @Override
    public int getWidthPixels() {
        return 12;
    }

    @Override
    public int getHeightPixels() {
        return 12;
    }

    /** Broken: the frame drops as its item. */
    @Override
    public void onBroken(Entity brokenEntity) {
        // Unlike the game, the shown item is never dropped, and a creative player's break still
        // drops the frame.
        this.entityDropItem(new AdventureBlockData(Items.itemFrame), 0.0F);
    }
}
