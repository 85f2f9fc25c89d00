package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The notifications waiting to be shown. */
public class NotificationManager {
    public static final List<Notification> queue = new ArrayList<Notification>();
}
