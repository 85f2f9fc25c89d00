/*
 * Lets the user choose active resource packs with two side-by-side lists, one of available but
 * unselected packs and one of selected packs. initGui fills both entry lists from the repository,
 * but once markChanged has been called it reuses them, so pending moves survive a later
 * re-initialisation. The list widgets work on the same entry lists that isSelected, getEntryList
 * and the getters expose. Button 1 writes the selection back to the repository and game settings
 * only when changed, then returns to the parent screen; button 2 tries several ways to open the
 * packs directory.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.Sys;

public class ResourcePackScreen extends ChatOverlayScreen {
    private static final Logger logger = LogManager.getLogger();
    private final ChatOverlayScreen parentScreen;
    private List<ListEntry> availableEntries;
    private List<ListEntry> selectedEntries;
    private WorldListEntryList availableList;
    private DescribedSelectionList selectedList;
    /**
     * Set only by markChanged; once true, initGui stops rebuilding the entry lists and button 1
     * applies the selection.
     */
    private boolean changed = false;

    public ResourcePackScreen(ChatOverlayScreen parentScreenIn) {
        this.parentScreen = parentScreenIn;
    }

    @Override
    public void initGui() {
        this.buttonList.add(new OptionButton(2, this.width / 2 - 154, this.height - 48, I18n.format(decrypt(new char[]{}, "", 229))));
        this.buttonList.add(new OptionButton(1, this.width / 2 + 4, this.height - 48, I18n.format(decrypt(new char[]{}, "", 138))));
        if(!this.changed) {
            this.availableEntries = Lists.newArrayList();
            this.selectedEntries = Lists.newArrayList();
            ResourcePackRepository resourcepackrepository = this.mc.getResourcePackRepository();
            // Refreshing before reading makes packs added to the directory since the last visit
            // show up.
            resourcepackrepository.refreshResourcePacks();
            List<ResourcePackRepository.Entry> list = Lists.newArrayList(resourcepackrepository.getResourcePacks());
            // removeAll matches by equals, leaving only the packs that are not currently selected.
            list.removeAll(resourcepackrepository.getSelectedResourcePacks());

            ResourcePackRepository.Entry repositoryentry1;
            ResourcePackEntry resourcepackscreen$resourcepackentry;
            // The update clause adds the entry after the body has built it, so each remaining pack
            // becomes one available entry in repository order.
            for(Iterator<ResourcePackRepository.Entry> availableIterator = list.iterator(); availableIterator.hasNext(); this.availableEntries.add(resourcepackscreen$resourcepackentry)) {
                repositoryentry1 = availableIterator.next();
                resourcepackscreen$resourcepackentry = new ResourcePackEntry(this, repositoryentry1);
            }

            // The selection is walked in reverse, so repository selection [A, B] shows as B then
            // A.
            for(Iterator<ResourcePackRepository.Entry> selectedIterator = Lists.reverse(resourcepackrepository.getSelectedResourcePacks()).iterator(); selectedIterator.hasNext(); this.selectedEntries.add(resourcepackscreen$resourcepackentry)) {
                repositoryentry1 = selectedIterator.next();
                resourcepackscreen$resourcepackentry = new ResourcePackEntry(this, repositoryentry1);
            }

            // Appended after the reversed packs, so the default entry is always last in the
            // selected list.
            this.selectedEntries.add(new DefaultResourcePackEntry(this));
        }

        this.availableList = new WorldListEntryList(this.mc, 200, this.height, this.availableEntries);
        // Both lists are 200 wide with an 8-pixel gap around the centre: at width 480 this one
        // spans x 36 to 236 and the selected list spans 244 to 444.
        this.availableList.setSlotXBoundsFromLeft(this.width / 2 - 4 - 200);
        this.availableList.registerScrollButtons(7, 8);
        this.selectedList = new DescribedSelectionList(this.mc, 200, this.height, this.selectedEntries);
        this.selectedList.setSlotXBoundsFromLeft(this.width / 2 + 4);
        this.selectedList.registerScrollButtons(7, 8);
    }

    @Override
    public void handleMouseInput() throws IOException {
        super.handleMouseInput();
        this.selectedList.handleMouseInput();
        this.availableList.handleMouseInput();
    }

    /**
     * Membership uses equals, so any entry not found here counts as available in getEntryList,
     * even if it is in neither list.
     */
    public boolean isSelected(ListEntry entry) {
        return this.selectedEntries.contains(entry);
    }

    public List<ListEntry> getEntryList(ListEntry entry) {
        return this.isSelected(entry) ? this.selectedEntries : this.availableEntries;
    }

    public List<ListEntry> getAvailableEntries() {
        return this.availableEntries;
    }

    public List<ListEntry> getSelectedEntries() {
        return this.selectedEntries;
    }

    @Override
    protected void actionPerformed(GuiButton button) throws IOException {
        if(button.enabled) {
            // Button 2 opens the packs directory, trying platform-specific commands before a
            // reflective call and a final URL fallback.
            if(button.id == 2) {
                File file1 = this.mc.getResourcePackRepository().getResourcePacksDir();
                String s = file1.getAbsolutePath();
                if(Platform.getOperatingSystem() == Platform.OperatingSystem.WINDOWS) {
                    try {
                        logger.info(s);
                        Runtime.getRuntime().exec(new String[]{decrypt(new char[]{}, "", 193), s});
                        // Returning on success skips the generic fallbacks below; a failed command
                        // falls through to them.
                        return;
                    } catch (IOException ioexception1) {
                        logger.error(decrypt(new char[]{}, "", 201), ioexception1);
                    }
                } else if(Platform.getOperatingSystem() == Platform.OperatingSystem.MACOS) {
                    String s1 = String.format(decrypt(new char[]{}, "", 157), new Object[]{s});

                    try {
                        Runtime.getRuntime().exec(s1);
                        return;
                    } catch (IOException ioexception) {
                        logger.error(decrypt(new char[]{}, "", 201), ioexception);
                    }
                }

                // Records whether the reflective attempt failed, which is the only case that
                // reaches the last-resort call.
                boolean flag = false;

                try {
                    Class<?> oclass = Class.forName(decrypt(new char[]{}, "", 134));
                    // A static no-argument method of the loaded class supplies the object on which
                    // the URI method is then invoked.
                    Object object = oclass.getMethod(decrypt(new char[]{}, "", 232)).invoke(null);
                    oclass.getMethod(decrypt(new char[]{}, "", 148), new Class[]{URI.class}).invoke(object, new Object[]{file1.toURI()});
                } catch (Throwable throwable) {
                    logger.error(decrypt(new char[]{}, "", 232), throwable);
                    flag = true;
                }

                if(flag) {
                    logger.info(decrypt(new char[]{}, "", 139));
                    Sys.openURL(decrypt(new char[]{}, "", 221) + s);
                }
            } else if(button.id == 1) {
                // When nothing was changed, button 1 just returns to the parent screen without
                // touching the repository or settings.
                if(this.changed) {
                    List<ResourcePackRepository.Entry> list1 = Lists.newArrayList();

                    for(ListEntry listEntry : this.selectedEntries) {
                        // Only ResourcePackEntry instances contribute a pack; other entries in the
                        // selected list are skipped.
                        if(listEntry instanceof ResourcePackEntry) {
                            ResourcePackEntry resourcepackscreen$resourcepackentry1 = (ResourcePackEntry) listEntry;
                            list1.add(resourcepackscreen$resourcepackentry1.getPack());
                        }
                    }

                    // Undoes the reversal made in initGui: displayed order B, A is stored as A, B.
                    Collections.reverse(list1);
                    this.mc.getResourcePackRepository().setSelectedResourcePacks(list1);
                    // Both setting lists are cleared first so packs that were deselected do not
                    // remain recorded.
                    this.mc.gameSettings.resourcePacks.clear();
                    this.mc.gameSettings.incompatibleResourcePacks.clear();

                    for(ResourcePackRepository.Entry entry : list1) {
                        this.mc.gameSettings.resourcePacks.add(entry.getPackName());

                        // A pack whose format is not 1 stays selected but is also recorded as
                        // incompatible.
                        if(entry.getPackFormat() != 1) {
                            this.mc.gameSettings.incompatibleResourcePacks.add(entry.getPackName());
                        }
                    }

                    // Options are saved before the asynchronous resource reload starts.
                    this.mc.gameSettings.saveOptions();
                    this.mc.refreshResourcesAsync();
                }

                this.mc.displayGuiScreen(this.parentScreen);
            }
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        // Every click reaches both lists after the base class has handled it.
        this.availableList.mouseClicked(mouseX, mouseY, mouseButton);
        this.selectedList.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawBackground(0);
        this.availableList.drawScreen(mouseX, mouseY, partialTicks);
        this.selectedList.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, I18n.format(decrypt(new char[]{}, "", 146)), this.width / 2, 16, 16777215);
        this.drawCenteredString(this.fontRenderer, I18n.format(decrypt(new char[]{}, "", 130)), this.width / 2 - 77, this.height - 26, 8421504);
        // The base drawing runs last, so whatever it draws appears over the lists and titles.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    public void markChanged() {
        this.changed = true;
    }

    // Shifts each character by the offset minus the matching key character
    private static String decrypt(char[] chars, String string, int n) {
        int i1 = 0;
        for(int i = 0; i < chars.length; i++) {
            // The key index wraps with the modulo, so a key shorter than the array is reused from
            // its start.
            chars[i] = (char) (chars[i] + n - string.charAt(i1 % string.length()));
            i1++;
        }
        return new String(chars);
    }
}
