/*
 * A screen for editing a flat-world generator's layer stack, opened from a world-creation screen
 * and handed the settings as a string. The string is parsed into a FlatGeneratorInfo that the
 * inner LayerList reads directly for its size and rows, showing the top layer first. Clicking a
 * row sets the list's selectedIndex, which enables Remove. Button handlers map that index back to
 * the bottom-up layer order, and Done serialises the settings into the parent's generatorOptions.
 * initGui must run before input or drawing, because it creates layerList and the buttons the
 * handlers use.
 */
package unnamed;

import java.io.IOException;

import org.lwjgl.opengl.GL11;

public class CreateFlatWorldScreen extends ChatOverlayScreen {
   /**
    * Screen shown again by both Done and Cancel; only Done writes the edited settings into it.
    */
   private final GuiCreateWorld parent;
   /**
    * Layers are kept bottom-up, so index 0 is the lowest layer; the constructor replaces this
    * default at once through setSettings.
    */
   private FlatGeneratorInfo settings = FlatGeneratorInfo.createDefault();
   private String title;
   private String subtitle;
   private String hint;
   private LayerList layerList;
   private GuiButton moveUpButton;
   private GuiButton moveDownButton;
   private GuiButton removeButton;

   public CreateFlatWorldScreen(GuiCreateWorld createWorldGuiIn, String settingsString) {
      this.parent = createWorldGuiIn;
      this.setSettings(settingsString);
   }

   /**
    * Serialises the current layers; the Done handler stores exactly this string in the parent.
    */
   public String getSettingsString() {
      return this.settings.toString();
   }

   public void setSettings(String settingsString) {
      this.settings = FlatGeneratorInfo.createFromString(settingsString);
   }

   @Override
   public void initGui() {
      // Clearing first means a repeated call rebuilds the button set instead of adding duplicates;
      // the new LayerList also starts with selectedIndex -1, so any earlier selection is dropped.
      this.buttonList.clear();
      this.title = I18n.format(unscramble(new char[]{}, "", 130));
      this.subtitle = I18n.format(unscramble(new char[]{}, "", 190));
      this.hint = I18n.format(unscramble(new char[]{}, "", 217));
      this.layerList = new CreateFlatWorldScreen.LayerList();
      // Move up and move down share the bottom row with Remove and are hidden just below;
      // actionPerformed has no branch for ids 2 and 3.
      this.buttonList.add(this.moveUpButton = new GuiButton(2, this.width / 2 - 154, this.height - 52, 100, 20, I18n.format(unscramble(new char[]{}, "", 193)) + unscramble(new char[]{}, "", 125)));
      this.buttonList.add(this.moveDownButton = new GuiButton(3, this.width / 2 - 50, this.height - 52, 100, 20, I18n.format(unscramble(new char[]{}, "", 144)) + unscramble(new char[]{}, "", 125)));
      this.buttonList.add(this.removeButton = new GuiButton(4, this.width / 2 - 155, this.height - 52, 150, 20, I18n.format(unscramble(new char[]{}, "", 171))));
      this.buttonList.add(new GuiButton(0, this.width / 2 - 155, this.height - 28, 150, 20, I18n.format(unscramble(new char[]{}, "", 141))));
      this.buttonList.add(new GuiButton(5, this.width / 2 + 5, this.height - 52, 150, 20, I18n.format(unscramble(new char[]{}, "", 219))));
      this.buttonList.add(new GuiButton(1, this.width / 2 + 5, this.height - 28, 150, 20, I18n.format(unscramble(new char[]{}, "", 210))));
      this.moveDownButton.visible = false;
      this.moveUpButton.visible = false;
      // Heights are recalculated and button states refreshed so the first frame matches whatever
      // settings were last set.
      this.settings.recalculateHeights();
      this.updateButtonStates();
   }

   @Override
   public void handleMouseInput() throws IOException {
      super.handleMouseInput();
      // The list gets the same mouse input after the screen, which is how scrolling and row clicks
      // reach it.
      this.layerList.handleMouseInput();
   }

