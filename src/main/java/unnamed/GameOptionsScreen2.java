/*
 * Builds and runs an options screen: initGui lays out one button or slider per option from two
 * fixed lists in a two-column grid, places the sub-header between the two groups, then adds a back
 * button and a server-selection button. actionPerformed applies clicks to the shared GameSettings2
 * and may set optionsChanged, which drawScreen reads to show an extra gray notice under the
 * header. initGui must run before drawScreen, since it sets the header strings and footerY.
 */
package unnamed;

import java.io.IOException;

public class GameOptionsScreen2 extends ChatOverlayScreen {
   private final ChatOverlayScreen parentScreen;
   private final GameSettings2 gameSettings;
   private String headerText;
   private String subHeaderText;
   private boolean optionsChanged = false;
   private int footerY;
   /**
    * Options for the upper block of the grid; with eight entries they fill four full rows.
    */
   private static final GameSettings2.Option[] leftOptionArray = new GameSettings2.Option[]{GameSettings2.Option.option1, GameSettings2.Option.option2, GameSettings2.Option.option3, GameSettings2.Option.option4, GameSettings2.Option.option5, GameSettings2.Option.option6, GameSettings2.Option.option7, GameSettings2.Option.option8};
   private static final GameSettings2.Option[] rightOptionArray = new GameSettings2.Option[]{GameSettings2.Option.option9, GameSettings2.Option.option10};

   public GameOptionsScreen2(ChatOverlayScreen parent, GameSettings2 settings) {
      this.parentScreen = parent;
      this.gameSettings = settings;
   }

   @Override
   public void initGui() {
      // i is a running grid slot: i % 2 picks the column (x offset 0 or 160 from width/2 - 155)
      // and i >> 1 picks the row, 24 pixels apart; slot 3, for example, lands at width/2 + 5,
      // height/6 + 24.
      int i = 0;
      this.headerText = I18n.format(decode(new char[0], "", 144));
      this.subHeaderText = I18n.format(decode(new char[0], "", 168));

      for(GameSettings2.Option gamesettings$options : leftOptionArray) {
         if (gamesettings$options.isSlider()) {
            this.buttonList.add(new OptionSlider(gamesettings$options.getId(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), gamesettings$options));
         } else {
            this.buttonList.add(new OptionButton(gamesettings$options.getId(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), gamesettings$options, this.gameSettings.getOptionDisplayString(gamesettings$options)));
         }

         ++i;
      }

      // Rounds an odd count up so the sub-header starts on a fresh row instead of sitting beside a
      // lone left button.
      if (i % 2 == 1) {
         ++i;
      }

      // With the eight left options i is 8, so the sub-header sits at height/6 + 102; adding 2
      // afterwards skips one whole row for it, which puts the right options on row 5 at height/6 +
      // 120.
      this.footerY = this.height / 6 + 24 * (i >> 1) + 6;
      i = i + 2;

      for(GameSettings2.Option gamesettings$options1 : rightOptionArray) {
         if (gamesettings$options1.isSlider()) {
            this.buttonList.add(new OptionSlider(gamesettings$options1.getId(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), gamesettings$options1));
         } else {
            this.buttonList.add(new OptionButton(gamesettings$options1.getId(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), gamesettings$options1, this.gameSettings.getOptionDisplayString(gamesettings$options1)));
         }

         ++i;
      }

      this.buttonList.add(new GuiButton(200, this.width / 2 - 155, this.height / 6 + 168, 150, 20, I18n.format(decode(new char[0], "", 236))));
      GuiButton guibutton = new GuiButton(201, this.width / 2 + 5, this.height / 6 + 168, 150, 20, I18n.format(decode(new char[0], "", 151)));
      // && binds tighter than ||, so the button is enabled when the stream is ready with a
      // non-empty ingest server list, or whenever hasIngestServers is true.
      guibutton.enabled = this.mc.getStream().isReady() && this.mc.getStream().getIngestServers().length > 0 || this.mc.getStream().hasIngestServers();
      this.buttonList.add(guibutton);
   }

   @Override
   protected void actionPerformed(GuiButton button) throws IOException {
      // Disabled buttons are ignored entirely, including the navigation ids 200 and 201.
      if (button.enabled) {
         if (button.id < 100 && button instanceof OptionButton) {
            GameSettings2.Option gamesettings$options = ((OptionButton)button).getOption();
            // Steps the option by one, then re-reads its label by button id so the button shows
            // the new value.
            this.gameSettings.setOptionValue(gamesettings$options, 1);
            button.buttonText = this.gameSettings.getOptionDisplayString(GameSettings2.Option.getOptionById(button.id));
            // Changing option9 or option10 while recording never raises the notice; any other
            // toggled option does.
            if (this.mc.getStream().isRecording() && gamesettings$options != GameSettings2.Option.option9 && gamesettings$options != GameSettings2.Option.option10) {
               this.optionsChanged = true;
            }
         } else if (button instanceof OptionSlider) {
            // Sliders for option5 and option6 push the change to the stream at once instead of
            // raising the notice.
            if (button.id == GameSettings2.Option.option5.getId()) {
               this.mc.getStream().onConfigChanged();
            } else if (button.id == GameSettings2.Option.option6.getId()) {
               this.mc.getStream().onConfigChanged();
            } else if (this.mc.getStream().isRecording()) {
               this.optionsChanged = true;
            }
         }

         if (button.id == 200) {
            this.mc.soundHandler.playClickSound();
            this.mc.displayGuiScreen(this.parentScreen);
         } else if (button.id == 201) {
            this.mc.soundHandler.playClickSound();
            // Passes this screen as the parent so the server list can return here.
            this.mc.displayGuiScreen(new ServerSelectionScreen(this));
         }

      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      this.drawCenteredString(this.fontRenderer, this.headerText, this.width / 2, 20, 16777215);
      this.drawCenteredString(this.fontRenderer, this.subHeaderText, this.width / 2, this.footerY, 16777215);
      if (this.optionsChanged) {
         this.drawCenteredString(this.fontRenderer, TextFormatting.GRAY + I18n.format(decode(new char[0], "", 165)), this.width / 2, 20 + this.fontRenderer.FONT_HEIGHT, 16777215);
      }

      // Called last so the buttons are drawn over the background and the text.
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   // Shifts each char by s minus the matching key char, in place.
   private static String decode(char[] c, String k, int s) {
      // i always equals i1 and selects the key char cyclically.
      int i = 0;

      for(int i1 = 0; i1 < c.length; ++i1) {
         c[i1] = (char)(c[i1] + s - k.charAt(i % k.length()));
         ++i;
      }

      return new String(c);
   }
}
