// Stand-in for the game's world border (engine class not in this program): its centre, its diameter moving linearly to a target over a time, and the damage and warning settings.
package unnamed;

/**
 * Setters here tell no listeners, unlike the game's border, which notifies its listeners of each
 * change.
 */
public class WorldBorder {
    private double centerX;
    private double centerZ;
    private double startDiameter = 6.0E7D;
    private double endDiameter = 6.0E7D;
    private long startTime = System.currentTimeMillis();
    private long endTime = this.startTime;
    private double damageAmount = 0.2D;
    private double damageBuffer = 5.0D;
    private int warningTime = 15;
    private int warningDistance = 5;

    public double getCenterX() {
        return this.centerX;
    }

    public double getCenterZ() {
        return this.centerZ;
    }

    public void setCenter(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
    }

    /** The diameter now: on the way from the start to the target while a transition runs. */
    public double getDiameter() {
        long now = System.currentTimeMillis();
        if (now >= this.endTime) {
            return this.endDiameter;
        }
        double done = (double) (now - this.startTime) / (double) (this.endTime - this.startTime);
        return this.startDiameter + (this.endDiameter - this.startDiameter) * done;
    }

    public double getTargetSize() {
        return this.endDiameter;
    }

    public long getTimeUntilTarget() {
        return Math.max(0L, this.endTime - System.currentTimeMillis());
    }

    public void setSize(double newSize) {
        this.setTransition(newSize, newSize, 0L);
    }

    /** Moves the diameter from one size to another over the given milliseconds. */
    public void setTransition(double fromSize, double toSize, long millis) {
        this.startDiameter = fromSize;
        this.endDiameter = toSize;
        this.startTime = System.currentTimeMillis();
        this.endTime = this.startTime + millis;
    }

    public double getDamageAmount() {
        return this.damageAmount;
    }

    public void setDamageAmount(double amount) {
        this.damageAmount = amount;
    }

    public double getDamageBuffer() {
        return this.damageBuffer;
    }

    public void setDamageBuffer(double buffer) {
        this.damageBuffer = buffer;
    }

    public int getWarningTime() {
        return this.warningTime;
    }

    public void setWarningTime(int seconds) {
        this.warningTime = seconds;
    }

    public int getWarningDistance() {
        return this.warningDistance;
    }

    public void setWarningDistance(int blocks) {
        this.warningDistance = blocks;
    }
}