   @Override
   protected void actionPerformed(GuiButton button) throws IOException {
      // List rows run top-down while layers are stored bottom-up, so with 3 layers, row 0 maps to
      // layer 2 and row 2 to layer 0; with no selection (-1) this gives 3, which is only used
      // after hasValidSelection passes.
      int layerIndex = this.settings.getLayers().size() - this.layerList.selectedIndex - 1;
      // Cancel returns without touching the parent's generatorOptions.
      if(button.id == 1) {
         this.mc.displayGuiScreen(this.parent);
      } else if(button.id == 0) {
         this.parent.generatorOptions = this.getSettingsString();
         this.mc.displayGuiScreen(this.parent);
      } else if(button.id == 5) {
         // The presets screen receives this screen, so it can come back to it.
         this.mc.displayGuiScreen(new FlatPresetsScreen(this));
      } else if(button.id == 4 && this.hasValidSelection()) {
         this.settings.getLayers().remove(layerIndex);
         // Clamping keeps the selection in range: with 3 layers and row 2 selected, removal leaves
         // 2 layers and selection min(2, 1) = 1; removing the last layer gives -1, meaning no
         // selection.
         this.layerList.selectedIndex = Math.min(this.layerList.selectedIndex, this.settings.getLayers().size() - 1);
      }

      // This runs after every button, including those that have already switched screens, so state
      // stays consistent if the screen is shown again.
      this.settings.recalculateHeights();
      this.updateButtonStates();
   }

   public void updateButtonStates() {
      // Remove is enabled only while a row is selected; the move buttons end up disabled whatever
      // the selection.
      boolean flag = this.hasValidSelection();
      this.removeButton.enabled = flag;
      this.moveDownButton.enabled = flag;
      this.moveDownButton.enabled = false;
      this.moveUpButton.enabled = false;
   }

