// Stand-in for the sound device library's logger (library not in this program): writes the messages to the console.
package paulscode.sound;

public class SoundSystemLogger {
    /**
     * The indent is ignored here, unlike the library.
     */
    public void message(String message, int indent) {
        System.out.println(message);
    }

    public void importantMessage(String message, int indent) {
        System.out.println(message);
    }

    public void errorMessage(String messageClass, String message, int indent) {
        System.err.println(messageClass + ": " + message);
    }
}
