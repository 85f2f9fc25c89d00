// Stand-in for the streaming SDK's error code (the SDK is not in this program): the number of an error.
package tv.twitch;

public class ErrorCode {
    private final int value;

    public ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
