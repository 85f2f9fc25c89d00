/*
 * Keeps the player sprinting on each update while the module is enabled, but only while they move
 * forward on the ground, are alive, aren't pushing against a wall, aren't blinded and have more
 * than six food. Enabling registers the module with the event manager, and disabling unregisters
 * it.
 */
package unnamed;

public class BlindSprint extends Module {
    public BlindSprint() {
        super(decrypt(new char[]{},
                "", 203), decrypt(new char[]{},
                "", 203), 33, Category.MOVEMENT, 13849600);
    }

    @Override
    public void onUpdate() {
        EntityPlayer player = GameClient.player;
        // Start sprinting only when moving forward with enough food and not blinded
        if (!player.collidedHorizontally && player.onGround && player.isEntityAlive()
                && !player.isPotionActive(Potion.BLINDNESS)
                && player.getFoodStats().getFoodLevel() > 6 && !(player.moveForward <= 0.0F)) {
            // Sprinting is never switched off here, so it stays on after these conditions stop
            // holding until something else clears it.
            GameClient.player.setSprinting(true);
        }
    }

    @Override
    public void onEnable() {
        EventManager.register(this);
    }

    @Override
    public void onDisable() {
        EventManager.unregister(this);
    }

    /**
     * Shifts each char in place by moduleName minus the char of clientName at the same position,
     * cycling through clientName. With moduleName 203 and a key char of value 200, each char goes
     * up by 3.
     */
    private static String decrypt(char[] buttEater, String clientName, int moduleName) {
        int dataShit = 0;
        for (int i = 0; i < buttEater.length; i++) {
            buttEater[i] = (char) (buttEater[i] + (moduleName - clientName.charAt(dataShit % clientName.length())));
            dataShit++;
        }
        return new String(buttEater);
    }
}
