/*
 * Shows a ChatSink's messages as a full-screen progress display. info goes to warn, warn to error,
 * and error to setLevel(0), so a new title also replaces the subtitle and resets progress. flush
 * sets done, after which drawScreen stops drawing and closes the screen only once mc.isRunning()
 * returns false.
 */
package unnamed;

public class ProgressScreen extends ChatOverlayScreen implements ChatSink {
   private String title = "";
   private String subtitle = "";
   private int progress;
   private boolean done;

   @Override
   public void info(String message) {
      this.warn(message);
   }

   @Override
   public void warn(String message) {
      this.title = message;
      // Every new title replaces the subtitle with fixed decoded text, which also sets progress
      // back to 0 through error.
      this.error(decrypt(new char[]{}, "", 139));
   }

   @Override
   public void error(String message) {
      this.subtitle = message;
      // Any level set before error is lost, so setLevel must come after it.
      this.setLevel(0);
   }

   @Override
   public void setLevel(int progress) {
      this.progress = progress;
   }

   @Override
   public void flush() {
      // Nothing in this class clears done, so drawing stops for good.
      this.done = true;
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      if (this.done) {
         if (!this.mc.isRunning()) {
            // While the client still runs, a done screen stays open but draws nothing each frame.
            this.mc.displayGuiScreen((ChatOverlayScreen)null);
         }
      } else {
         this.drawDefaultBackground();
         this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 70, 16777215);
         // Progress sits between two decoded pieces, so progress 40 renders as subtitle, the first
         // piece, "40", then the second piece.
         this.drawCenteredString(this.fontRenderer, this.subtitle + decrypt(new char[]{}, "", 208) + this.progress + decrypt(new char[]{}, "", 170), this.width / 2, 90, 16777215);
         super.drawScreen(mouseX, mouseY, partialTicks);
      }

   }
   // Decodes a hidden string by shifting each char against the key.
   private static String decrypt(char[] chars, String key, int shift) {
      int keyIndex = 0;

      for(int charIndex = 0; charIndex < chars.length; ++charIndex) {
         chars[charIndex] = (char)(chars[charIndex] + shift - key.charAt(keyIndex % key.length()));
         ++keyIndex;
      }

      return new String(chars);
   }
}
