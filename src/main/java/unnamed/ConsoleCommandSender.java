/*
 * A Player implementation for a sender with no entity. It sits at the origin, always reports
 * itself online and passes every permission check. Instead of delivering messages, it collects
 * their formatted text in an internal buffer. Its world comes from the running GameServer
 * instance.
 */
package unnamed;

public class ConsoleCommandSender implements Player {
    private static final ConsoleCommandSender INSTANCE = new ConsoleCommandSender();
    /**
     * Accumulates the formatted text from each sendMessage call, concatenated without separators.
     */
    private StringBuffer chatBuffer = new StringBuffer();

    @Override
    public String getName() {
        return decrypt(new char[]{}, "", 225);
    }

    @Override
    public ChatComponent getDisplayName() {
        return new ChatComponentText2(getName());
    }

    @Override
    public void sendMessage(ChatComponent component) {
        this.chatBuffer.append(component.getFormattedText());
    }

    @Override
    public boolean canUseCommand(int permLevel, String commandName) {
        return true;
    }

    @Override
    public IntVec3 getPosition() {
        return new IntVec3(0, 0, 0);
    }

    @Override
    public Vector3d getLocation() {
        return new Vector3d(0d, 0d, 0d);
    }

    @Override
    public World getEntityWorld() {
        return GameServer.getInstance().getEntityWorld();
    }

    @Override
    public Entity getCommandSenderEntity() {
        // There is no backing entity, so callers must handle null.
        return null;
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public void setCommandStat(CommandResultStats.Type type,
            int amount) {

    }

    /**
     * Shifts each char in place by offset minus the matching key char, cycling through the key.
     */
    private static String decrypt(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
