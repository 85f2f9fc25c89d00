package unnamed;

public class MovementInput
{
    /**
     * The speed at which the player is strafing.
     */
    public float moveStrafe;

    /**
     * The speed at which the player is moving forward. Negative numbers will move backwards.
     */
    public float moveForward;
    public boolean jump;

    /**
     * Whether or not the player is sneaking.
     */
    public boolean sneak;

    public void updateMovement()
    {
    }
}
