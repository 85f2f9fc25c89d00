package unnamed;

public class SpeedModule3 extends Module {
    public SpeedModule3() {
        super(decryptString(new char[]{}, "", 187),
                decryptString(new char[]{}, "", 187), 0, Category.DEFAULT, 2719929);
    }

    @Override
    public void onEnable() {
        EventManager.register(this);
    }

    @Override
    public void onDisable() {
        EventManager.unregister(this);
    }

    @EventTarget
    public void onUpdate(UpdateEvent e) {
        if (mc.player.onGround){
            mc.player.motionY += 0.2;
            if (mc.player.isSprinting()) {
                mc.player.jump();
            }
            mc.player.setSprinting(true);
            GameClient.getInstance().gameSettings.fovModifier = 1.1f;
        }
        else {
            GameClient.getInstance().gameSettings.fovModifier = 1.0f;
        }
    }


    // Shifts each char by the given amount minus the matching char of s.
    private static String decryptString(char[] chars, String s, int nahHash) {
        int i = 0;
        while (i < chars.length) {
            chars[i] += nahHash - s.charAt(i % s.length());
            i++;
        }

        return new String(chars);
    }
}
