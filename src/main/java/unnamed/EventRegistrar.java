/*
 * A MISC-category module whose only behavior is to join the shared eventManager while enabled:
 * onEnable registers this instance and onDisable unregisters it, so its event handlers run only
 * between those two calls.
 */
package unnamed;

public class EventRegistrar extends Module {
   public EventRegistrar() {
      super(
         decode(new char[]{}, "", 237),
         decode(new char[]{}, "", 237),
         0,
         Category.MISC,
         3426654
      );
   }

   @Override
   public void onEnable() {
      eventManager.register(this);
   }

   @Override
   public void onDisable() {
      eventManager.unregister(this);
   }

   // Shifts each char by the offset minus the matching key char.
   private static String decode(char[] chars, String key, int offset) {
      int keyIndex = 0;

      for(int index = 0; index < chars.length; ++index) {
         chars[index] = (char)(chars[index] + offset - key.charAt(keyIndex % key.length()));
         ++keyIndex;
      }

      return new String(chars);
   }
}
