/*
 * Turns the movement keys held right now into MovementInput fields. Strafe and forward are reset
 * first, so each call reflects only the keys held at that moment.
 */
package unnamed;

public class KeyboardMovementInput extends MovementInput
{
    private final GameSettings2 gameSettings;

    public KeyboardMovementInput(GameSettings2 gameSettingsIn)
    {
        this.gameSettings = gameSettingsIn;
    }

    public void updateMovement()
    {
        this.moveStrafe = 0.0F;
        this.moveForward = 0.0F;

        // Opposite keys cancel: forward and back together leave moveForward at 0, so each axis
        // ends as -1, 0 or 1.
        if (this.gameSettings.keyBindForward.isKeyDown())
        {
            ++this.moveForward;
        }

        if (this.gameSettings.keyBindBack.isKeyDown())
        {
            --this.moveForward;
        }

        if (this.gameSettings.keyBindLeft.isKeyDown())
        {
            ++this.moveStrafe;
        }

        if (this.gameSettings.keyBindRight.isKeyDown())
        {
            --this.moveStrafe;
        }

        this.jump = this.gameSettings.keyBindJump.isKeyDown();
        this.sneak = this.gameSettings.keyBindSneak.isKeyDown();

        // Sneaking scales both axes by 0.3, e.g. forward plus left becomes 0.3 forward and 0.3
        // strafe.
        if (this.sneak)
        {
            this.moveStrafe = (float)((double)this.moveStrafe * 0.3D);
            this.moveForward = (float)((double)this.moveForward * 0.3D);
        }
    }
}
