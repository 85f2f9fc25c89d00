package unnamed;

public class ExtendedChatMessageException extends ChatMessageException {
    public ExtendedChatMessageException(String format, Object ... args) {
        super(format, args);
    }
}
