/*
 * Base task holding a stop flag, which stop sets permanently and isStopped reports.
 */
package unnamed;

public abstract class StoppableTask implements Stoppable {

    private boolean stopped;

    protected StoppableTask() {
    }

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

}
