package unnamed;

public interface Player {
    String getName();

    ChatComponent getDisplayName();

    void sendMessage(ChatComponent message);

    boolean canUseCommand(int level, String commandName);

    IntVec3 getPosition();

    Vector3d getLocation();

    World getInventory();

    Entity getProfile();

    boolean isOnline();

    void setCommandStat(CommandResultStats.Type type, int amount);
}
