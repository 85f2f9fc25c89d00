/*
 * Mutable holder for one safe-walk flag: the constructor sets its starting value, and the getter
 * and setter read and replace that same field despite their differing names.
 */
package unnamed;

public class SafeWalkSettingsImpl implements SafeWalkSettings
{

    private boolean shouldStaySafeWhileWalking;

    public SafeWalkSettingsImpl(boolean shouldStaySafeWhileWalking)
    {
        this.shouldStaySafeWhileWalking = shouldStaySafeWhileWalking;
    }

    public boolean getShouldStaySafeWhileWalking()
    {
        return this.shouldStaySafeWhileWalking;
    }

    public void setShouldWalkSafely(boolean shouldWalkSafely)
    {
        this.shouldStaySafeWhileWalking = shouldWalkSafely;
    }
}
