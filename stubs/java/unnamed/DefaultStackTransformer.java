// Stand-in for the game's plain dispense behaviour (engine class not in this program): one item of the stack drops out of the dispenser's front.
package unnamed;

public class DefaultStackTransformer implements StackTransformer {
    @Override
    public AdventureBlockData dispense(Locatable source, AdventureBlockData stack) {
        AdventureBlockData one = stack.split(1);
        Point2D position = DispenserBlock.getDispensePosition(source);
        source.getWorld().spawnEntityInWorld(new EntityItem(source.getWorld(), position.getX(), position.getY() - 0.15D, position.getZ(), one));
        source.getWorld().playEvent(1000, new IntVec3(source.getX(), source.getY(), source.getZ()), 0);
        return stack;
    }
}
