/*
 * Adds a bottom-centred button with id 1 to the chat screen, and routes both that button and key
 * code 1 to disconnect(), which sends a CLOSE_WINDOW action for the player through its send queue.
 * Key codes 28 and 156 submit the input instead, and every other key goes to the superclass.
 */
package unnamed;

import java.io.IOException;

public class ChatScreen2 extends ChatScreen {
   @Override
   public void initGui() {
      super.initGui();
      // Button id 1 is matched in actionPerformed. It sits 100 pixels left of centre and 40 above
      // the bottom edge.
      this.buttonList.add(new GuiButton(1, this.width / 2 - 100, this.height - 40, I18n.format(decrypt(new char[]{}, "", 197))));
   }

   @Override
   protected void keyTyped(char typedChar, int keyCode) throws IOException {
      // Key code 1 does not close the screen here. It takes the same path as button 1.
      if (keyCode == 1) {
         this.disconnect();
      } else if (keyCode != 28 && keyCode != 156) {
         super.keyTyped(typedChar, keyCode);
      } else {
         String message = this.inputField.getText().trim();
         // Trimming first means whitespace-only input counts as empty and is never sent.
         if (!message.isEmpty()) {
            GameClient.player.sendChatMessage(message);
         }

         // The field is cleared and chat scrolled even when nothing was sent.
         this.inputField.setText("");
         this.mc.ingameGui.getChatGui().scrollToBottom();
      }

   }

   @Override
   protected void actionPerformed(GuiButton button) throws IOException {
      if (button.id == 1) {
         this.disconnect();
      } else {
         super.actionPerformed(button);
      }

   }

   private void disconnect() {
      LoginProfileHandler netHandler = GameClient.player.sendQueue;
      netHandler.addToSendQueue(new EntityActionPacket(GameClient.player, EntityActionPacket.Action.CLOSE_WINDOW));
   }
   // Decodes a hidden string by shifting each char against the key.
   private static String decrypt(char[] chars, String key, int shift) {
      int keyIndex = 0;

      // The key index wraps with modulo, so the key repeats over the array, which is changed in
      // place.
      for(int charIndex = 0; charIndex < chars.length; ++charIndex) {
         chars[charIndex] = (char)(chars[charIndex] + shift - key.charAt(keyIndex % key.length()));
         ++keyIndex;
      }

      return new String(chars);
   }
}
