package unnamed;

import java.util.Locale;

/** What clicking a piece of chat text does: an action and its value (a command, a page, a file). */
public class ClickEvent {
    private final ClickEvent.Action action;
    private final String value;

    public ClickEvent(ClickEvent.Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public ClickEvent.Action getAction() {
        return this.action;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClickEvent)) {
            return false;
        } else {
            ClickEvent event = (ClickEvent) other;
            // Values compare by content, and two null values count as equal.
            return this.action == event.action && (this.value == null ? event.value == null : this.value.equals(event.value));
        }
    }

    @Override
    public int hashCode() {
        // A null value hashes as 0; both fields enter the hash, so equal events hash equally.
        return 31 * this.action.hashCode() + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        return "ClickEvent{action=" + this.action + ", value='" + this.value + "'}";
    }

    public enum Action {
        RUN_COMMAND(true),
        SUGGEST_COMMAND(true),
        CHANGE_PAGE(true),
        // Opening a file is only made on this machine (a saved screenshot); it is not taken from JSON.
        OPEN_FILE(false);

        private final boolean valid;

        Action(boolean valid) {
            this.valid = valid;
        }

        /** Whether chat JSON may carry this action. */
        public boolean isValid() {
            return this.valid;
        }

        /** The action's name in chat JSON. */
        public String getCanonicalName() {
            // RUN_COMMAND becomes run_command; Locale.ROOT keeps that independent of the default
            // locale.
            return this.name().toLowerCase(Locale.ROOT);
        }

        /** The action with the given JSON name, or null. */
        public static ClickEvent.Action fromName(String name) {
            // Names must match exactly, so input in another case finds nothing and gives null.
            for (ClickEvent.Action action : values()) {
                if (action.getCanonicalName().equals(name)) {
                    return action;
                }
            }

            return null;
        }
    }
}
