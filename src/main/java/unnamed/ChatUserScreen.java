/*
 * Shows a chat user's details as a screen and lets the viewer act on that user through chat
 * commands. The constructor builds the display name and a list of badge lines once, from the
 * user's modes and subscriptions and the channel state read from the ResourceSet. initGui lays out
 * six buttons in a three-by-two grid and centres the badge list, and drawScreen draws the name,
 * the badges and then the rest of the screen. Clicking an enabled button sends a command built
 * from the display name through the same ResourceSet, then closes the screen.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import tv.twitch.chat.ChatUserInfo;
import tv.twitch.chat.ChatUserMode;
import tv.twitch.chat.ChatUserSubscription;

public class ChatUserScreen extends ChatOverlayScreen
{

/**
 * All three badge colours are set to gray in the static block, so badges of every kind currently
 * look the same.
 */
private static final TextFormatting primaryBadge;
private static final TextFormatting bannedBadge;
private static final TextFormatting secondaryBadge;

static
{
    bannedBadge = TextFormatting.GRAY;
    primaryBadge = TextFormatting.GRAY;
    secondaryBadge = TextFormatting.GRAY;

}

/**
 * Holds the display name that actionPerformed appends to every command it sends.
 */
private final ChatUserInfo userInfo;
private final ChatComponent nameComponent;
/**
 * Filled once in the constructor and only read afterwards, by initGui to measure widths and by
 * drawScreen to draw the lines.
 */
private final List<ChatComponent> componentList;
private final ResourceSet chatController;

/**
 * Left edge of the badge list; set in initGui, so drawScreen relies on initGui having run first.
 */
private int listX;

public ChatUserScreen(ResourceSet stream, ChatUserInfo info)
{
    this.componentList = Lists.newArrayList();
    this.chatController = stream;
    this.userInfo = info;
    this.nameComponent = new ChatComponentText2(info.displayName);
    this.componentList.addAll(buildBadges(info.modes, info.subscriptions,
            stream));
}

public static List<ChatComponent> buildBadges(
        Set<ChatUserMode> modes,
        Set<ChatUserSubscription> subscriptions,
        ResourceSet resources)
{
    // A null ResourceSet is tolerated here: it counts as no channel name and not the viewer's own
    // channel, which gives the channel-free badge texts.
    String channelName = resources == null ? null : resources.getChannelName();
    boolean ownChannel = resources == null ? false : resources.isOwnChannel();
    List<ChatComponent> components = Lists.newArrayList();

    // Modes are listed before subscriptions, each in its set's iteration order, and any value
    // createBadge does not handle (null result) is skipped rather than added.
    for (ChatUserMode mode : modes)
    {
        ChatComponent component = createBadge(mode, channelName, ownChannel);
        if (component != null)
        {
            // Each badge is wrapped as a sibling of a fresh parent text component, so the list
            // holds one parent per badge line.
            ChatComponent nameComponent = new ChatComponentText2(
                    decrypt(new char[] {}, "", 213));
            nameComponent.appendSibling(component);
            components.add(nameComponent);
        }
    }

    for (ChatUserSubscription subscription : subscriptions)
    {
        ChatComponent component = createBadge(subscription, channelName,
                ownChannel);
        if (component != null)
        {
            ChatComponent nameComponent = new ChatComponentText2(
                    decrypt(new char[] {}, "", 213));
            nameComponent.appendSibling(component);
            components.add(nameComponent);
        }
    }

    return components;
}

/**
 * Picks the badge text in three ways: no channel known, the viewer's own channel, or another
 * channel, where channelName is passed to the text as a format argument. Subscriptions other than
 * subscriber and turbo return null.
 */
