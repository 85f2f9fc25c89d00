package unnamed;

public class LookSyncModule extends Module {
    public LookSyncModule()
    {
        super(decrypt(new char[]{}, "", 215), decrypt(new char[]{}, "", 215), 0, Category.MISC, 2600544);
    }

    @Override
    public void onEnable()
    {
        EventManager.register(this);
    }

    @Override
    public void onDisable()
    {
        EventManager.unregister(this);
    }

    @EventTarget
    public void onPacket(PacketEvent event)
    {
        if (!(event.getPacket() instanceof PlayerPosLookPacket)) return;
        PlayerPosLookPacket poslook = (PlayerPosLookPacket) event.getPacket();

        if (GameClient.player != null && GameClient.player.rotationYaw != -180f && GameClient.player.rotationPitch != 0) {
            poslook.yaw = GameClient.player.rotationYaw;
            poslook.pitch = GameClient.player.rotationPitch;
        }
    }

    // Shifts each character by the offset minus the matching key character.
    private static String decrypt(char[] chars, String key, int shift)
    {

        int index = 0;

        for(int i = 0; i < chars.length; i++)
        {
            chars[i] += shift - key.charAt(index % key.length());
            index++;
        }

        return new String(chars);
    }
}
