package unnamed;

import java.util.Locale;

/** What hovering over a piece of chat text shows: an action and the text it shows. */
public class HoverEvent {
    /**
     * Enum action, so equals can compare it by identity.
     */
    private final HoverEvent.Action action;
    private final ChatComponent value;

    public HoverEvent(HoverEvent.Action action, ChatComponent value) {
        this.action = action;
        this.value = value;
    }

    public HoverEvent.Action getAction() {
        return this.action;
    }

    public ChatComponent getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HoverEvent)) {
            return false;
        } else {
            HoverEvent event = (HoverEvent) other;
            // Two null values count as equal here; action is compared with == because it is an
            // enum constant.
            return this.action == event.action && (this.value == null ? event.value == null : this.value.equals(event.value));
        }
    }

    @Override
    public int hashCode() {
        // A null value hashes as 0 to match equals; a null action would throw here.
        return 31 * this.action.hashCode() + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        return "HoverEvent{action=" + this.action + ", value='" + this.value + "'}";
    }

    public enum Action {
        SHOW_ITEM,
        SHOW_STAT;

        /** Whether chat JSON may carry this action: both may. */
        public boolean isValid() {
            return true;
        }

        /** The action's name in chat JSON. */
        public String getCanonicalName() {
            // Locale.ROOT keeps the result the same on every machine, e.g. SHOW_ITEM gives
            // "show_item".
            return this.name().toLowerCase(Locale.ROOT);
        }

        /** The action with the given JSON name, or null. */
        public static HoverEvent.Action fromName(String name) {
            for (HoverEvent.Action action : values()) {
                // The match is exact and case-sensitive; a null name matches nothing, so the
                // result is null.
                if (action.getCanonicalName().equals(name)) {
                    return action;
                }
            }

            return null;
        }
    }
}
