/*
 * Contract for a command sender covering its name, messaging, level-based permission checks,
 * position and world, online state and command stats. ChatVisibility maps chat settings to fixed
 * integer ids.
 */
package unnamed;

public interface Player {
    String getName();

    ChatComponent getDisplayName();

    void sendMessage(ChatComponent message);

    boolean canUseCommand(int level, String commandName);

    IntVec3 getPosition();

    Vector3d getLocation();

    World getEntityWorld();

    Entity getCommandSenderEntity();

    boolean isOnline();

    void setCommandStat(CommandResultStats.Type type, int amount);

    /** Which chat a player's client shows: all of it, only the system's lines, or none. */
    enum ChatVisibility {
        FULL(0),
        SYSTEM(1),
        HIDDEN(2);

        private final int id;

        ChatVisibility(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        /**
         * A linear search over the constants, where an unknown id such as 7 falls back to FULL
         * instead of returning null.
         */
        public static ChatVisibility byId(int id) {
            for (ChatVisibility visibility : values()) {
                if (visibility.id == id) {
                    return visibility;
                }
            }
            return FULL;
        }
    }
}
