// Stand-in for the sound device library's error (library not in this program).
package paulscode.sound;

public class SoundSystemException extends Exception {
    public SoundSystemException(String message) {
        super(message);
    }
}
