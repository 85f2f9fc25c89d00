// Stand-in for the streaming SDK's statistic kinds (the SDK is not in this program): the connection's state, the bytes sent.
package tv.twitch.broadcast;

public enum StatType {
    TTV_ST_RTMPSTATE,
    TTV_ST_RTMPDATASENT
}