public static ChatComponent createBadge(ChatUserSubscription subscription,
        String channelName, boolean ownChannel)
{
    ChatComponent component = null;

    if (subscription == ChatUserSubscription.TTV_CHAT_USERSUB_SUBSCRIBER)
    {
        if (channelName == null)
        {
            component = new FormattedText(decrypt(new char[] {}, "", 215));
        }
        else
        {
            if (ownChannel)
            {
                component = new FormattedText(
                        decrypt(new char[] {}, "", 156));
            }
            else
            {
                component = new FormattedText(
                        decrypt(new char[] {}, "", 224), channelName);
            }
        }
        component.getStyle().setColor(
                primaryBadge);
    }
    else if (subscription == ChatUserSubscription.TTV_CHAT_USERSUB_TURBO)
    {
        component = new FormattedText(decrypt(new char[] {}, "", 130));
        component.getStyle()
                .setColor(secondaryBadge);
    }

    return component;
}

/**
 * Follows the same no-channel, own-channel, other-channel choice as the subscription overload. For
 * broadcaster, the other-channel text gets no channel name argument, unlike banned and moderator.
 * Any mode not listed returns null.
 */
public static ChatComponent createBadge(ChatUserMode mode, String channelName,
        boolean ownChannel)
{
    ChatComponent component = null;

    if (mode == ChatUserMode.TTV_CHAT_USERMODE_ADMINSTRATOR)
    {
        component = new FormattedText(decrypt(new char[] {}, "", 148));
        component.getStyle()
                .setColor(secondaryBadge);
    }
    else if (mode == ChatUserMode.TTV_CHAT_USERMODE_BANNED)
    {
        if (channelName == null)
        {
            component = new FormattedText(decrypt(new char[] {}, "", 196));
        }
        else
        {
            if (ownChannel)
            {
                component = new FormattedText(
                        decrypt(new char[] {}, "", 208));
            }
            else
            {
                component = new FormattedText(
                        decrypt(new char[] {}, "", 220), channelName);
            }
        }
        component.getStyle().setColor(
                bannedBadge);
    }
    else if (mode == ChatUserMode.TTV_CHAT_USERMODE_BROADCASTER)
    {
        if (channelName == null)
        {
            component = new FormattedText(decrypt(new char[] {}, "", 224));
        }
        else
        {
            if (ownChannel)
            {
                component = new FormattedText(
                        decrypt(new char[] {}, "", 183));
            }
            else
            {
                component = new FormattedText(
                        decrypt(new char[] {}, "", 150));
            }
        }
        component.getStyle().setColor(
                primaryBadge);
    }
    else if (mode == ChatUserMode.TTV_CHAT_USERMODE_MODERATOR)
    {
        if (channelName == null)
        {
            component = new FormattedText(decrypt(new char[] {}, "", 165));
        }
        else
        {
            if (ownChannel)
            {
                component = new FormattedText(decrypt(new char[] {}, "", 234));
            }
            else
            {
                component = new FormattedText(decrypt(new char[] {}, "", 220),
                        channelName);
            }
        }
        component.getStyle().setColor(
                primaryBadge);
    }
    else if (mode == ChatUserMode.TTV_CHAT_USERMODE_STAFF)
    {
        component = new FormattedText(decrypt(new char[] {}, "", 142));
        component.getStyle()
                .setColor(secondaryBadge);
    }

    return component;
}

