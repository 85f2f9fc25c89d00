// Stand-in for the sound device library's output library (library not in this program): the sources by name; no device.
package paulscode.sound;

import java.util.HashMap;

public class Library {
    private final HashMap<String, Source> sourceMap = new HashMap<String, Source>();

    public HashMap<String, Source> getSources() {
        return this.sourceMap;
    }
}
