/*
 * Implements a level-1 command that joins the arguments into one chat component and sends it, with
 * the sender's display name, to the server through the config manager.
 */
package unnamed;

import java.util.List;

public class BroadcastCommand extends CommandBase {
  @Override
  public String getCommandName() {
    return decode(new char[] {}, "", 177);
  }

  @Override
  public int getRequiredPermissionLevel() {
    return 1;
  }

  @Override
  public String getCommandUsage(Player player) {
    return decode(new char[] {}, "", 135);
  }

  @Override
  public void processCommand(Player player, String[] args) throws CommandException {
    // An empty first argument counts as no message and raises the usage error.
    if ((args.length > 0) && (args[0].length() > 0)) {
      ChatComponent chatComponent = getChatComponentFromNthArg(player, args, 0, true);

      GameServer.getInstance().getConfigManager().sendMessage(new FormattedText(
          decode(new char[] {}, "", 159), player.getDisplayName(), chatComponent));
    } else {
      throw new WrongUsageException(decode(new char[] {}, "", 135));
    }
  }

  @Override
  public List<String> getTabCompletions(Player player, String[] args, IntVec3 intVec3) {
    // Completion only offers online player names, and only once at least one argument exists.
    return (args.length >= 1) ? getListOfStringsMatchingLastWord(args,
        GameServer.getInstance().getPlayerNames()) : null;
  }

  // Decodes an obfuscated string by shifting each char with the salt and the repeating key
  private static String decode(char[] chars, String inputKey, int salt) {
    int keyIndex = 0;

    // Each char is raised by the salt and lowered by the key char at the same position, with the
    // key repeating; the passed array is overwritten in place.
    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char) ((chars[i] + salt) - inputKey.charAt(keyIndex % inputKey.length()));
      keyIndex++;
    }

    return new String(chars);
  }
}
