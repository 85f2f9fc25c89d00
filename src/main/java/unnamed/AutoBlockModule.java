package unnamed;

public class AutoBlockModule
        extends Module {
    public AutoBlockModule() {
        super(AutoBlockModule.decrypt(new char[]{}, "", 168), AutoBlockModule.decrypt(new char[]{}, "", 168), 0, Category.MISC, 3447003);
    }

    @Override
    public void onEnable() {
        if (GameClient.player.isBlocking()) {
            GameClient.player.sendQueue.addToSendQueue(new UseItemPacket(GameClient.player.getActiveItemStack()));
        }
        eventManager.register(this);
    }

   @Override
   public void onDisable() {
      eventManager.unregister(this);
   }

   @EventTarget
   public void onPacket(PacketEvent event)
   {
      if(GameClient.player.isBlocking()) {
         GameClient.player.sendQueue.addToSendQueue(new PlayerDiggingPacket(
                 PlayerDiggingPacket.Action.RELEASE_USE_ITEM, IntVec3.ZERO,
                 EnumFacing.DOWN));
      }
   }

   // Shifts every char by the offset minus the matching key char.
   private static String decrypt(char[] chars, String key, int shift) {
      int keyIndex = 0;
      for (int index = 0; index < chars.length; index++) {
         chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
         keyIndex++;
      }
      return new String(chars);
   }
}
