// Stand-in for the streaming SDK's connection state (the SDK is not in this program): the state's number as the statistics report it.
package tv.twitch.broadcast;

public class RTMPState {
    private final int value;

    private RTMPState(int value) {
        this.value = value;
    }

    public static RTMPState lookupValue(int value) {
        return new RTMPState(value);
    }

    public int getValue() {
        return this.value;
    }
}
