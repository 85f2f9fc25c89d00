package unnamed;

public class SpeedModule
extends Module {
    private Timer settings = new Timer();

    public SpeedModule() {
        super(decode(new char[]{}, "",
                        161),
                decode(new char[]{}, "",
                        161), 0,
                Category.MOVEMENT,
                13849600);
    }

    @EventTarget
    public void onUpdate(UpdateEvent e) {
        if (GameClient.player.onGround
                && GameClient.player.isMoving()
                && !GameClient.player.isInWater() && !GameClient.player.isSneaking()) {
            GameClient.player.motionX *= 1.85;
            GameClient.player.motionZ *= 1.85;
            settings.reset();
        }
        if (settings.getTime()
                > 0L
                && !settings.hasElapsed(800L)) {
            GameClient.player.motionX *= 1.5;
            GameClient.player.motionZ *= 1.5;
        }
    }

    @Override
    public void onEnable() {
        eventManager.register(this);
    }

    @Override
    public void onDisable() {
        eventManager.unregister(this);
    }

    // Shifts each char by the given offset minus the matching key char, in place.
    private static String decode(char[] chars,
            String key, int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
