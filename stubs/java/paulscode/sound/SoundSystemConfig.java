// Stand-in for the sound device library's settings (library not in this program): the libraries and codecs named, the logger.
package paulscode.sound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundSystemConfig {
    /** The lock every change of the sound system's sources is made under. */
    public static final Object THREAD_SYNC = new Object();
    private static final List<Class> libraries = new ArrayList<Class>();
    private static final Map<String, Class> codecs = new HashMap<String, Class>();
    private static SoundSystemLogger logger = new SoundSystemLogger();

    public static void addLibrary(Class libraryClass) throws SoundSystemException {
        if (!libraries.contains(libraryClass)) {
            libraries.add(libraryClass);
        }
    }

    public static void setCodec(String extension, Class codecClass) throws SoundSystemException {
        codecs.put(extension.toLowerCase(), codecClass);
    }

    public static void setLogger(SoundSystemLogger l) {
        logger = l;
    }
}
