// Stand-in for the streaming SDK's statistics listener (the SDK is not in this program).
package tv.twitch.broadcast;

public interface IStatCallbacks {
    void statCallback(StatType statType, long value);
}
