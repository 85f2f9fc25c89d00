// Stand-in for the game's stream ingest server tester (engine class not in this program; the streaming SDK is not here):
// tests the ingest servers one per ping; nothing is sent, so the data sent its statistics report is 0 and no bitrate is measured.
package unnamed;

import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.broadcast.RTMPState;
import tv.twitch.broadcast.StatType;

public class ServerPinger2 {
    RTMPState rtmpState;
    long rtmpDataSent;
    private final IngestServer[] servers;
    private final IStatCallbacks statCallbacks = new ServerPinger2Callbacks(this);
    private int pingedCount;

    public ServerPinger2(IngestServer[] servers) {
        this.servers = servers;
    }

    /** Tests the next server: the bytes sent to it (none) give its bitrate. */
    public void ping() {
        if (this.pingedCount >= this.servers.length) {
            return;
        }
        this.rtmpDataSent = 0L;
        this.statCallbacks.statCallback(StatType.TTV_ST_RTMPDATASENT, 0L);
        this.servers[this.pingedCount].bitrateKbps = this.rtmpDataSent * 8L / 1000L;
        ++this.pingedCount;
    }

    /** The server under test (null once all are tested). */
    public IngestServer getServer() {
        return this.pingedCount < this.servers.length ? this.servers[this.pingedCount] : null;
    }

    /** The share of the servers tested, from 0 to 1. */
    public float getProgress() {
        return this.servers.length == 0 ? 1.0F : (float) this.pingedCount / (float) this.servers.length;
    }

    public int getPingedCount() {
        return this.pingedCount;
    }
}
