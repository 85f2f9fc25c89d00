// Stand-in for the streaming SDK's chat user modes (library not available here).
package tv.twitch.chat;

public enum ChatUserMode {
    TTV_CHAT_USERMODE_ADMINSTRATOR, TTV_CHAT_USERMODE_BANNED, TTV_CHAT_USERMODE_BROADCASTER, TTV_CHAT_USERMODE_MODERATOR, TTV_CHAT_USERMODE_STAFF
}
