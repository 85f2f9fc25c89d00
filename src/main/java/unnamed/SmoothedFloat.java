/*
 * Smooths a stream of deltas: inputs are summed, the part not yet returned is scaled by factor,
 * and the output is capped by a running half-step average.
 */
package unnamed;

public class SmoothedFloat
{
    private float accumulated;
    private float previous;
    private float smoothed;

    public float smooth(float value, float factor)
    {
        this.accumulated += value;
        value = (this.accumulated - this.previous) * factor;
        this.smoothed += (value - this.smoothed) * 0.5F;

        // From a fresh state, smooth(2, 1) has a raw value of 2 and an average of 1, so it returns
        // 1 and the other 1 waits for later calls.
        if (value > 0.0F && value > this.smoothed || value < 0.0F && value < this.smoothed)
        {
            value = this.smoothed;
        }

        this.previous += value;
        return value;
    }

    public void reset()
    {
        this.accumulated = 0.0F;
        this.previous = 0.0F;
        this.smoothed = 0.0F;
    }
}
