package unnamed;

public class SpeedModule2 extends Module {

    public static int tickCount, start, moveTicks;

    public SpeedModule2() {
        super(decode(new char[]{}, "", 196), decode(new char[]{}, "", 196), 33, Category.MOVEMENT, 3447003);
    }

    @EventTarget
    public void onTick(TickEvent e) {
        if (GameClient.player.isMoving()) {
            start++;
            if (start < 4) {
                return;
            }
            tickCount++;
            moveTicks++;
            GameClient.getInstance().gameSettings.keyBindJump.pressed = true;
            // release the jump key every fourth tick
            if (tickCount >= 4) {
                GameClient.getInstance().gameSettings.keyBindJump.pressed = false;
                tickCount = 0;
            }
            if (moveTicks >= 2) {
                GameClient.player.motionX *= 1.2f;
                GameClient.player.motionZ *= 1.2f;
                moveTicks = 0;
            }
        }
    }

    @Override
    public void onEnable() {
        tickCount = 0;
        EventManager.register(this);
    }

    @Override
    public void onDisable() {
        tickCount = 0;
        GameClient.getInstance().gameSettings.keyBindJump.pressed = false;
        EventManager.unregister(this);
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decode(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
