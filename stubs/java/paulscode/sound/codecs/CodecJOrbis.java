// Stand-in for the sound device library's Ogg decoder (library not in this program): names the codec; decodes nothing.
package paulscode.sound.codecs;

public class CodecJOrbis {
}
