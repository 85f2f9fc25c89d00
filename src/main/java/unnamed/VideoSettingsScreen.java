/*
 * A settings screen that lays out one control per entry of a fixed option table in a two-column
 * grid, plus a Done button, and writes option changes into the given settings object. initGui
 * builds the controls, actionPerformed cycles an option or leaves the screen, and drawScreen draws
 * the grid and, when the pointer stays still, a tooltip box. The tooltip path runs through
 * getSelectedButton, getButtonName and getTooltipLines. Hover state kept in three fields carries
 * from one frame to the next.
 */
package unnamed;

import unnamed.GameSettings2.Option;

public class VideoSettingsScreen extends ChatOverlayScreen {
   /**
    * Screen shown again when the Done button (id 200) is pressed.
    */
   private ChatOverlayScreen parentScreen;
   protected String title = decodeString(new char[]{},
         "", 146
   );
   private GameSettings2 settings;
   /**
    * The order of this table fixes the layout: entry i goes to column i % 2 and row i / 2. With 13
    * entries that gives seven rows, and the last row has only a left control.
    */
   private static Option[] videoOptions = {Option.ROW0_LEFT, Option.ROW0_RIGHT,
         Option.ROW1_LEFT, Option.ROW1_RIGHT,
         Option.ROW2_LEFT, Option.ROW2_RIGHT,
         Option.ROW3_LEFT, Option.ROW3_RIGHT,
         Option.ROW4_LEFT,
         Option.ROW4_RIGHT, Option.ROW5_LEFT,
         Option.ROW5_RIGHT, Option.ROW6_LEFT};
   /**
    * Pointer position where the current hover began; drawScreen compares each frame's position
    * against it.
    */
   private int lastMouseX;
   private int lastMouseY;
   /**
    * Time in milliseconds when the pointer last moved more than 5 pixels from the anchor.
    */
   private long hoverStartTime;

   /**
    * All three hover fields start at zero, so a pointer resting near (0, 0) on the first frame
    * passes the delay check at once.
    */
   public VideoSettingsScreen(ChatOverlayScreen parentScreenIn, GameSettings2 settingsIn) {
      this.lastMouseX = 0;
      this.lastMouseY = 0;
      this.hoverStartTime = 0L;
      this.parentScreen = parentScreenIn;
      this.settings = settingsIn;
   }

