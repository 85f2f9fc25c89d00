package unnamed;

public interface Player {
    String getName();

    ChatComponent getDisplayName();

    void sendMessage(ChatComponent message);

    boolean hasPermission(int level, String commandName);

    BlockPos getBlockPos();

    Vec3d getLocation();

    World getInventory();

    Entity getProfile();

    boolean isOnline();

    void setCommandStat(CommandStats.Type type, int amount);
}
