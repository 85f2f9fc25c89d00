/*
 * Holds the use key down while the player holds a sword and a primed TNT entity is within 6
 * blocks, and releases it once a primed TNT is beyond 6.1 blocks. The static swordState flag
 * records whether this module made the press. onUpdate only fires between onEnable and onDisable,
 * which register and unregister the module.
 */
package unnamed;

public class TntSwordGuard extends Module {
    
    /**
     * Set to 1 while this module holds the use key down, and 0 otherwise.
     */
    public static int swordState = 0;

    public TntSwordGuard() {
        super(decrypt(new char[]{}, "", 208), decrypt(new char[]{}, "", 208), 0, Category.COMBAT, 12597547);
    }
    
    private static String decrypt(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for(int idx = 0; idx < chars.length; idx++) {
            // Shifts each char by shift minus the key char at the same position, cycling through
            // the key; the array is changed in place.
            chars[idx] = (char)(chars[idx] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }

    @EventTarget
    public void onUpdate(UpdateEvent event) {
        // Presses the use key when a primed TNT is within 6 blocks and a sword is held; releases it past 6.1 blocks
        for(Object j : GameClient.currentWorld.loadedEntityList) {
            Entity e = (Entity) j;
            if(e != GameClient.player && e instanceof PrimedTnt
                    && e.getDistanceToEntity((Entity) GameClient.player) <= 6.0F
                    && GameClient.player.getHeldItem() != null
                    && GameClient.player.getHeldItem().getItem() != null
                    && GameClient.player.getHeldItem().getItem() instanceof SwordItem) {
                GameClient.getInstance().gameSettings.useItemKey.pressed = true;
                swordState = 1;
            }
            // The gap between 6.0 and 6.1 keeps the key from toggling every tick while a TNT sits
            // near the limit.
            if(swordState == 1 && e instanceof PrimedTnt && e.getDistanceToEntity((Entity) GameClient.player) > 6.1F) {
                GameClient.getInstance().gameSettings.useItemKey.pressed = false;
                swordState = 0;
            }
        }
    }

    @Override
    public void onEnable() {
        eventManager.register(this);
    }

    @Override
    public void onDisable() {
        // Releases the key only if this module pressed it, so a press the player made is left
        // alone.
        if (swordState == 1) {
            GameClient.getInstance().gameSettings.useItemKey.pressed = false;
        }
        swordState = 0;
        eventManager.unregister(this);
    }

}
