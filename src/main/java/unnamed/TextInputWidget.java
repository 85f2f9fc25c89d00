/*
 * Wraps a GuiTextField built with the client's font renderer and forwards each call to it
 * unchanged, giving screens one narrow set of methods for typing, clicking, focus, length limits,
 * enabling and drawing.
 */
package unnamed;

public class TextInputWidget {
   private final GuiTextField textField;

   public TextInputWidget(int id, int x, int y, int width, int height) {
      this.textField = new GuiTextField(id, GameClient.getInstance().fontRenderer, x, y, width, height);
   }

   public String getValue() {
      return this.textField.getText();
   }

   /**
    * Advances the field's cursor counter; the owning screen calls this on each of its ticks.
    */
   public void tick() {
      this.textField.updateCursorCounter();
   }

   public void setFocused(boolean state) {
      this.textField.setFocused(state);
   }

   public void setValue(String text) {
      this.textField.setText(text);
   }

   public void keyPressed(char character, int keyCode) {
      this.textField.textboxKeyTyped(character, keyCode);
   }

   public boolean isFocused() {
      return this.textField.isFocused();
   }

   public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
      this.textField.mouseClicked(mouseX, mouseY, mouseButton);
   }

   public void render() {
      this.textField.drawTextBox();
   }

   /**
    * Passes the limit straight to the field without checking its range.
    */
   public void setMaxLength(int maxLength) {
      this.textField.setMaxStringLength(maxLength);
   }

   public void setEnabled(boolean state) {
      this.textField.setEnabled(state);
   }
}
