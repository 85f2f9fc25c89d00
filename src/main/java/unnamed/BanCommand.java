/*
 * Implements a level-3 command that bans a player by name. It looks the name up in the user cache
 * and builds a ban entry that records the issuer and an optional reason. It stores that entry in
 * the server's player ban list, messages the target if they are online, and notifies operators.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class BanCommand extends CommandBase {
  @Override
  public String getCommandName() {
    return decode(new char[] {}, "", 147);
  }

  @Override
  public int getRequiredPermissionLevel() {
    return 3;
  }

  @Override
  public String getCommandUsage(Player player) {
    return decode(new char[] {}, "", 150);
  }

  @Override
  public boolean canUse(Player player) {
    // The usual permission check runs only while the ban list is enabled; otherwise the command is
    // refused for everyone.
    if (GameServer.getInstance().getConfigManager().getPlayerBanList().isEnabled()) {
      return super.canUse(player);
    }

    return false;
  }

  @Override
  public void processCommand(Player player, String[] args) throws CommandException {
    if ((args.length >= 1) && (args[0].length() > 0)) {
      GameServer server = GameServer.getInstance();
      GameProfile gameProfile = server.getUserCache().getProfile(args[0]);

      // An unknown name fails here, before anything is written to the ban list.
      if (gameProfile == null) {
        throw new CommandException(decode(new char[] {}, "", 175), args[0]);
      }

      String reason = null;

      // Arguments from the second one on form the reason; with only a name given, the reason stays
      // null.
      if (args.length >= 2) {
        reason = getChatComponentFromNthArg(player, args, 1).getFormattedText();
      }

      BanEntry banEntry = new BanEntry(gameProfile, null, player.getName(), null,
          reason);

      server.getConfigManager().getPlayerBanList().put(banEntry);
      // A banned player who is offline has no match here, so the message is just skipped.
      ServerPlayer playerMP = server.getConfigManager().getPlayerByUsername(args[0]);

      if (playerMP != null) {
        playerMP.connection.sendMessage(decode(new char[] {}, "", 196));
      }

      notifyOperators(player, this, decode(new char[] {}, "", 130), new Object[] {args[0]});
    } else {
      throw new WrongUsageException(decode(new char[] {}, "", 150));
    }
  }

  @Override
  public List<String> getTabCompletions(Player player, String[] args, IntVec3 intVec3) {
    // With one or more arguments, the last word is matched against online player names; with none,
    // null is returned.
    return (args.length >= 1) ? getListOfStringsMatchingLastWord(args,
        GameServer.getInstance().getPlayerNames()) : null;
  }

  // Decodes an obfuscated string by shifting each char with the salt and the repeating key
  private static String decode(char[] chars, String inputKey, int salt) {
    int keyIndex = 0;

    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char) ((chars[i] + salt) - inputKey.charAt(keyIndex % inputKey.length()));
      keyIndex++;
    }

    return new String(chars);
  }
}
