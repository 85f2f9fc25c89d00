/*
 * Lists the stream's ingest servers in a scrolling slot list and stores the one the user clicks as
 * gameSettings.lastServer, saving options right away. initGui builds the list and buttons, and
 * asks the stream to refresh its servers when it is not ready. While the stream is ready, each
 * tick pings through its stream info, and drawSlot reads that tester's state to show progress or
 * status per row. Every list callback re-reads getIngestServers(), and lastServer is the shared
 * state that decides which row counts as selected.
 */
package unnamed;

import java.io.IOException;

import tv.twitch.broadcast.IngestServer;

public class ServerSelectionScreen extends ChatOverlayScreen {
   /**
    * Screen shown again when button 1 is pressed.
    */
   private final ChatOverlayScreen parentScreen;
   private String title;
   /**
    * Created in initGui; handleMouseInput and drawScreen dereference it, so initGui must run
    * first.
    */
   private ServerSelectionScreen.ServerList serverList;

   public ServerSelectionScreen(ChatOverlayScreen parent) {
      this.parentScreen = parent;
   }

   /**
    * Adds the buttons (and other controls) to the screen in question.
    */
   @Override
   public void initGui() {
	   this.title = I18n.format(decodeString(new char[] { }, "", 120));
      this.serverList = new ServerSelectionScreen.ServerList(this.mc);
      if(!this.mc.getStream().isReady()) this.mc.getStream().onServerListUpdated();
      // Both buttons sit 30 pixels above the bottom edge. With a width of 400, the left one starts
      // at x 45 and the right one at x 205.
      this.buttonList.add(new GuiButton(1, this.width / 2 - 155, this.height - 24 - 6, 150, 20, I18n.format(decodeString(new char[] { }, "", 136))));
      this.buttonList.add(new GuiButton(2, this.width / 2 + 5, this.height - 24 - 6, 150, 20, I18n.format(decodeString(new char[] { }, "", 218))));
   }

   /**
    * Handles mouse input.
    */
   @Override
   public void handleMouseInput() throws IOException {
      super.handleMouseInput();
      this.serverList.handleMouseInput();
   }

   /**
    * Called every tick for the GUI to respond to events.
    */
   @Override
   public void updateScreen() {
	   // Runs only while the stream is ready, so pinging starts once the server list exists.
	   if(this.mc.getStream().isReady()) this.mc.getStream().getStreamInfo().ping();
   }

   @Override
   protected void actionPerformed(GuiButton button) throws IOException {
      // Disabled buttons are ignored. Any id other than 1 clears lastServer and saves, so
      // isSelected then matches no row.
      if(button.enabled) {
         if(button.id == 1) this.mc.displayGuiScreen(this.parentScreen);
         else {
        	 this.mc.gameSettings.lastServer = "";
        	 this.mc.gameSettings.saveOptions();
         }
      }
   }

