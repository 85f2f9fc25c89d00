// Stand-in for a task that can be told to stop (engine interface not in this program): what StoppableTask carries out.
package unnamed;

public interface Stoppable {
    void stop();

    boolean isStopped();
}
