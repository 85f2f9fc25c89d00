/*
 * Lays out a category's tabs as a nine-slot menu with paging and tracks which slot is selected.
 * getTab maps a slot and the current page to a tab, and getItems builds the whole row from it.
 * Selection takes two clicks: selectItem first marks a slot, and a second click on the same
 * visible tab runs its onClick, which may change the page or exit through the listener.
 * selectCategory stores a snapshot of the current state before switching to a new provider and
 * resetting page and selection.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.List;

public class SpectatorMenu {
    private static final Tab closeTab = new SpectatorMenu.CloseTab();
    private static final Tab previousPageTab = new SpectatorMenu.NextPageTab(-1, true);
    private static final Tab nextPageTab = new SpectatorMenu.NextPageTab(1, true);
    private static final Tab nextPageDisabledTab = new SpectatorMenu.NextPageTab(1, false);
    /**
     * Placeholder for slots with no tab; selectItem compares against this exact instance and
     * ignores it, and it is never visible.
     */
    public static final Tab emptyItem = new Tab() {

        @Override
        public void onClick(final SpectatorMenu menu) {
        }

        @Override
        public ChatComponent getMenuItemName() {
            return new ChatComponentText2("");
        }

        @Override
        public void renderIcon(final float brightness, final int alpha) {
        }

        @Override
        public boolean isVisible() {
            return false;
        }
    };
    /**
     * Called by exit, so the close tab reports back through it.
     */
    private final TabClickListener clickListener;
    /**
     * Grows by one snapshot each time selectCategory runs.
     */
    private final List<PatternSlice> previousStates;
    private TabProvider category;
    private int page;
    /**
     * -1 means no slot is selected.
     */
    private int selectedSlot;

    public SpectatorMenu(final TabClickListener listener) {
        this.previousStates = Lists.<PatternSlice>newArrayList();
        this.category = new DefaultTabProvider();
        this.selectedSlot = -1;
        this.clickListener = listener;
    }

    // Slot 0 is the previous-page button on later pages, slot 7 the next-page button, slot 8 the close button.
    public Tab getTab(final int slot) {
        // Each page advances the content by six entries; for example page 1, slot 3 reads tab 9.
        final int index = slot + this.page * 6;
        // The next-page button is enabled only while index 7+page*6 is still inside the tab list,
        // e.g. with 8 tabs on page 0 index 7 < 8 enables it, with 7 tabs it is disabled. Null
        // entries in the list fall back to emptyItem.
        return (this.page > 0 && slot == 0) ? SpectatorMenu.previousPageTab : ((slot == 7) ? ((index < this.category.getTabs().size()) ? SpectatorMenu.nextPageTab : SpectatorMenu.nextPageDisabledTab) : ((slot == 8) ? SpectatorMenu.closeTab : ((index >= 0 && index < this.category.getTabs().size()) ? (Tab) Objects.firstNonNull((Tab) this.category.getTabs().get(index), SpectatorMenu.emptyItem) : SpectatorMenu.emptyItem)));
    }

    public List<Tab> getItems() {
        final List<Tab> items = (List<Tab>) Lists.<Tab>newArrayList();
        for (int slot = 0; slot <= 8; ++slot) {
            items.add(this.getTab(slot));
        }
        return items;
    }

    /**
     * On page 0 the unselected value -1 gives index -1 and so returns emptyItem.
     */
    public Tab getSelectedItem() {
        return this.getTab(this.selectedSlot);
    }

    public TabProvider getCurrentPage() {
        return this.category;
    }

    public void selectItem(final int slot) {
        final Tab tab = this.getTab(slot);
        if (tab != SpectatorMenu.emptyItem) {
            // Disabled tabs such as the greyed next-page button can be selected but never run,
            // because they report not visible.
            if (this.selectedSlot == slot && tab.isVisible()) {
                tab.onClick(this);
            } else {
                this.selectedSlot = slot;
            }
        }
    }

    public void exit() {
        this.clickListener.onClick(this);
    }

    public int getSelectedSlot() {
        return this.selectedSlot;
    }

    public void selectCategory(final TabProvider provider) {
        // The snapshot must be taken before the provider changes so it records the old category
        // and its items.
        this.previousStates.add(this.createState());
        this.category = provider;
        this.selectedSlot = -1;
        // Page and selection are reset so indexes from the old category are not reused against the
        // new list.
        this.page = 0;
    }

    public PatternSlice createState() {
        return new PatternSlice(this.category, this.getItems(), this.selectedSlot);
    }

    static class CloseTab implements Tab {
        private CloseTab() {
        }

        @Override
        public void onClick(final SpectatorMenu menu) {
            menu.exit();
        }

        @Override
        public ChatComponent getMenuItemName() {
            return new ChatComponentText2(decode(new char[]{}, "", 188));
        }

        @Override
        public void renderIcon(final float brightness, final int alpha) {
            GameClient.getInstance().getTextureManager().bindTexture(SpectatorOverlay.iconsTexture);
            // Draws the 16x16 icon at u=128 from the 256x256 icons texture.
            GlShapeDrawer.drawTexturedRect(0, 0, 128.0f, 0.0f, 16, 16, 256.0f, 256.0f);
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        // Shifts each character by the offset minus the matching key character.
        private static String decode(char[] chars, String key, int offset) {
            int keyIndex = 0;
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
                keyIndex++;
            }
            return new String(chars);
        }
    }

    static class NextPageTab implements Tab {
        private final int offset;
        /**
         * Controls isVisible, which selectItem uses to decide whether a second click runs onClick.
         */
        private final boolean enabled;

        public NextPageTab(final int offset, final boolean enabled) {
            this.offset = offset;
            this.enabled = enabled;
        }

        @Override
        public void onClick(final SpectatorMenu menu) {
            // No bounds check here; selectItem only reaches this for visible instances.
            menu.page += this.offset;
        }

        @Override
        public ChatComponent getMenuItemName() {
            return (this.offset < 0) ? new ChatComponentText2(decode(new char[]{}, "", 187)) : new ChatComponentText2(decode(new char[]{}, "", 224));
        }

        @Override
        public void renderIcon(final float brightness, final int alpha) {
            GameClient.getInstance().getTextureManager().bindTexture(SpectatorOverlay.iconsTexture);
            // Previous-page uses the icon at u=144, next-page the one at u=160.
            if (this.offset < 0) {
                GlShapeDrawer.drawTexturedRect(0, 0, 144.0f, 0.0f, 16, 16, 256.0f, 256.0f);
            } else {
                GlShapeDrawer.drawTexturedRect(0, 0, 160.0f, 0.0f, 16, 16, 256.0f, 256.0f);
            }
        }

        @Override
        public boolean isVisible() {
            return this.enabled;
        }

        // Shifts each character by the offset minus the matching key character.
        private static String decode(char[] chars, String key, int offset) {
            int keyIndex = 0;
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
                keyIndex++;
            }
            return new String(chars);
        }
    }
}
