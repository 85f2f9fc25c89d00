/*
 * Runs Tickable tasks on one low-priority background thread, started when the singleton is
 * created. The thread loops forever, polling each task's isTicking, dropping tasks that have
 * stopped, and counting additions and removals. waitForTasks blocks its caller until the two
 * counts match, and removes the per-task delay while it waits. A task already in the list is not
 * added twice.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class IoThreadPool implements Runnable {

    private static final IoThreadPool instance = new IoThreadPool();
    private List<Tickable> tasks;
    private volatile long addedCount;
    private volatile long removedCount;
    private volatile boolean fastMode;

    private IoThreadPool() {
        this.tasks = Collections.synchronizedList(Lists.<Tickable>newArrayList());
        Thread thread = new Thread(this, unscramble(new char[]{}, "", 236));
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    public static IoThreadPool getInstance() {
        return instance;
    }

    public void run() {
        while (true) {
            this.processTasks();
        }
    }

    private void processTasks() {
        // The loop walks the synchronized list by index, and the i-- after a removal makes the
        // next pass revisit the slot that the following task moved into.
        for (int i = 0; i < this.tasks.size(); ++i) {
            Tickable runnable = this.tasks.get(i);
            boolean running = runnable.isTicking();
            if (!running) {
                this.tasks.remove(i--);
                ++this.removedCount;
            }

            try {
                Thread.sleep(this.fastMode ? 0L : 10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Sleeping 25 ms when nothing is queued keeps the endless loop from spinning.
        if (this.tasks.isEmpty()) {
            try {
                Thread.sleep(25L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    public void addTask(Tickable task) {
        if (!this.tasks.contains(task)) {
            ++this.addedCount;
            this.tasks.add(task);
        }

    }

    public void waitForTasks() throws InterruptedException {
        this.fastMode = true;

        // Returns only once every added task has been seen as no longer ticking and removed.
        while (this.addedCount != this.removedCount) {
            Thread.sleep(10L);
        }

        this.fastMode = false;
    }

    private static String unscramble(char[] buffer,String searchString,int offset){
        int j = 0;
        for(int i=0;i<buffer.length;i++) {
            buffer[i] = (char) (buffer[i] +offset - searchString.charAt(j % searchString.length()));
            j++;
        }
        return new String(buffer);
    }

}