   @Override
   public void initGui() {
      int i = 0;
      Option[] aoptions;
      int j = (aoptions = videoOptions).length;

      for (int k = 0; k < j; ++k) {
         Option gamesettings$options = aoptions[k];
         // Column x: for width 400, an even i gives 45 and an odd i gives 205. The two columns
         // start 160 apart.
         int l = this.width / 2 - 155 + i % 2 * 160;
         // Row y: for height 300, rows start at 40 and step by 21, so i = 3 lands at 61.
         int i1 = this.height / 6 + 21 * (i / 2) - 10;
         // Non-slider options become buttons labelled from the current display string. Each
         // control is given the option's id, and actionPerformed relies on that id.
         if (!gamesettings$options.isSlider()) {
            this.buttonList
                  .add(new OptionButton(gamesettings$options.getId(), l, i1, gamesettings$options,
                        this.settings.getOptionDisplayString(gamesettings$options)));
         } else {
            this.buttonList.add(new OptionSlider(gamesettings$options.getId(), l, i1, gamesettings$options));
         }

         ++i;
      }

      // The Done button sits below the grid at height / 6 + 179 and is centred via width / 2 -
      // 100. Its id 200 lies above the range that actionPerformed treats as option buttons.
      this.buttonList.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168 + 11,
            I18n.format(decodeString(new char[]{},
            "", 161))));
   }

   @Override
   protected void actionPerformed(GuiButton button) {
      if (button.enabled) {
         if (button.id < 200 && button instanceof OptionButton) {
            // Advances the option by one step. The label is then rebuilt by looking the option up
            // from the button id, which matches because initGui created the button with the
            // option's id.
            this.settings.setOptionValue(((OptionButton) button).getOption(), 1);
            button.buttonText = this.settings
                  .getOptionDisplayString(Option.getOptionById(button.id));
         }

         if (button.id == 200) {
            // Saving goes through mc.gameSettings, a reference held apart from the settings field
            // used above.
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.parentScreen);
         }

         // For every enabled button except the one whose id equals ROW0_RIGHT's ordinal, the
         // scaled size is recomputed and passed to setWorldAndResolution. This lets the screen
         // follow an option that changed the resolution.
         if (button.id != Option.ROW0_RIGHT.ordinal()) {
            ScaledResolution scaledresolution = new ScaledResolution(this.mc);
            int i = scaledresolution.getScaledWidth();
            int j = scaledresolution.getScaledHeight();
            this.setWorldAndResolution(this.mc, i, j);
         }
      }

   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
      super.drawScreen(mouseX, mouseY, partialTicks);
      // the tooltip appears once the mouse has rested for 700 ms
      if (Math.abs(mouseX - this.lastMouseX) <= 5 && Math.abs(mouseY - this.lastMouseY) <= 5) {
         int i = 700;
         if (System.currentTimeMillis() >= this.hoverStartTime + (long) i) {
            // The tooltip box is 300 pixels wide (j to j + 300) and 94 tall (k to k + 94), centred
            // horizontally.
            int j = this.width / 2 - 150;
            int k = this.height / 6 - 5;
            // If the pointer is in the upper part, the box moves down by 105 so it doesn't cover
            // that area. For height 300, k is 45, and a pointer at y ≤ 143 moves the box to
            // 150..244.
            if (mouseY <= k + 98) {
               k += 105;
            }

            int l = j + 150 + 150;
            int i1 = k + 84 + 10;
            // The tooltip is only drawn when the resting pointer is over a control. A control with
            // no tooltip lines returns before the box is drawn.
            GuiButton guibutton = this.getSelectedButton(mouseX, mouseY);
            if (guibutton != null) {
               String s = this.getButtonName(guibutton.buttonText);
               String[] astring = this.getTooltipLines(s);
               if (astring == null) {
                  return;
               }

               drawGradientRect(j, k, l, i1, -536870912, -536870912);

               for (int j1 = 0; j1 < astring.length; ++j1) {
                  String s1 = astring[j1];
                  // Lines start 5 pixels inside the box and are spaced 11 pixels apart, so the
                  // seventh line is at k + 71.
                  this.fontRenderer.drawString(s1, j + 5, k + 5 + j1 * 11, 14540253);
               }

               return;
            }
         }
      } else {
         // Movement beyond 5 pixels on either axis re-anchors the hover and restarts the delay.
         // Small drift keeps the original start time.
         this.lastMouseX = mouseX;
         this.lastMouseY = mouseY;
         this.hoverStartTime = System.currentTimeMillis();
      }

   }

   /**
    * Compares the name against each candidate in turn and returns the lines of the first match.
    * Arrays range from three to eight lines. No match yields null, which drawScreen treats as no
    * tooltip.
    */
   private String[] getTooltipLines(String buttonName) {
      return buttonName
            .equals(decodeString(new char[]{},
            "", 170))
            ? new String[]{decodeString(new char[]{},
            "", 170), decodeString(new char[]{},
            "", 124), decodeString(new char[]{},
            "", 188), decodeString(new char[]{},
            "", 208), decodeString(new char[]{},
            "", 144), decodeString(new char[]{},
            "", 156), decodeString(new char[]{},
            "", 194)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 225))
            ? new String[]{decodeString(new char[]{}, "",
            225), decodeString(new char[]{},
            "", 234), decodeString(new char[]{},
            "", 188)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 238))
            ? new String[]{decodeString(new char[]{},
            "", 238), decodeString(new char[]{},
            "", 124), decodeString(new char[]{},
            "", 188), decodeString(new char[]{},
            "", 208), decodeString(new char[]{},
            "", 145), decodeString(new char[]{},
            "", 154)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 214))
            ? new String[]{decodeString(new char[]{},
            "", 214), decodeString(new char[]{},
            "", 124), decodeString(new char[]{},
            "", 188), decodeString(new char[]{},
            "", 208), decodeString(new char[]{},
            "", 133), decodeString(new char[]{},
            "", 126)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 140))
            ? new String[]{decodeString(new char[]{},
            "", 140), decodeString(new char[]{},
            "", 124), decodeString(new char[]{},
            "", 151), decodeString(new char[]{},
            "", 211)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 158))
            ? new String[]{decodeString(new char[]{},
            "", 158), decodeString(new char[]{},
            "", 124), decodeString(new char[]{},
            "", 188), decodeString(new char[]{},
            "", 208), decodeString(new char[]{},
            "", 137), decodeString(new char[]{},
            "", 239)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 216))
            ? new String[]{decodeString(new char[]{},
            "", 216), decodeString(new char[]{},
            "", 124), decodeString(new char[]{},
            "", 210), decodeString(new char[]{},
            "", 227), decodeString(new char[]{},
            "", 202), decodeString(new char[]{},
            "", 216), decodeString(new char[]{},
            "", 157)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 224))
            ? new String[]{decodeString(new char[]{},
            "", 224), decodeString(new char[]{},
            "", 176), decodeString(new char[]{},
            "", 176), decodeString(new char[]{},
            "", 149)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 215))
            ? new String[]{decodeString(new char[]{},
            "", 215), decodeString(new char[]{},
            "", 150), decodeString(new char[]{},
            "", 133)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 153))
            ? new String[]{decodeString(new char[]{},
            "", 153), decodeString(new char[]{},
            "", 228), decodeString(new char[]{},
            "", 147)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 196))
            ? new String[]{decodeString(new char[]{},
            "", 196), decodeString(new char[]{},
            "", 127), decodeString(new char[]{},
            "", 136)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 163))
            ? new String[]{decodeString(new char[]{},
            "", 163), decodeString(new char[]{},
            "", 144), decodeString(new char[]{},
            "", 239)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 214))
            ? new String[]{decodeString(new char[]{},
            "", 127), decodeString(new char[]{},
            "", 234), decodeString(new char[]{},
            "", 124)}
            : (buttonName
            .equals(decodeString(new char[]{},
            "", 125))
            ? new String[]{decodeString(new char[]{},
            "", 125), decodeString(new char[]{},
            "", 214), decodeString(new char[]{},
            "", 160), decodeString(new char[]{},
            "", 155), decodeString(new char[]{},
            "", 228), decodeString(new char[]{},
            "", 180)}
            : (!buttonName
            .equals(decodeString(new char[]{},
            "", 193))
            ? null
            : new String[]{decodeString(new char[]{},
            "", 134), decodeString(new char[]{},
            "", 137), decodeString(new char[]{},
            "", 206), decodeString(new char[]{},
            "", 233), decodeString(new char[]{},
            "", 196), decodeString(new char[]{},
            "", 142), decodeString(new char[]{},
            "", 188), decodeString(new char[]{},
            "", 134)}))))))))))))));
   }

   /**
    * Returns the label text before the first colon (char 58), so "Name: Value" gives "Name". A
    * label without a colon is returned whole.
    */
   private String getButtonName(String displayText) {
      int i = displayText.indexOf(58);
      return i < 0 ? displayText : displayText.substring(0, i);
   }

   /**
    * Scans the controls in list order and returns the first whose rectangle holds the point, or
    * null if none does. Width and height come from ButtonList rather than the button itself.
    */
   private GuiButton getSelectedButton(int mouseX, int mouseY) {
      for (int i = 0; i < this.buttonList.size(); ++i) {
         GuiButton guibutton = this.buttonList.get(i);
         int j = ButtonList.getWidth(guibutton);
         int k = ButtonList.getHeight(guibutton);
         // Bounds are inclusive at the left and top edges and exclusive at the right and bottom. A
         // point exactly at xPosition + width is therefore outside.
         boolean flag = mouseX
               >= guibutton.xPosition
               && mouseY
               >= guibutton.yPosition
               && mouseX
               < guibutton.xPosition
                     + j
               && mouseY
               < guibutton.yPosition
                     + k;
         if (flag) {
            return guibutton;
         }
      }

      return null;
   }

   // shifts each char by the offset minus the matching key char
   private static String decodeString(char[] cs, String s,
         int i) {
      int i1 = 0;
      for (int i2 = 0; i2 < cs.length; i2++) {
         // The key index wraps by modulo, so a key shorter than the array repeats. The array
         // passed in is overwritten in place and then copied into the returned String.
         cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
         i1++;
      }
      return new String(cs);
   }
}
