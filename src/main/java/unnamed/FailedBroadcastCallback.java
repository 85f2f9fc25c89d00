/*
 * Implements ResourceSet as an inert broadcaster that keeps only the Throwable given to its
 * constructor. Its lifecycle, tagging and chat callbacks do nothing. Its boolean queries answer
 * false, its object queries return null, the dropped-frame count is 0 and the ingest list is
 * empty. Callers therefore see something that is never connected, ready or able to start or retry.
 */
package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.chat.ChatUserInfo;

public class FailedBroadcastCallback implements ResourceSet {

  /**
   * Stored without a null check, so it may be null; only getCause reads it.
   */
  private final Throwable cause;

  public FailedBroadcastCallback(Throwable cause) {
    this.cause = cause;
  }

  @Override
  public void onBroadcastStarted() {
  }

  @Override
  public void onBroadcastStopped() {
  }

  @Override
  public void onBroadcastReset() {
  }

  @Override
  public boolean canStartBroadcast() {
    return false;
  }

  @Override
  public boolean canRetry() {
    return false;
  }

  @Override
  public boolean isConnected() {
    return false;
  }

  @Override
  public void addTag(Tag tag, long time) {
  }

  @Override
  public void addTagSpan(Tag tag, long start, long end) {
  }

  @Override
  public boolean isPaused() {
    return false;
  }

  @Override
  public void onUploadStarted() {
  }

  @Override
  public void pause() {
  }

  @Override
  public void onStreamResumed() {
  }

  @Override
  public void onStreamStopped() {
  }

  @Override
  public void onConfigChanged() {
  }

  @Override
  public void onNetworkLost() {
  }

  @Override
  public IngestServer[] getIngestServers() {
    // A fresh zero-length array rather than null, so callers can loop without a null check;
    // hasIngestServers agrees by returning false.
    return new IngestServer[0];
  }

  @Override
  public void onServerListUpdated() {
  }

  @Override
  public ServerPinger2 getStreamInfo() {
    // Null, so callers must check before using the result.
    return null;
  }

  @Override
  public boolean hasIngestServers() {
    return false;
  }

  @Override
  public int getDroppedFrames() {
    return 0;
  }

  @Override
  public boolean isRecording() {
    return false;
  }

  @Override
  public String getStreamKey() {
    return null;
  }

  @Override
  public ChatUserInfo getChatUserInfo(String name) {
    return null;
  }

  @Override
  public void sendChatCommand(String message) {

  }

  @Override
  public boolean isMuted() {
    return false;
  }

  @Override
  public ErrorCode getErrorCode() {
    return null;
  }

  @Override
  public boolean isEncoding() {
    return false;
  }

  @Override
  public void setMuted(boolean muted) {

  }
  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public BroadcastCallbackState getIdleState() {
    // Reported as ERROR, matching the false answers from isReady, canStartBroadcast and canRetry.
    return ResourceSet.BroadcastCallbackState.ERROR;
  }

  /**
   * The only way to learn why this object exists.
   */
  public Throwable getCause() {
    return this.cause;
  }

  /** The channel of the stream's chat: none. */
  @Override
  public String getChannelName() {
    return null;
  }

  /** Whether the chat is the player's own channel: no chat, no. */
  @Override
  public boolean isOwnChannel() {
    return false;
  }

}
