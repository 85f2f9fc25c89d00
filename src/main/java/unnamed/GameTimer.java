/*
 * Turns elapsed clock time into whole game ticks per update call, carrying the fractional
 * remainder between calls as partialTicks. It compares the client clock with System.nanoTime about
 * once a second and smooths the ratio between them into a speed factor. Callers must call update
 * once per frame and then read ticks and partialTicks.
 */
package unnamed;

public class GameTimer {
    float tickSpeed;
    private double lastSecond;
    public int ticks;
    public float partialTicks;
    public float timerSpeed = 1.0F;
    public float accumulatedTicks;
    private long lastMillis;
    private long lastRealMillis;
    private long elapsedMillis;
    private double smoothedSpeed = 1.0D;

    public GameTimer(float ticksPerSecond) {
        this.tickSpeed = ticksPerSecond;
        this.lastMillis = GameClient.getSystemTime();
        this.lastRealMillis = System.nanoTime() / 1000000L;
    }

    public void update() {
        long l = GameClient.getSystemTime();
        long i = l - this.lastMillis;
        long j = System.nanoTime() / 1000000L;
        double d0 = (double) j / 1000.0D;

        // A gap of more than a second, or a negative one, skips calibration and resets lastSecond
        // to now, so the delta below is zero and this call adds no ticks.
        if (i <= 1000L && i >= 0L) {
            this.elapsedMillis += i;

            // After more than a second of client time, the client-to-real ratio is blended 20%
            // into smoothedSpeed. For example, 1100 client ms over 1000 real ms gives 1.1, which
            // moves a speed of 1.0 to 1.02.
            if (this.elapsedMillis > 1000L) {
                long k = j - this.lastRealMillis;
                double d1 = (double) this.elapsedMillis / (double) k;
                this.smoothedSpeed += (d1 - this.smoothedSpeed) * 0.20000000298023224D;
                this.lastRealMillis = j;
                this.elapsedMillis = 0L;
            }

            if (this.elapsedMillis < 0L) {
                this.lastRealMillis = j;
            }
        } else {
            this.lastSecond = d0;
        }

        this.lastMillis = l;
        double d2 = (d0 - this.lastSecond) * this.smoothedSpeed;
        this.lastSecond = d0;
        // Limits one call to at most one second of time.
        d2 = MathHelper.clamp(d2, 0.0D, 1.0D);
        // Example: 0.05 s at tickSpeed 20 and timerSpeed 1 adds 1.0, so ticks becomes 1 and the
        // remainder is 0.
        this.accumulatedTicks = (float) ((double) this.accumulatedTicks + d2 * (double) this.timerSpeed * (double) this.tickSpeed);
        this.ticks = (int) this.accumulatedTicks;
        this.accumulatedTicks -= (float) this.ticks;

        // Ticks above 10 are dropped, because their integer part has already been removed from
        // accumulatedTicks.
        if (this.ticks > 10) this.ticks = 10;
        this.partialTicks = this.accumulatedTicks;
    }
}