   /**
    * Draws the screen and all the components in it.
    */
   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      // The list draws after the background and before the title, and super draws the buttons
      // last, on top.
      this.drawDefaultBackground();
      this.serverList.drawScreen(mouseX, mouseY, partialTicks);
      this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
      super.drawScreen(mouseX, mouseY, partialTicks);
   }
   
	/**
	 * Shifts each char up by shift and down by the key char at index mod key length. It writes
	 * into the caller's array and returns a new String from it.
	 */
	private static String decodeString(char[] chars, String key, int shift) {
		int keyIndex = 0;
		for(int index = 0; index < chars.length; index++) {
			chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}

   class ServerList extends GuiSlot {
      public ServerList(GameClient mcIn) {
         // Rows are 3.5 font heights tall, truncated: a FONT_HEIGHT of 9 gives 31. The list spans
         // y 32 to height minus 35.
         super(mcIn, ServerSelectionScreen.this.width, ServerSelectionScreen.this.height, 32, ServerSelectionScreen.this.height - 35, (int)(mcIn.fontRenderer.FONT_HEIGHT * 3.5));
         this.setShowSelectionBox(false);
      }

      @Override
      protected int getSize() {
         return this.mc.getStream().getIngestServers().length;
      }

      @Override
      protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
         // A single click or a double click stores the row's URL and saves immediately.
         this.mc.gameSettings.lastServer = this.mc.getStream().getIngestServers()[slotIndex].serverUrl;
         this.mc.gameSettings.saveOptions();
      }

      @Override
      protected boolean isSelected(int slotIndex) {
         // A row is selected when its URL equals the saved lastServer.
         return this.mc.getStream().getIngestServers()[slotIndex].serverUrl.equals(this.mc.gameSettings.lastServer);
      }

      @Override
      protected void drawBackground() {
      }

      @Override
      protected void drawSlot(int entryID, int x, int y, int slotHeight, int mouseXIn, int mouseYIn) {
         IngestServer ingestserver = this.mc.getStream().getIngestServers()[entryID];
         // replaceAll treats its first argument as a regex and strips matches from the URL.
         String s = ingestserver.serverUrl.replaceAll(decodeString(new char[] { }, "", 205), "");
         String s1 = (int)ingestserver.bitrateKbps + decodeString(new char[] { }, "", 194);
         String s2 = null;
         // The server under test shows its progress as a percent, so 0.42 becomes 42. Rows whose
         // index is below the pinged count keep the bitrate text unless it is zero. Later rows get
         // a gray label.
         ServerPinger2 ingestservertester = this.mc.getStream().getStreamInfo();
         if(ingestservertester != null) {
            if(ingestserver == ingestservertester.getServer()) {
               s = TextFormatting.GRAY + s;
               s1 = (int)(ingestservertester.getProgress() * 100.0f) + decodeString(new char[] { }, "", 209);
            } else if(entryID < ingestservertester.getPingedCount()) {
               if(ingestserver.bitrateKbps == 0.0f) s1 = TextFormatting.GRAY + decodeString(new char[] { }, "", 171);
            } else {
               s1 = TextFormatting.GRAY + decodeString(new char[] { }, "", 146) + TextFormatting.RESET + decodeString(new char[] { }, "", 194);
            }
         } else if(ingestserver.bitrateKbps == 0.0f) s1 = TextFormatting.GRAY + decodeString(new char[] { }, "", 171);

         // Shifts rows left by the same 15 pixels that getListWidth adds.
         x = x - 15;
         // The selected label takes precedence over the default-server label.
         if(this.isSelected(entryID)) s2 = TextFormatting.GRAY + decodeString(new char[] { }, "", 239);
         else if(ingestserver.defaultServer) s2 = TextFormatting.GRAY + decodeString(new char[] { }, "", 213);
         ServerSelectionScreen.this.drawString(ServerSelectionScreen.this.fontRenderer, ingestserver.serverName, x + 2, y + 5, 16777215);
         ServerSelectionScreen.this.drawString(ServerSelectionScreen.this.fontRenderer, s, x + 2, y + ServerSelectionScreen.this.fontRenderer.FONT_HEIGHT + 5 + 3, 3158064);
         // Right-aligns the text at getListWidth minus 5 minus its width.
         ServerSelectionScreen.this.drawString(ServerSelectionScreen.this.fontRenderer, s1, this.getListWidth() - 5 - ServerSelectionScreen.this.fontRenderer.getStringWidth(s1), y + 5, 8421504);
         if(s2 != null) ServerSelectionScreen.this.drawString(ServerSelectionScreen.this.fontRenderer, s2, this.getListWidth() - 5 - ServerSelectionScreen.this.fontRenderer.getStringWidth(s2), y + 5 + 3 + ServerSelectionScreen.this.fontRenderer.FONT_HEIGHT, 8421504);
      }

      @Override
      protected int getListWidth() {
         return super.getListWidth() + 15;
      }
      
		/**
		 * Works the same way as the outer decodeString.
		 */
		private String decodeString(char[] chars, String key, int shift) {
			int keyIndex = 0;
			for(int index = 0; index < chars.length; index++) {
				chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
				keyIndex++;
			}
			return new String(chars);
		}
   }
}
