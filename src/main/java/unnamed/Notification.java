package unnamed;

/** A message the cheat client shows for a while. */
public class Notification {
    private final String message;
    private final long duration;
    private final NotificationType type;

    public Notification(String message, long duration, NotificationType type) {
        this.message = message;
        this.duration = duration;
        this.type = type;
    }

    public String getMessage() {
        return this.message;
    }

    public NotificationType getType() {
        return this.type;
    }
}
