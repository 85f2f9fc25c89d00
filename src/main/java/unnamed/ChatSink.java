/*
 * Declares a sink for info, warn and error messages, with level setting and flushing.
 */
package unnamed;

public interface ChatSink
{
    void info(String message);

    void warn(String message);

    void error(String message);

    void setLevel(int i);

    void flush();
}
