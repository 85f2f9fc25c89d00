package unnamed;

public class Ticker extends TileEntity implements Updatable {

    @Override
    public void update() {
        if (world == null || world.isRemote) return;


        if (world.getGameTime() % 20 == 0) {

            cachedBlock = getBlock();

            if (cachedBlock instanceof TickableBlock) {
                TickableBlock tickable = (TickableBlock) cachedBlock;
                tickable.tick(world, pos);
            }
        }
    }
}