@Override
public void initGui()
{
    // The width is cut into thirds and each 130-wide button is centred in its third. For example,
    // a width of 480 gives thirds of 160 and a spare 30, so the buttons start at x 15, 175 and
    // 335. Below a width of 390 the spare goes negative and the buttons overflow their thirds to
    // the left.
    int availableWidth = this.width / 3;
    int extraWidth = availableWidth - 130;
    this.buttonList.add(
            new GuiButton(1, availableWidth * 0 + extraWidth / 2,
                    this.height - 70, 130, 20, I18n.format(
                            decrypt(new char[] {}, "", 177))));
    this.buttonList.add(
            new GuiButton(0, availableWidth * 1 + extraWidth / 2,
                    this.height - 70, 130, 20, I18n.format(
                            decrypt(new char[] {}, "", 120))));
    this.buttonList
            .add(new GuiButton(2, availableWidth * 2 + extraWidth / 2,
                    this.height - 70, 130, 20, I18n.format(
                            decrypt(new char[] {}, "", 159))));
    // The second row sits 25 pixels under the first, so the 20-pixel-high buttons leave a 5-pixel
    // gap.
    this.buttonList.add(
            new GuiButton(5, availableWidth * 0 + extraWidth / 2,
                    this.height - 45, 130, 20, I18n.format(
                            decrypt(new char[] {}, "", 145))));
    this.buttonList
            .add(new GuiButton(3, availableWidth * 1 + extraWidth / 2,
                    this.height - 45, 130, 20, I18n.format(
                            decrypt(new char[] {}, "", 226))));
    this.buttonList
            .add(new GuiButton(4, availableWidth * 2 + extraWidth / 2,
                    this.height - 45, 130, 20, I18n.format(
                            decrypt(new char[] {}, "", 190))));

    // Centres the list on its widest line. For example, a width of 480 with a widest badge of 100
    // pixels gives listX = 240 - 50 = 190.
    int componentsWidth = 0;
    for (ChatComponent component : this.componentList)
    {
        componentsWidth = Math.max(componentsWidth,
                this.fontRenderer.getStringWidth(component.getUnformattedTextForChat()));
    }
    this.listX = this.width / 2 - componentsWidth / 2;
}

@Override
protected void actionPerformed(GuiButton button) throws IOException
{
    // Disabled buttons do nothing at all, not even close the screen.
    if (button.enabled)
    {
        // Each id sends its own command prefix followed by the display name. Id 5 has no branch,
        // so it only closes the screen.
        if (button.id == 0)
        {
            this.chatController.sendChatCommand(
                    decrypt(new char[] {}, "", 235) + this.userInfo.displayName);
        }
        else if (button.id == 3)
        {
            this.chatController.sendChatCommand(
                    decrypt(new char[] {}, "", 152) + this.userInfo.displayName);
        }
        else if (button.id == 2)
        {
            this.chatController.sendChatCommand(
                    decrypt(new char[] {}, "", 237) + this.userInfo.displayName);
        }
        else if (button.id == 4)
        {
            this.chatController.sendChatCommand(
                    decrypt(new char[] {}, "", 157) + this.userInfo.displayName);
        }
        else if (button.id == 1)
        {
            this.chatController.sendChatCommand(
                    decrypt(new char[] {}, "", 233) + this.userInfo.displayName);
        }

        // Displaying a null screen closes this one after any command has been sent.
        this.mc.displayGuiScreen((ChatOverlayScreen) null);
    }
}

@Override
public void drawScreen(int mouseX, int mouseY, float partialTicks)
{
    this.drawDefaultBackground();
    // The name goes centred at y 70 in white (0xFFFFFF), and badge lines start 10 pixels lower.
    this.drawCenteredString(this.fontRenderer,
            this.nameComponent.getFormattedText(), this.width / 2, 70,
            16777215);
    int listY = 80;

    for (ChatComponent component : this.componentList)
    {
        this.drawString(this.fontRenderer,
                component.getUnformattedTextForChat(), this.listX, listY,
                16777215);
        // Each badge line moves down by one font height, so lines never overlap whatever the font
        // size.
        listY += this.fontRenderer.FONT_HEIGHT;
    }

    // Called last so that whatever the parent draws lands on top of the background and list drawn
    // above.
    super.drawScreen(mouseX, mouseY, partialTicks);
}

// Decodes an encoded string constant by shifting each char against the key.
private static String decrypt(char[] array, String key, int param)
{
    int val1 = 0;
    // The array is changed in place. Character i gets param added and the key character at i
    // modulo the key length subtracted, so the key repeats across longer arrays.
    for (int i = 0; i < array.length; i++)
    {
        array[i] = (char) (array[i] + param
                - key.charAt(val1 % key.length()));
        val1 += 1;
    }
    return new String(array);
}

}
