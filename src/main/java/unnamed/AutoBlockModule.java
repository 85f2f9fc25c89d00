package unnamed;

public class AutoBlockModule
        extends Module {
    public AutoBlockModule() {
        super(AutoBlockModule.decrypt(new char[]{}, "", 168), AutoBlockModule.decrypt(new char[]{}, "", 168), 0, Category.MISC, 3447003);
    }

    @Override
    public void onEnable() {
        if (Minecraft.player.isBlocking()) {
            Minecraft.player.connection.sendPacket(new UseItemPacket(Minecraft.player.getActiveItemStack()));
        }
        moduleConfig.register(this);
    }

   @Override
   public void onDisable() {
      moduleConfig.unregister(this);
   }

   @EventTarget
   public void onPacket(PacketEvent event)
   {
      if(Minecraft.player.isBlocking()) {
         Minecraft.player.connection.sendPacket(new PlayerDiggingPacket(
                 PlayerDiggingPacket.Action.RELEASE_USE_ITEM, BlockPos.ZERO,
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
