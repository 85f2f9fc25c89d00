// Stand-in for the sound device library's OpenAL output (library not in this program): no device is opened.
package paulscode.sound.libraries;

import paulscode.sound.Library;

public class LibraryLWJGLOpenAL extends Library {
}
