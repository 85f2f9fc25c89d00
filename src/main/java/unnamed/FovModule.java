package unnamed;

public class FovModule extends Module {

    public FovModule() {
        super(decode(new char[]{}, "", 182), decode(new char[]{}, "", 182), 0, Category.MOVEMENT, 3426654);
    }

    @Override
    public void onEnable() {
        EventManager.register(this);
    }

    @Override
    public void onDisable() {
        GameClient.getInstance().timer.timerSpeed = 1.0F;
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

    @EventTarget
    public void onTick(TickEvent e) {
        if (GameClient.player.onGround) {
            GameClient.getInstance().timer.timerSpeed = 1.05F;
        }
    }
}
