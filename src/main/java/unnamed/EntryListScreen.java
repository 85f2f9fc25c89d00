/*
 * Shows a scrolling two-column table of label and value rows taken from stats reporter snapshots,
 * with a title, wrapped description text, an option toggle button and a button that saves and
 * returns to the parent screen. initGui fills the parallel labels and values lists and then builds
 * a new EntryList, which reads both lists by row index. drawScreen draws that list first, then the
 * title, the text lines and the buttons. initGui must run before mouse input or drawing, because
 * entryList is only created there.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EntryListScreen extends ChatOverlayScreen {
	/** A reference to the screen object that created this. Used for navigating between screens. */
	private final ChatOverlayScreen parentScreen;
	private final GameSettings2 settings;
	/**
	 * Parallel to values: row i pairs labels[i] with values[i]. initGui clears and refills both
	 * together, so their sizes match.
	 */
	private final List<String> labels = Lists.<String>newArrayList();
	private final List<String> values = Lists.<String>newArrayList();
	/** The title of the screen. */
	private String title;
	/**
	 * Description split into lines that fit the screen width minus 30 pixels.
	 */
	private String[] wrappedText;
	private EntryList entryList;
	/** Reference to the option toggle button (id 1) */
	private GuiButton actionButton;

	public EntryListScreen(ChatOverlayScreen parentScreen, GameSettings2 settings) {
		this.parentScreen = parentScreen;
		this.settings = settings;
	}

	/**
	 * Reloads the GUI.
	 */
	@Override
	public void initGui() {
		char[] chars = new char[0];
		String key = "";
		int offset = 173 + 37;
		// decode builds the translation key, and I18n.format translates it with no arguments.
		this.title = I18n.format(EntryListScreen.decode(chars, key, offset), new Object[0]);
		chars = new char[0];
		key = "";
		offset = 77 + 64;
		String s = I18n.format(EntryListScreen.decode(chars, key, offset), new Object[0]);

		List<String> list = Lists.<String>newArrayList();

		// The wrap width is width - 30, so a 400-pixel screen wraps at 370 pixels.
		for (Object s1 : this.fontRenderer.listFormattedStringToWidth(s, this.width - 50 + 20)) {
			list.add((String) s1);
		}

		this.wrappedText = list.toArray(new String[list.size()]);
		this.labels.clear();
		this.values.clear();
		// The two buttons sit either side of centre, 30 pixels above the bottom. On a 400-wide
		// screen the toggle spans x 48..198 and button 2 spans x 202..352.
		this.buttonList.add(this.actionButton = new GuiButton(1, this.width / 2 - 152, this.height - 30, 150, 20, this.settings.getOptionDisplayString(GameSettings2.Option.VALUE)));
		chars = new char[0];
		key = "";
		offset = 48 + 83;
		this.buttonList.add(new GuiButton(2, this.width / 2 + 2, this.height - 30, 150, 20, I18n.format(EntryListScreen.decode(chars, key, offset), new Object[0])));
		// True only when an integrated server exists and has its own stats reporter. This prefixes
		// the client labels and adds the server rows.
		boolean flag = this.mc.getIntegratedServer() != null && this.mc.getIntegratedServer().getStatsReporter() != null;

		// Copying into a TreeMap sorts the rows by key. Client rows come before server rows.
		for (Map.Entry<String, String> entry : (new TreeMap<>(this.mc.getStatsReporter().getSnapshot())).entrySet()) {
			this.labels.add("" + (flag ? EntryListScreen.decode(new char[0], "", 194) : "") + entry.getKey());
			// Values are trimmed to width - 220 pixels, which is 180 on a 400-wide screen.
			this.values.add(this.fontRenderer.trimStringToWidth(entry.getValue(), this.width - 200 - 20));
		}

		if (flag) {
			for (Map.Entry<String, String> entry1 : (new TreeMap<>(this.mc.getIntegratedServer().getStatsReporter().getSnapshot())).entrySet()) {
				this.labels.add(EntryListScreen.decode(new char[0], "", 187) + entry1.getKey());
				this.values.add(this.fontRenderer.trimStringToWidth(entry1.getValue(), this.width - 200 - 20));
			}
		}

		this.entryList = new EntryList();
	}

	@Override
	public void handleMouseInput() throws IOException {
		super.handleMouseInput();
		this.entryList.handleMouseInput();
	}

	@Override
	protected void actionPerformed(GuiButton button) throws IOException {
		// Clicks on disabled buttons are ignored.
		if (button.enabled) {
			if (button.id == 2) {
				this.settings.saveOptions();
				this.settings.saveOptions();
				this.mc.displayGuiScreen(this.parentScreen);
			}

			if (button.id == 1) {
				this.settings.setOptionValue(GameSettings2.Option.VALUE, 1);
				// Refreshes the label so it shows the value just set.
				this.actionButton.buttonText = this.settings.getOptionDisplayString(GameSettings2.Option.VALUE);
			}
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.drawDefaultBackground();
		// The list is drawn first so the title, text and buttons appear on top of it.
		this.entryList.drawScreen(mouseX, mouseY, partialTicks);
		this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
		// Text lines start at y 22, each one FONT_HEIGHT below the last.
		int i = 11 + 11;

		for (String s : this.wrappedText) {
			this.drawCenteredString(this.fontRenderer, s, this.width / 2, i, 8421504);
			i += this.fontRenderer.FONT_HEIGHT;
		}

		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	/**
	 * Adds offset minus the current key character to each character, cycling through the key. The
	 * passed array is changed in place.
	 */
	private static String decode(char[] chars, String key, int offset) {
		int keyPos = 0;
		for (int i = 0; i < chars.length; ++i) {
			chars[i] += offset - key.charAt(keyPos++ % key.length());
		}
		return new String(chars);
	}

	class EntryList extends GuiSlot {
		public EntryList() {
			// The list runs from y 80 to height - 40, so 80..200 on a 240-high screen. Each row is
			// one pixel taller than the font.
			super(EntryListScreen.this.mc, EntryListScreen.this.width, EntryListScreen.this.height, 32 + 48, EntryListScreen.this.height - 32 - 8, EntryListScreen.this.fontRenderer.FONT_HEIGHT + 1);
		}

		@Override
		protected int getSize() {
			return EntryListScreen.this.labels.size();
		}

		@Override
		protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
		}

		@Override
		protected boolean isSelected(int slotIndex) {
			// No row is ever highlighted.
			return false;
		}

		@Override
		protected void drawBackground() {
		}

		@Override
		protected void drawSlot(int entryID, int x, int y, int slotHeight, int mouseX, int mouseY) {
			// Labels are drawn at x 10 and values at x 230 on the same row.
			EntryListScreen.this.fontRenderer.drawString(EntryListScreen.this.labels.get(entryID), 1 + 9, y, 16777215);
			EntryListScreen.this.fontRenderer.drawString(EntryListScreen.this.values.get(entryID), 7 + 223, y, 16777215);
		}

		@Override
		protected int getListWidth() {
			return width - 10;
		}
	}
}
