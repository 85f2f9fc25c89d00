/*
 * Implements a book reading and writing screen that works in two modes. An unsigned book can be
 * edited, paged through, extended and signed; a signed book is shown read-only with clickable
 * text. The constructor copies the book's page list into the pages field. Key and button handlers
 * change that copy and the dirty, isSigning and currentPage fields, and each change goes through
 * updateButtons. drawScreen renders from the same state and caches parsed components per page for
 * signed books. sendBookToServer writes the edited copy back into the item and sends it in a
 * custom payload packet, but only for unsigned books that were changed.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.JsonParseException;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

/**
 * One instance holds the edit state for one book until it is closed, and Keyboard repeat events
 * stay on between initGui and onGuiClosed.
 */
public class BookEditScreen extends ChatOverlayScreen {

    private static final Logger logger = LogManager.getLogger();

    /**
     * The same texture holds the 192x192 book background and, below it, the page-turn arrow
     * sprites drawn by PageButton.
     */
    private static final ResourceLocation BOOK_TEXTURE = new ResourceLocation(decode(new char[]{}, "", 218));
    private final EntityPlayer player;
    /**
     * The item being shown; sendBookToServer changes its tags and, when signing, its item type.
     */
    private final AdventureBlockData book;
    /**
     * Chooses the mode: true enables editing, page adding and signing; false makes the screen
     * read-only.
     */
    private final boolean isUnsigned;
    /**
     * Set by any page edit, page addition or title keystroke; sendBookToServer does nothing while
     * this is false.
     */
    private boolean dirty;
    /**
     * True while the title prompt replaces the page view; button ids 3 and 4 switch it on and off.
     */
    private boolean isSigning;
    /**
     * Incremented once per updateScreen tick and divided by 6 in drawScreen to time the cursor
     * blink.
     */
    private int updateCount;
    private int bookWidth = 192;
    private int bookHeight = 192;
    /**
     * Kept at least 1 even when the page list is empty, so the page indicator never shows a total
     * of zero.
     */
    private int pageCount = 1;
    private int currentPage;
    /**
     * A copy of the item's page list, or null for a signed book that has no pages tag.
     */
    private ListTag pages;
    /**
     * Despite its name, this holds the title typed during signing, at most 16 characters.
     */
    private String pageText = "";
    /**
     * Wrapped lines of the current page for a signed book; null means drawScreen falls back to
     * plain split text.
     */
    private List<ChatComponent> cachedComponents;
    /**
     * Starts at -1, so the first draw of a signed book always parses page 0.
     */
    private int cachedPage = -1;
    private PageButton nextPageButton;
    private PageButton prevPageButton;
    private GuiButton doneButton;
    private GuiButton signButton;
    private GuiButton finalizeButton;
    private GuiButton cancelButton;

    /**
     * The page list is copied, so edits stay off the item until sendBookToServer writes them back.
     */
    public BookEditScreen(EntityPlayer player, AdventureBlockData book, boolean isUnsigned) {
        this.player = player;
        this.book = book;
        this.isUnsigned = isUnsigned;

        if (book.hasTagCompound()) {
            CompoundTag tag = book.getTagCompound();
            this.pages = tag.getList(decode(new char[]{}, "", 124), 8);

            if (this.pages != null) {
                this.pages = (ListTag) this.pages.copy();
                this.pageCount = this.pages.size();
                if (this.pageCount < 1) {
                    this.pageCount = 1;
                }
            }
        }

        // An unsigned book with no pages tag starts with one empty page to type on. A signed book
        // in that state keeps pages null, and every reader of pages checks for that.
        if (this.pages == null && isUnsigned) {
            this.pages = new ListTag();
            this.pages.add(new StringTag(""));
            this.pageCount = 1;
        }
    }

