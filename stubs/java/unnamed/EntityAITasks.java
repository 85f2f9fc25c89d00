// Stand-in for the game's AI task list (engine class not in this program): tasks by priority; each tick running tasks that should stop are reset and waiting tasks whose mutex bits are free start.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {
    private final List<Entry> entries = new ArrayList<Entry>();

    public void addTask(int priority, EntityAIBase task) {
        this.entries.add(new Entry(priority, task));
    }

    public void removeTask(EntityAIBase task) {
        for (int i = this.entries.size() - 1; i >= 0; --i) {
            Entry entry = this.entries.get(i);
            if (entry.task == task) {
                if (entry.running) {
                    task.resetTask();
                }
                this.entries.remove(i);
            }
        }
    }

    /**
     * A running task stays on when a better task takes its mutex bits; the game resets it.
     */
    public void onUpdateTasks() {
        for (Entry entry : this.entries) {
            if (entry.running && !entry.task.continueExecuting()) {
                entry.running = false;
                entry.task.resetTask();
            }
        }
        for (Entry entry : this.entries) {
            if (!entry.running && this.canStart(entry) && entry.task.shouldExecute()) {
                entry.running = true;
                entry.task.startExecuting();
            }
        }
        for (Entry entry : this.entries) {
            if (entry.running) {
                entry.task.updateTask();
            }
        }
    }

    /** A task may start when no running task of the same or a better priority holds one of its mutex bits. */
    private boolean canStart(Entry candidate) {
        for (Entry entry : this.entries) {
            if (entry != candidate && entry.running && (entry.task.getMutexBits() & candidate.task.getMutexBits()) != 0) {
                if (entry.priority <= candidate.priority || !entry.task.isInterruptible()) {
                    return false;
                }
            }
        }
        return true;
    }

    private static class Entry {
        final int priority;
        final EntityAIBase task;
        boolean running;

        Entry(int priority, EntityAIBase task) {
            this.priority = priority;
            this.task = task;
        }
    }
}
