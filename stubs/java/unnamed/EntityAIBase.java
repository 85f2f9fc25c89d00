// Stand-in for the game's AI task base (engine class not in this program): a task that starts, runs each tick and stops; tasks sharing a mutex bit do not run together.
package unnamed;

public abstract class EntityAIBase {
    private int mutexBits;

    public abstract boolean shouldExecute();

    public boolean continueExecuting() {
        return this.shouldExecute();
    }

    public boolean isInterruptible() {
        return true;
    }

    public void startExecuting() {
    }

    public void resetTask() {
    }

    public void updateTask() {
    }

    public void setMutexBits(int mutexBits) {
        this.mutexBits = mutexBits;
    }

    public int getMutexBits() {
        return this.mutexBits;
    }
}