    /**
     * Updates the screen; counts updates for the cursor blink.
     */
    @Override
    public void updateScreen() {
        super.updateScreen();
        ++this.updateCount;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void initGui() {
        // initGui also runs again on resize, so the old buttons are cleared before they are
        // rebuilt at the new positions.
        this.buttonList.clear();
        Keyboard.enableRepeatEvents(true);

        if (this.isUnsigned) {
            // Sign and finalize share one slot, and done and cancel share another; updateButtons
            // shows only one of each pair at a time.
            this.signButton = new GuiButton(3, this.width / 2 - 100, 4 + this.bookHeight, 98, 20, I18n.format(decode(new char[]{}, "", 214)));
            this.buttonList.add(this.signButton);
            this.doneButton = new GuiButton(0, this.width / 2 + 2, 4 + this.bookHeight, 98, 20, I18n.format(decode(new char[]{}, "", 127)));
            this.buttonList.add(this.doneButton);
            this.finalizeButton = new GuiButton(5, this.width / 2 - 100, 4 + this.bookHeight, 98, 20, I18n.format(decode(new char[]{}, "", 183)));
            this.buttonList.add(this.finalizeButton);
            this.cancelButton = new GuiButton(4, this.width / 2 + 2, 4 + this.bookHeight, 98, 20, I18n.format(decode(new char[]{}, "", 170)));
            this.buttonList.add(this.cancelButton);
        } else {
            this.doneButton = new GuiButton(0, this.width / 2 - 100, 4 + this.bookHeight, 200, 20, I18n.format(decode(new char[]{}, "", 127)));
            this.buttonList.add(this.doneButton);
        }

        // Left edge of the centred book. For example, a width of 400 gives (400 - 192) / 2 = 104,
        // so the next arrow sits at x 224 and the previous arrow at x 142.
        int i = (this.width - this.bookWidth) / 2;
        int j = 2;
        this.nextPageButton = new PageButton(1, i + 120, j + 154, true);
        this.buttonList.add(this.nextPageButton);
        this.prevPageButton = new PageButton(2, i + 38, j + 154, false);
        this.buttonList.add(this.prevPageButton);
        // Must run after every button exists, because updateButtons reads all of them.
        this.updateButtons();
    }

    /**
     * Called when the screen is unloaded. Used to disable keyboard repeat events
     */
    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    private void updateButtons() {
        // For an unsigned book the next arrow stays visible on the last page, because clicking it
        // there adds a page.
        this.nextPageButton.visible = !this.isSigning && (this.currentPage < this.pageCount - 1 || this.isUnsigned);
        this.prevPageButton.visible = !this.isSigning && this.currentPage > 0;
        this.doneButton.visible = !this.isUnsigned || !this.isSigning;

        if (this.isUnsigned) {
            this.signButton.visible = !this.isSigning;
            this.cancelButton.visible = this.isSigning;
            this.finalizeButton.visible = this.isSigning;
            // The title is trimmed before it is checked, so a title of only spaces leaves finalize
            // disabled.
            this.finalizeButton.enabled = this.pageText.trim().length() > 0;
        }
    }

    /**
     * When publish is true it also stamps the author and title and turns the item into a written
     * book. The packet channel differs between plain saving and signing.
     */
    private void sendBookToServer(boolean publish) throws IOException {
        if (this.isUnsigned && this.dirty && this.pages != null) {
            // Drops trailing empty pages but never the first one. For example, ["a", "", ""]
            // becomes ["a"], and [""] stays as it is. A page holding only spaces counts as
            // non-empty.
            while (this.pages.size() > 1) {
                String s = this.pages.getString(this.pages.size() - 1);

                if (s.length() != 0) {
                    break;
                }

                this.pages.remove(this.pages.size() - 1);
            }

            if (this.book.hasTagCompound()) {
                CompoundTag compoundTag = this.book.getTagCompound();
                compoundTag.put(decode(new char[]{}, "", 124), this.pages);
            } else {
                this.book.setTag(decode(new char[]{}, "", 124), this.pages);
            }

            String s1 = decode(new char[]{}, "", 171);

            if (publish) {
                s1 = decode(new char[]{}, "", 152);
                this.book.setTag(decode(new char[]{}, "", 135), new StringTag(this.player.getName()));
                this.book.setTag(decode(new char[]{}, "", 166), new StringTag(this.pageText.trim()));

                // Each page is rewritten in place as the JSON form of a text component, so after
                // publishing the pages list no longer holds raw text.
                for (int i = 0; i < this.pages.size(); ++i) {
                    String s2 = this.pages.getString(i);
                    ChatComponent chatComponent = new ChatComponentText2(s2);
                    s2 = ChatComponent.Serializer.toJson(chatComponent);
                    this.pages.set(i, new StringTag(s2));
                }

                this.book.setItem(Items.WRITTEN_BOOK);
            }

            // The whole item stack, with its updated tags, is what the server receives.
            PacketBuffer packetbuffer = new PacketBuffer(Unpooled.buffer());
            packetbuffer.writeItemStack(this.book);
            this.mc.getNetHandler().sendPacket(new PacketCustomPayload(s1, packetbuffer));
        }
    }

    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
     */
    @Override
    protected void actionPerformed(GuiButton button) throws IOException {
        // Disabled buttons, such as finalize while the title is blank, are ignored here.
        if (button.enabled) {
            if (button.id == 0) {
                // Closing happens before saving, so onGuiClosed runs first; the edit state is
                // still held in this object for the send.
                this.mc.displayGuiScreen(null);
                this.sendBookToServer(false);
            } else if (button.id == 3 && this.isUnsigned) {
                this.isSigning = true;
            } else if (button.id == 1) {
                if (this.currentPage < this.pageCount - 1) {
                    ++this.currentPage;
                } else if (this.isUnsigned) {
                    // At the 50-page cap addNewPage does nothing. pageCount then still equals
                    // currentPage + 1, so the page does not advance.
                    this.addNewPage();

                    if (this.currentPage < this.pageCount - 1) {
                        ++this.currentPage;
                    }
                }
            } else if (button.id == 2) {
                if (this.currentPage > 0) {
                    --this.currentPage;
                }
            } else if (button.id == 5 && this.isSigning) {
                this.sendBookToServer(true);
                this.mc.displayGuiScreen(null);
            } else if (button.id == 4 && this.isSigning) {
                this.isSigning = false;
            }

            // Runs after every handled button, because each branch can change page position or
            // signing mode.
            this.updateButtons();
        }
    }

    private void addNewPage() {
        // Caps a book at 50 pages; a null list only occurs for signed books, which never reach
        // here.
        if (this.pages != null && this.pages.size() < 50) {
            this.pages.add(new StringTag(""));
            ++this.pageCount;
            this.dirty = true;
        }
    }

    /**
     * Called when a key is pressed. Args : typedChar, keyCode
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        // Typed keys change text only for unsigned books; signed books pass keys to the superclass
        // alone.
        super.keyTyped(typedChar, keyCode);

        if (this.isUnsigned) {
            if (this.isSigning) {
                this.keyTypedSigning(typedChar, keyCode);
            } else {
                this.keyTypedEditing(typedChar, keyCode);
            }
        }
    }

    private void keyTypedEditing(char typedChar, int keyCode) {
        // Pasted text goes through insertText, so a paste that would overflow the page is dropped
        // whole rather than cut short.
        if (ChatOverlayScreen.isPasteKey(keyCode)) {
            this.insertText(ChatOverlayScreen.getClipboardString());
        } else {
            switch (keyCode) {
                // LWJGL key code for Backspace. It removes only the last character, because text
                // is always appended at the end and there is no cursor position.
                case 14:
                    String s = this.getCurrentPageText();

                    if (s.length() > 0) {
                        this.setCurrentPageText(s.substring(0, s.length() - 1));
                    }

                    return;

                // LWJGL key codes for Return and keypad Enter, which insert the line-break text
                // through the same overflow check.
                case 28:
                case 156:
                    this.insertText(decode(new char[]{}, "", 187));
                    return;

                default:
                    if (SharedConstants.isAllowedCharacter(typedChar)) {
                        this.insertText(Character.toString(typedChar));
                    }

            }
        }
    }

    /**
     * Processes keyboard keys while signing.
     */
    private void keyTypedSigning(char typedChar, int keyCode) throws IOException {
        // Uses the same Backspace and Enter key codes as editing, but they act on the title.
        switch (keyCode) {
            case 14:
                if (!this.pageText.isEmpty()) {
                    this.pageText = this.pageText.substring(0, this.pageText.length() - 1);
                    this.updateButtons();
                }

                return;

            case 28:
            case 156:
                // Enter checks only that the title is non-empty, without trimming, unlike the
                // finalize button.
                if (!this.pageText.isEmpty()) {
                    this.sendBookToServer(true);
                    this.mc.displayGuiScreen(null);
                }

                return;

            default:
                // A length below 16 before appending lets the title reach exactly 16 characters.
                if (this.pageText.length() < 16 && SharedConstants.isAllowedCharacter(typedChar)) {
                    this.pageText = this.pageText + Character.toString(typedChar);
                    this.updateButtons();
                    this.dirty = true;
                }

        }
    }

    private String getCurrentPageText() {
        // Returns an empty string whenever the index is outside the list, for example when the
        // list is empty but pageCount is held at 1.
        return this.pages != null && this.currentPage >= 0 && this.currentPage < this.pages.size() ? this.pages.getString(this.currentPage) : "";
    }

    private void setCurrentPageText(String text) {
        if (this.pages != null && this.currentPage >= 0 && this.currentPage < this.pages.size()) {
            this.pages.set(this.currentPage, new StringTag(text));
            // The book is marked dirty only when a page was actually written.
            this.dirty = true;
        }
    }

    private void insertText(String text) {
        String s = this.getCurrentPageText();
        String s1 = s + text;
        // Measures the candidate text with the same gray suffix that drawScreen adds, wrapped at
        // 118 pixels. The text is accepted only if it stays within 128 pixels of height and under
        // 256 characters.
        int i = this.fontRenderer.getWordWrappedHeight(s1 + TextFormatting.GRAY + decode(new char[]{}, "", 172), 118);

        if (i <= 128 && s1.length() < 256) {
            this.setCurrentPageText(s1);
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.mc.getTextureManager().bindTexture(BOOK_TEXTURE);
        int i = (this.width - this.bookWidth) / 2;
        int j = 2;
        // Draws the book background at the top-left of the texture, at y = 2.
        this.drawTexturedModalRect(i, j, 0, 0, this.bookWidth, this.bookHeight);
        String s3;
        String s4;

        if (this.isSigning) {
            String s = this.pageText;

            if (this.isUnsigned) {
                if (this.updateCount / 6 % 2 == 0) {
                    // The suffix is appended after the title, matching the measure used in
                    // insertText.
                    s = s + TextFormatting.GRAY + decode(new char[]{}, "", 172);
                } else {
                    s = s + TextFormatting.GRAY + decode(new char[]{}, "", 172);
                }
            }

            s3 = I18n.format(decode(new char[]{}, "", 178));
            int l1 = this.fontRenderer.getStringWidth(s3);
            // Centres text within the 116-pixel text column that starts 36 pixels in. For example,
            // a width of 50 gives x = i + 36 + 33.
            this.fontRenderer.drawString(s3, i + 36 + (116 - l1) / 2, j + 16 + 16, 0);
            int k = this.fontRenderer.getStringWidth(s);
            this.fontRenderer.drawString(s, i + 36 + (116 - k) / 2, j + 48, 0);
            String s1 = I18n.format(decode(new char[]{}, "", 177), this.player.getName());
            int l = this.fontRenderer.getStringWidth(s1);
            this.fontRenderer.drawString(TextFormatting.GRAY + s1, i + 36 + (116 - l) / 2, j + 48 + 10, 0);
            String s2 = I18n.format(decode(new char[]{}, "", 185));
            this.fontRenderer.drawSplitString(s2, i + 36, j + 80, 116, 0);
        } else {
            // The page indicator shows a 1-based page number and the total.
            s3 = I18n.format(decode(new char[]{}, "", 121), this.currentPage + 1, this.pageCount);
            s4 = "";

            if (this.pages != null && this.currentPage >= 0 && this.currentPage < this.pages.size()) {
                s4 = this.pages.getString(this.currentPage);
            }

            // Unsigned pages are drawn as raw text with a suffix and never fill cachedComponents,
            // so they always take the drawSplitString path below.
            if (this.isUnsigned) {
                if (this.fontRenderer.getUnicodeFlag()) {
                    s4 = s4 + decode(new char[]{}, "", 172);
                } else if (this.updateCount / 6 % 2 == 0) {
                    s4 = s4 + TextFormatting.GRAY + decode(new char[]{}, "", 172);
                } else {
                    s4 = s4 + TextFormatting.GRAY + decode(new char[]{}, "", 172);
                }
            } else if (this.cachedPage != this.currentPage) {
                // A book that fails validation shows a single red message line instead of its
                // pages.
                if (WrittenBook.isValidBook(this.book.getTagCompound())) {
                    try {
                        ChatComponent chatComponent = ChatComponent.Serializer.fromJson(s4);
                        this.cachedComponents = chatComponent != null ? TextWrapper.splitComponent(chatComponent, 116, this.fontRenderer, true, true) : null;
                    } catch (JsonParseException exception) {
                        // Unparseable JSON leaves the cache null, so the raw page string is drawn
                        // as plain text.
                        this.cachedComponents = null;
                    }
                } else {
                    ChatComponentText2 ChatComponent1 = new ChatComponentText2(TextFormatting.RED.toString() + decode(new char[]{}, "", 202));
                    this.cachedComponents = Lists.newArrayList(ChatComponent1);
                }

                this.cachedPage = this.currentPage;
            }

            int k1 = this.fontRenderer.getStringWidth(s3);
            // Right-aligns the indicator so that it ends 44 pixels from the book's right edge.
            this.fontRenderer.drawString(s3, i - k1 + this.bookWidth - 44, j + 16, 0);

            if (this.cachedComponents != null) {
                // Caps the visible lines at the 128-pixel page height. For example, a font height
                // of 9 gives 14 lines.
                int i2 = Math.min(128 / this.fontRenderer.FONT_HEIGHT, this.cachedComponents.size());

                for (int j2 = 0; j2 < i2; ++j2) {
                    ChatComponent ChatComponent2 = this.cachedComponents.get(j2);
                    this.fontRenderer.drawString(ChatComponent2.getFormattedText(), i + 36, j + 16 + 16 + j2 * this.fontRenderer.FONT_HEIGHT, 0);
                }

                ChatComponent ChatComponent3 = this.getComponentAt(mouseX, mouseY);

                if (ChatComponent3 != null) {
                    this.renderComponentHover(ChatComponent3, mouseX, mouseY);
                }
            } else {
                this.fontRenderer.drawSplitString(s4, i + 36, j + 16 + 16, 116, 0);
            }
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * Called when the mouse is clicked.
     */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Only the left button can trigger a text click; other buttons, and clicks on no
        // component, go to the superclass.
        if (mouseButton == 0) {
            ChatComponent ChatComponent = this.getComponentAt(mouseX, mouseY);

            if (this.handleComponentClick(ChatComponent)) {
                return;
            }
        }

        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    /**
     * Executes the click event specified by the given chat component
     */
    @Override
    protected boolean handleComponentClick(ChatComponent component) {
        ClickEvent clickevent = component == null ? null : component.getStyle().getClickEvent();

        if (clickevent == null) {
            return false;
        } else if (clickevent.getAction() == ClickEvent.Action.CHANGE_PAGE) {
            String s = clickevent.getValue();

            try {
                // The event value is 1-based. For example, "3" selects index 2 if it is below
                // pageCount and is not already the current page. Text that is not a number throws,
                // and the method returns false.
                int i = Integer.parseInt(s) - 1;

                if (i >= 0 && i < this.pageCount && i != this.currentPage) {
                    this.currentPage = i;
                    this.updateButtons();
                    return true;
                } else {
                    return false;
                }
            } catch (Throwable exception) {
                return false;
            }
        } else {
            boolean flag = super.handleComponentClick(component);

            // A command run from a book closes the screen once the superclass has handled it.
            if (flag && clickevent.getAction() == ClickEvent.Action.RUN_COMMAND) {
                this.mc.displayGuiScreen(null);
            }

            return flag;
        }
    }

    /**
     * Gets the ChatComponent under the mouse
     */
    public ChatComponent getComponentAt(int mouseX, int mouseY) {
        if (this.cachedComponents == null) {
            return null;
        } else {
            // Converts the mouse position into the text column's own coordinates, whose origin is
            // 36 pixels right of the book's left edge and 2 + 16 + 16 = 34 pixels down.
            int i = mouseX - (this.width - this.bookWidth) / 2 - 36;
            int j = mouseY - 2 - 16 - 16;

            if (i >= 0 && j >= 0) {
                int k = Math.min(128 / this.fontRenderer.FONT_HEIGHT, this.cachedComponents.size());

                if (i <= 116 && j < GameClient.fontRenderer.FONT_HEIGHT * k + k) {
                    // Picks the wrapped line from the vertical offset by dividing it by the font
                    // height.
                    int l = j / GameClient.fontRenderer.FONT_HEIGHT;

                    if (l >= 0 && l < this.cachedComponents.size()) {
                        ChatComponent ChatComponent = this.cachedComponents.get(l);
                        int i1 = 0;

                        // Adds up the widths of the line's text pieces and returns the first piece
                        // whose right edge passes the mouse. For example, with widths 30 and 40
                        // and x = 50, the sums are 30 and then 70, so the second piece is
                        // returned.
                        for (ChatComponent ChatComponent1 : ChatComponent) {
                            if (ChatComponent1 instanceof ChatComponentText2) {
                                i1 += GameClient.fontRenderer.getStringWidth(((ChatComponentText2) ChatComponent1).getText());

                                if (i1 > i) {
                                    return ChatComponent1;
                                }
                            }
                        }

                        return null;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * A 23x13 arrow button whose sprite is chosen by direction and hover state.
     */
    static class PageButton extends GuiButton {
        private final boolean forward;

        public PageButton(int buttonId, int x, int y, boolean pageForward) {
            super(buttonId, x, y, 23, 13, "");
            this.forward = pageForward;
        }

        /**
         * Draws this button to the screen.
         */
        @Override
        public void drawButton(GameClient mc, int mouseX, int mouseY) {
            if (this.visible) {
                boolean flag = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
                GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
                mc.getTextureManager().bindTexture(BookEditScreen.BOOK_TEXTURE);
                int i = 0;
                int j = 192;

                // Hover moves the sprite 23 pixels right, and a backward arrow moves it 13 pixels
                // down. This picks one of four sprites placed below the 192-pixel book image.
                if (flag) {
                    i += 23;
                }

                if (!this.forward) {
                    j += 13;
                }

                this.drawTexturedModalRect(this.xPosition, this.yPosition, i, j, 23, 13);
            }
        }
    }

    // Decodes an encoded string literal.
    private static String decode(char[] chars, final String key, int offset) {
        int keyCounter = 0;
        for (int i = 0; i < chars.length; i++) {
            // Shifts each character by the offset minus the key character at the same cyclic
            // position, writing into the array that was passed in before building the string.
            chars[i] = (char) (chars[i] + offset - key.charAt(keyCounter % key.length()));
            keyCounter++;
        }
        return new String(chars);
    }

}
