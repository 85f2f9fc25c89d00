package unnamed;

public class SmoothedFloat
{
    private float accumulated;
    private float previous;
    private float smoothed;

    public float smooth(float p_76333_1_, float p_76333_2_)
    {
        this.accumulated += p_76333_1_;
        p_76333_1_ = (this.accumulated - this.previous) * p_76333_2_;
        this.smoothed += (p_76333_1_ - this.smoothed) * 0.5F;

        if (p_76333_1_ > 0.0F && p_76333_1_ > this.smoothed || p_76333_1_ < 0.0F && p_76333_1_ < this.smoothed)
        {
            p_76333_1_ = this.smoothed;
        }

        this.previous += p_76333_1_;
        return p_76333_1_;
    }

    public void reset()
    {
        this.accumulated = 0.0F;
        this.previous = 0.0F;
        this.smoothed = 0.0F;
    }
}
