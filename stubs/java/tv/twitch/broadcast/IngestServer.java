// Stand-in for the streaming SDK's ingest server (the SDK is not in this program): a server a broadcast can be sent to.
package tv.twitch.broadcast;

public class IngestServer {
    public String serverName;
    public String serverUrl;
    /** The upload speed a test measured, in kilobits a second (0: none measured). */
    public float bitrateKbps;
    public boolean defaultServer;
}
