/*
 * On the server only, every 20 world ticks, refreshes the cached block and lets a light sensor
 * update its power.
 */
package unnamed;

public class Ticker extends TileEntity implements Updatable {

    @Override
    public void update() {
        if (world == null || world.isRemote) return;


        // This runs only when world time is a multiple of 20, e.g. at 0, 20 and 40.
        if (world.getWorldTime() % 20 == 0) {

            cachedBlock = getBlock();

            if (cachedBlock instanceof LightSensorBlock) {
                LightSensorBlock tickable = (LightSensorBlock) cachedBlock;
                tickable.updatePower(world, pos);
            }
        }
    }
}
