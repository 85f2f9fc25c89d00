/*
 * A ChatMessageException that hands its format and arguments on unchanged.
 */
package unnamed;

public class WrongUsageException extends ChatMessageException {
    public WrongUsageException(String format, Object ... args) {
        super(format, args);
    }
}
