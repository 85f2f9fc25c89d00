/*
 * Builds a scrolling list of key bindings, grouped under category headings, for the controls
 * screen. The constructor sorts a copy of the client's bindings and fills a fixed array with a
 * heading entry whenever the category changes, followed by one row per binding. Each binding row
 * shows its description, a button with the current key, and a reset button. Clicking the key
 * button stores the binding in the screen's shared pendingBinding field, and clicking reset
 * restores the default key and rebuilds the key map.
 */
package unnamed;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class KeyBindingList extends SlotList
{
    private final ControlsScreen controls;
    private final GameClient client;
    private final SlotList.Entry[] entries;
    /**
     * Widest translated description in pixels, found while building the entries and used by every
     * KeyEntry to line up its label.
     */
    private int maxLabelWidth = 0;

    public KeyBindingList(ControlsScreen controls, GameClient gameClient)
    {
        super(gameClient, controls.width, controls.height, 63, controls.height - 32, 20);
        this.controls = controls;
        this.client = gameClient;

        // Sorting a clone keeps the order of gameSettings.keyBindings itself unchanged.
        KeyBinding[] keyBindings = ArrayUtils.clone(gameClient.gameSettings.keyBindings);
        // Sized for one row per binding plus one heading per category known to KeyBinding.
        this.entries = new KeyBindingList.Entry[keyBindings.length + KeyBinding.getCategories().size()];
        Arrays.sort(keyBindings);
        int i = 0;
        String s = null;

        for (KeyBinding keybinding : keyBindings)
        {
            String s1 = keybinding.getCategory();

            // A heading is added each time the category differs from the previous binding's, so
            // bindings of one category must be adjacent after sorting to share one heading. For
            // example, categories A, A, B give heading A, a1, a2, heading B, b1.
            if (!s1.equals(s))
            {
                s = s1;
                this.entries[i++] = new KeyBindingList.CategoryEntry(s1);
            }

            int j = GameClient.fontRenderer.getStringWidth(I18n.format(keybinding.getDescription()));

            if (j > this.maxLabelWidth)
            {
                this.maxLabelWidth = j;
            }

            this.entries[i++] = new KeyBindingList.KeyEntry(keybinding);
        }
    }

    @Override
    protected int getSize()
    {
        return this.entries.length;
    }

    @Override
    public SlotList.Entry getEntry(int index)
    {
        return this.entries[index];
    }

    @Override
    protected int getScrollbarPosition()
    {
        // Moves the base scrollbar position 15 further along.
        return super.getScrollbarPosition() + 15;
    }

    @Override
    public int getHeaderPadding()
    {
        // Adds 32 to the base header padding.
        return super.getHeaderPadding() + 32;
    }

    /**
     * Non-interactive row that only draws a category title.
     */
    public class CategoryEntry implements SlotList.Entry
    {
        private final String      text;
        private final int         width;

        public CategoryEntry(String name)
        {
            this.text = I18n.format(name);
            this.width = GameClient.fontRenderer.getStringWidth(this.text);
        }

        @Override
        public void drawEntry(int slotIndex,
                int x,
                int y,
                int listWidth,
                int slotHeight,
                int mouseX,
                int mouseY,
                boolean isSelected)
        {

            FontRenderer fontRenderer = GameClient.fontRenderer;
            String text = this.text;
            ChatOverlayScreen currentScreen = GameClient.currentScreen;
            // Centres the title on the current screen and sits it one pixel above the slot's
            // bottom. With screen width 320 and title width 60, x is 160 - 30 = 130.
            fontRenderer.drawString(text, currentScreen.width / 2 - this.width / 2, y + slotHeight - GameClient.fontRenderer.FONT_HEIGHT - 1, 16777215);
        }

        @Override
        public boolean mousePressed(int slotIndex, int mouseX, int mouseY, int button, int relX, int relY)
        {
            return false;
        }

        @Override
        public void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY)
        {
        }

        @Override
        public void setSelected(int entryId, int x, int y)
        {
        }
    }

    /**
     * Row for one binding, owning its own key and reset buttons, which are moved to the row's
     * position on every draw.
     */
    public class KeyEntry implements SlotList.Entry
    {
        private final KeyBinding  binding;
        private final String      description;
        private final GuiButton   keyButton;
        private final GuiButton   resetButton;

        private KeyEntry(KeyBinding keyBinding)
        {
            this.binding = keyBinding;
            this.description = I18n.format(keyBinding.getDescription());
            this.keyButton = new GuiButton(0, 0, 0, 75, 20, I18n.format(keyBinding.getDescription()));
            this.resetButton = new GuiButton(0, 0, 0, 50, 20, I18n.format(decodeText(new char[] {}, "", 216)));
        }

        @Override
        public void drawEntry(int slotIndex,
                int x,
                int y,
                int listWidth,
                int slotHeight,
                int mouseX,
                int mouseY,
                boolean isSelected)
        {

            // True while this binding is the one the controls screen is waiting to assign.
            boolean flag = KeyBindingList.this.controls.pendingBinding == this.binding;
            GameClient.fontRenderer.drawString(this.description,
                    x + 90 - maxLabelWidth,
                    y + slotHeight / 2 - GameClient.fontRenderer.FONT_HEIGHT / 2,
                    16777215);
            this.resetButton.xPosition = x + 190;
            this.resetButton.yPosition = y;
            // Reset is clickable only when the current key differs from the default.
            this.resetButton.enabled = this.binding.getKeyCode() != this.binding.getDefaultKeyCode();
            this.resetButton.drawButton(KeyBindingList.this.client, mouseX, mouseY);
            this.keyButton.xPosition = x + 105;
            this.keyButton.yPosition = y;
            this.keyButton.buttonText = GameSettings2.getKeyDisplayString(this.binding.getKeyCode());
            boolean flag1 = false;

            // An unbound key code of 0 is never checked, so unbound bindings are never marked as
            // clashing.
            if (this.binding.getKeyCode() != 0)
            {
                for (KeyBinding keybinding : KeyBindingList.this.client.gameSettings.keyBindings)
                {
                    if (keybinding != this.binding && keybinding.getKeyCode() == this.binding.getKeyCode())
                    {
                        flag1 = true;
                        break;
                    }
                }
            }

            // The pending state takes precedence over a clash, so a pending binding is never shown
            // in red.
            if (flag)
            {
                this.keyButton.buttonText = TextFormatting.GRAY + decodeText(new char[] { 0x26f, 0x324 }, "", 125) + TextFormatting.WHITE
                        + this.keyButton.buttonText + TextFormatting.GRAY
                        + decodeText(new char[] { 0x255, 0x344 }, "", 121);
            }
            else if (flag1)
            {
                this.keyButton.buttonText = TextFormatting.RED + this.keyButton.buttonText;
            }

            this.keyButton.drawButton(KeyBindingList.this.client, mouseX, mouseY);
        }

        @Override
        public boolean mousePressed(int slotIndex, int mouseX, int mouseY, int button, int relX, int relY)
        {
            // The key button is tested first. A hit only records the pending binding and does not
            // change the key itself.
            if (this.keyButton.mousePressed(KeyBindingList.this.client, mouseX, mouseY))
            {
                KeyBindingList.this.controls.pendingBinding = this.binding;
                return true;
            }
            else if (this.resetButton.mousePressed(KeyBindingList.this.client, mouseX, mouseY))
            {
                KeyBindingList.this.client.gameSettings.setKeyBinding(this.binding, this.binding.getDefaultKeyCode());
                // Called after the new key code is set so the rebuild sees it.
                KeyBinding.rebuildKeyMap();
                return true;
            }
            else
            {
                return false;
            }
        }

        @Override
        public void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY)
        {
            // Release is passed to both buttons, whichever one was pressed.
            this.keyButton.mouseReleased(x, y);
            this.resetButton.mouseReleased(x, y);
        }

        @Override
        public void setSelected(int entryId, int x, int y)
        {
        }

        /**
         * Shifts each char by i minus the char of s at the same index modulo s's length. The
         * passed array is overwritten and then wrapped in a new String.
         */
        private String decodeText(char[] cs, String s, int i)
        {
            int j = 0;
            for (int k = 0; k < cs.length; k++)
            {
                cs[k] = (char) (cs[k] + i - s.charAt(j % s.length()));
                j++;
            }
            return new String(cs);
        }
    }
}
