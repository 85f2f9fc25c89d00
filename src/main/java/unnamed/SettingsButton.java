/*
 * Renders a boolean setting as a row with a toggle circle, and flips and saves the setting on a
 * left click inside that circle. Each frame, drawScreen steps an animated fill radius toward the
 * current value, and mouseClicked passes other clicks to the parent entry handler.
 */
package unnamed;

public class SettingsButton extends SettingEntry {
   double scroll = 0.0;
   // counts up to 60, then jumps to 150 and stays there
   private int hoverTimer = 0;
   private int lastMouseX;
   private int lastMouseY;

   public SettingsButton(PanelEntry iparent, Setting iset) {
      parent = iparent;
      setting = iset;
      super.setup();
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      GlShapeDrawer.drawRect(
              (int) x, (int) y, (int) x + (int) width, (int) y + (int) height, Integer.MIN_VALUE);
      if (this.hoverTimer < 60) {
         this.hoverTimer += 2;
      } else if (this.hoverTimer == 60) {
         this.hoverTimer = 150;
      }

      // grow or shrink the inner circle depending on the toggle state
      if (setting.getValBoolean() && this.scroll < 4.0) {
         // Moves 0.5 per frame, so the fill reaches 4.0 after 8 frames; the int cast when drawing
         // makes the radius step in whole pixels.
         this.scroll += 0.5;
      } else if (!setting.getValBoolean() && this.scroll > 0.0) {
         this.scroll -= 0.5;
      }

      // Both circles share a centre 8 px in from the right edge and 8 px down.
      ShapeRenderer.drawCircle((int) x + (int) width - 8, (int) y + 8, (float)(int)this.scroll, Client.getColor(), Client.getColor());
      ShapeRenderer.drawCircle((int) x + (int) width - 8, (int) y + 8, 5.0F, Integer.MIN_VALUE, Integer.MIN_VALUE);
      FontUtil.drawString(name, x + 4.0, y + FontUtil.getHeight() / 2 - 1.0, -1);
   }

   @Override
   public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
      if (mouseButton == 0 && this.isOverCloseButton(mouseX, mouseY)) {
         this.lastMouseX = mouseX;
         this.lastMouseY = mouseY;
         setting.setValue(!setting.getValBoolean());
         SettingsFile config = Client.instance.config;
         // The value is flipped first, so the saved state holds the new value.
         SettingsFile.saveState();
         return true;
      } else {
         return super.mouseClicked(mouseX, mouseY, mouseButton);
      }
   }

   // bounds of the toggle circle in the top-right corner
   public boolean isOverCloseButton(int mouseX, int mouseY) {
      // The box spans width-13 to width-3 across and y+2 to y+13 down, around the circle centre at
      // width-8, y+8.
      return mouseX >= x + width - 13.0
              && mouseX <= x + width - 3.0
              && mouseY >= y + 2.0
              && mouseY <= y + 13.0;
   }
}
