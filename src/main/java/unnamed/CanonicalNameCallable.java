/*
 * Reports, as a Callable, the canonical class name of the screen GameClient currently shows.
 */
package unnamed;

import java.util.concurrent.Callable;

class CanonicalNameCallable implements Callable
{
    CanonicalNameCallable(WorldRenderer parent)
    {
        this.parent = parent;
    }

    @Override
    public String call()
        throws Exception
    {
        GameClient.getInstance();
        // A null currentScreen makes call throw NullPointerException.
        return GameClient.currentScreen.getClass().getCanonicalName();
    }

    private static final String emptyString = "";
    final WorldRenderer parent;
}
