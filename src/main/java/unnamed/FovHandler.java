/*
 * Module that rewrites every FOV update event it receives: the factor is 1 unless the player is
 * using a bow, when it narrows with draw time. It registers with EventManager in onEnable and
 * unregisters in onDisable.
 */
package unnamed;

public class FovHandler extends Module {

    public FovHandler()
    {
        super(decrypt(new char[] {  },"",145), decrypt(new char[] {  },"",145), 0, Category.RENDER, 15965202);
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
    public void onFovUpdate(FovUpdateEvent event) {
        FovUpdateEvent fov = event;
        // Starting at 1 means the event gets factor 1 whenever no bow is being drawn, replacing
        // whatever value it held.
        float newfov = 1F;
        if (GameClient.player.isUsingItem() && GameClient.player.getActiveItemStack().getItem() == Items.BOW_ICON) {

            int duration = GameClient.player.getItemInUseDuration();

            // Narrow the view by up to 15% over the first 20 ticks of drawing the bow
            float dd = (float)duration / 20.0F;
            if (dd > 1.0F) {
                dd = 1.0F;
            } else {
                // Squaring eases the zoom in: at 10 ticks dd is 0.5, then 0.25, so the factor is
                // 0.9625; from 20 ticks on dd is 1 and the factor is 0.85.
                dd *= dd;
            }

            newfov *= 1.0F - dd * 0.15F;

        }

        fov.setFov(newfov);
    }

    // Shifts each char by rotate minus the matching key char
    private static String decrypt(final char[] chars, final String key, final int rotate) {
        final char[] chars2 = chars;
        final String s = key;
        final int n = rotate;
        int n2 = 0;
        for (int i = 0; i < chars2.length; ++i) {
            chars2[i] = (char)(chars2[i] + n - s.charAt(n2 % s.length()));
            ++n2;
        }
        return new String(chars2);
    }
}
