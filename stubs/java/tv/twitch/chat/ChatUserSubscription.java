// Stand-in for the streaming SDK's chat user subscriptions (library not available here).
package tv.twitch.chat;

public enum ChatUserSubscription {
    TTV_CHAT_USERSUB_SUBSCRIBER, TTV_CHAT_USERSUB_TURBO
}
