package unnamed;

public enum NotificationType {
    INFO
}