   private boolean hasValidSelection() {
      // -1 means nothing selected; the upper bound also rejects an index left over after the layer
      // count shrank.
      return this.layerList.selectedIndex > -1 && this.layerList.selectedIndex < this.settings.getLayers().size();
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      // Drawing order matters: background, then the list, then the labels, and the buttons last so
      // they sit on top.
      this.drawDefaultBackground();
      this.layerList.drawScreen(mouseX, mouseY, partialTicks);
      this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
      int textX = this.width / 2 - 92 - 16;
      this.drawString(this.fontRenderer, this.subtitle, textX, 32, 16777215);
      // The hint is right-aligned to end at textX + 215, that is width/2 + 107, the same right
      // edge used for each row's height label.
      this.drawString(this.fontRenderer, this.hint, textX + 2 + 213 - this.fontRenderer.getStringWidth(this.hint), 32, 16777215);
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   // Decodes an obfuscated string: each char is shifted by the key minus the matching char of s.
   private static String unscramble(char[] cs, String s, int key) {
      int keyIndex = 0;
      for(int i = 0; i < cs.length; i++) {
         cs[i] = (char)(cs[i] + key - s.charAt(keyIndex % s.length()));
         keyIndex++;
      }
      return new String(cs);
   }

   class LayerList extends GuiSlot {
      public int selectedIndex = -1;

      public LayerList() {
         // Rows are 24 pixels tall, between y = 43 and 60 pixels above the bottom, which leaves
         // room for the two button rows starting at height - 52.
         super(CreateFlatWorldScreen.this.mc, CreateFlatWorldScreen.this.width, CreateFlatWorldScreen.this.height, 43, CreateFlatWorldScreen.this.height - 60, 24);
      }

      private void drawSlot(int x, int y, AdventureBlockData itemStack) {
         // The slot frame sits at a 1-pixel offset and the item at 2, so the 16-pixel item icon
         // sits inside the 18-pixel frame.
         this.drawSlotBackground(x + 1, y + 1);
         GlStateManager.pushMatrix();
         // Rows with no item draw only the empty frame; the push and pop still balance because
         // both are outside the check.
         if(itemStack != null && itemStack.getItem() != null) {
            LightingShader.applyViewTransform();
            CreateFlatWorldScreen.this.itemRenderer.renderItemIntoGUI(itemStack, x + 2, y + 2);
            LightingShader.disableLighting();
         }

         GlStateManager.popMatrix();
      }

      private void drawSlotBackground(int x, int y) {
         this.drawTexturedRect(x, y, 0, 0);
      }

      private void drawTexturedRect(int x, int y, int u, int v) {
         GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
         this.mc.getTextureManager().bindTexture(GlShapeDrawer.secondaryStyle);
         // 0.0078125 is 1/128, so u and v are texel offsets in a 128-by-128 texture, and an
         // 18-pixel quad covers 18/128 of it.
         float uScale = 0.0078125F;
         float vScale = 0.0078125F;
         int iconWidth = 18;
         int iconHeight = 18;
         WorldRenderBuffers tessellator = WorldRenderBuffers.getInstance();
         WorldRenderer2 buffer = tessellator.getBuffer();
         buffer.begin(GL11.GL_QUADS, DispatchTable.positionTex);
         // Vertices go bottom-left, bottom-right, top-right, top-left, each paired with the
         // matching corner of the 18-by-18 texel region at (u, v).
         buffer.pos((double)(x + 0), (double)(y + 18), (double)CreateFlatWorldScreen.this.zLevel).tex((u + 0) * 0.0078125F, (v + 18) * 0.0078125F).endVertex();
         buffer.pos((double)(x + 18), (double)(y + 18), (double)CreateFlatWorldScreen.this.zLevel).tex((u + 18) * 0.0078125F, (v + 18) * 0.0078125F).endVertex();
         buffer.pos((double)(x + 18), (double)(y + 0), (double)CreateFlatWorldScreen.this.zLevel).tex((u + 18) * 0.0078125F, (v + 0) * 0.0078125F).endVertex();
         buffer.pos((double)(x + 0), (double)(y + 0), (double)CreateFlatWorldScreen.this.zLevel).tex((u + 0) * 0.0078125F, (v + 0) * 0.0078125F).endVertex();
         tessellator.draw();
      }

      @Override
      protected int getSize() {
         // The row count is read live from the settings, so removals show on the next frame
         // without rebuilding the list.
         return CreateFlatWorldScreen.this.settings.getLayers().size();
      }

      @Override
      protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
         this.selectedIndex = slotIndex;
         // Refreshing the buttons here is what enables Remove as soon as a row is clicked.
         CreateFlatWorldScreen.this.updateButtonStates();
      }

      @Override
      protected boolean isSelected(int slotIndex) {
         return slotIndex == this.selectedIndex;
      }

      /**
       * Left empty, so no separate background is drawn behind the rows.
       */
      @Override
      protected void drawBackground() {
      }

      @Override
      protected void drawSlot(int entryID, int x, int y, int height, int mouseXIn, int mouseYIn) {
         // Entries are listed top-down, layers are stored bottom-up
         FlatLayerInfo layerInfo = CreateFlatWorldScreen.this.settings.getLayers().get(CreateFlatWorldScreen.this.settings.getLayers().size() - entryID - 1);
         SortedCollections blockState = layerInfo.getLayerMaterial();
         Block block = blockState.getBlock();
         Item item = Item.getItemFromBlock(block);
         // Air and blocks without an item get no stack; their name falls back to a fixed label
         // instead of an item display name.
         AdventureBlockData itemStack = block != Constants.AIR && item != null?new AdventureBlockData(item, 1, block.damageDropped(blockState)):null;
         String name = itemStack == null?unscrambleLabel(new char[]{}, "", 192):item.getItemStackDisplayName(itemStack);
         // Water and lava have no block item, so a bucket stands in for the icon and the block's
         // localized name replaces the fallback label.
         if(item == null) {
            if(block != Constants.flowingWater && block != Constants.WATER) {
               if(block == Constants.flowingLava || block == Constants.lava) {
                  item = Items.lavaBucket;
               }
            } else {
               item = Items.waterBucket;
            }

            if(item != null) {
               itemStack = new AdventureBlockData(item, 1, block.damageDropped(blockState));
               name = block.getLocalizedName();
            }
         }

         this.drawSlot(x, y, itemStack);
         CreateFlatWorldScreen.this.fontRenderer.drawString(name, x + 18 + 5, y + 3, 16777215);
         String heightLabel;
         // Row 0 is the top layer and the last row is the bottom layer; each of these and the
         // middle rows use a different format key, filled with the layer's thickness.
         if(entryID == 0) {
            heightLabel = I18n.format(unscrambleLabel(new char[]{}, "", 153), layerInfo.getLayerCount());
         } else if(entryID == CreateFlatWorldScreen.this.settings.getLayers().size() - 1) {
            heightLabel = I18n.format(unscrambleLabel(new char[]{}, "", 203), layerInfo.getLayerCount());
         } else {
            heightLabel = I18n.format(unscrambleLabel(new char[]{}, "", 232), layerInfo.getLayerCount());
         }

         CreateFlatWorldScreen.this.fontRenderer.drawString(heightLabel, x + 2 + 213 - CreateFlatWorldScreen.this.fontRenderer.getStringWidth(heightLabel), y + 3, 16777215);
      }

      @Override
      protected int getScrollbarPosition() {
         // The scrollbar sits 70 pixels in from the right edge instead of at the list's default
         // position.
         return this.width - 70;
      }

      // Decodes an obfuscated string: each char is shifted by the key minus the matching char of s.
      private String unscrambleLabel(char[] cs, String s, int key) {
         int keyIndex = 0;
         for(int i = 0; i < cs.length; i++) {
            cs[i] = (char)(cs[i] + key - s.charAt(keyIndex % s.length()));
            keyIndex++;
         }
         return new String(cs);
      }
   }
}
