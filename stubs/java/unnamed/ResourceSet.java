// Stand-in for the game's stream interface (engine class not in this program; the streaming SDK is not here): a broadcast's
// state, its ingest servers and its chat. The stream in this program is BroadcastStream, which streams nothing but lists its ingest servers.
package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.chat.ChatUserInfo;

public interface ResourceSet {
    void onBroadcastStarted();

    void onBroadcastStopped();

    void onBroadcastReset();

    boolean canStartBroadcast();

    boolean canRetry();

    boolean isConnected();

    void addTag(Tag tag, long time);

    void addTagSpan(Tag tag, long start, long end);

    boolean isPaused();

    void onUploadStarted();

    void pause();

    void onStreamResumed();

    void onStreamStopped();

    /** The stream options changed (the volume sliders). */
    void onConfigChanged();

    void onNetworkLost();

    IngestServer[] getIngestServers();

    /** Starts testing the ingest servers. */
    void onServerListUpdated();

    /** The ingest server tester. */
    ServerPinger2 getStreamInfo();

    boolean hasIngestServers();

    int getDroppedFrames();

    /** Whether a broadcast is running. */
    boolean isRecording();

    String getStreamKey();

    ChatUserInfo getChatUserInfo(String name);

    void sendChatCommand(String message);

    boolean isMuted();

    ErrorCode getErrorCode();

    boolean isEncoding();

    void setMuted(boolean muted);

    /** Whether the stream is set up (the ingest servers can be tested). */
    boolean isReady();

    BroadcastCallbackState getIdleState();

    /** The channel whose chat the stream shows, or null. */
    String getChannelName();

    /** Whether that chat is the player's own channel. */
    boolean isOwnChannel();

    enum BroadcastCallbackState {
        ERROR
    }
}
