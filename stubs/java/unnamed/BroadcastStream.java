// Stand-in for the game's stream over the streaming SDK (engine class not in this program): it broadcasts nothing, as the
// stream that failed to start, but lists the ingest servers the setting ingestServers names (name=url, comma-separated; by
// default one on this machine) and tests them.
package unnamed;

import tv.twitch.broadcast.IngestServer;

public class BroadcastStream extends FailedBroadcastCallback {
    private final IngestServer[] servers;
    private final ServerPinger2 tester;

    public BroadcastStream() {
        super(null);
        String[] entries = System.getProperty("ingestServers", "localhost=rtmp://localhost/app").split(",");
        this.servers = new IngestServer[entries.length];
        for (int i = 0; i < entries.length; ++i) {
            this.servers[i] = new IngestServer();
            this.servers[i].serverName = entries[i].substring(0, entries[i].indexOf('='));
            this.servers[i].serverUrl = entries[i].substring(entries[i].indexOf('=') + 1);
            this.servers[i].defaultServer = i == 0;
        }
        this.tester = new ServerPinger2(this.servers);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public IngestServer[] getIngestServers() {
        return this.servers;
    }

    @Override
    public ServerPinger2 getStreamInfo() {
        return this.tester;
    }
}
