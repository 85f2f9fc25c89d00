// Stand-in for the graphics add-on's render state switch (add-on class not in this program): whether its render state is on.
package unnamed;

public class RenderStateManager {
    public static boolean stateEnabled = true;
}
