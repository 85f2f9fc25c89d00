/*
 * Implements a permission-level-2 command that moves a player to a block position and reports it
 * to operators. The target is the sender, or the player named in the first argument. The position
 * comes from the next three arguments, or is the target's current position. The command name,
 * usage text and message key are all built by decode each time they are requested.
 */
package unnamed;

import java.util.List;

public class CommandBlockPosition extends CommandBase {
  @Override
  public String getCommandName() {
    return decode(new char[] {
    }, "", 132);
  }
  
  @Override
  public int getRequiredPermissionLevel() {
    return 2;
  }
  
  @Override
  public String getCommandUsage(Player sender) {
    return decode(new char[] {
    }, "", 229);
  }
  
  @Override
  public void processCommand(Player sender, String[] args) throws CommandException {
    // Valid forms are zero or one argument (target only) or four or more (target, then x y z). Two
    // or three arguments skip this branch and throw the usage exception. For example,
    // {"Bob","1","2","3"} parses args[1..3] as Bob's new position. {"Bob"} keeps Bob where he
    // stands and only resends his position.
    if (args.length <= 1 || args.length >= 4) {
      ServerPlayer player = (args.length > 0) ? getPlayer(sender, args[0]) : getCommandSenderAsPlayer(sender);
      IntVec3 pos = (args.length > 3) ? parseBlockPos(sender, args, 1, true) : player.getPosition();
      // With no world, nothing moves and no operator notice is sent, but the method still returns
      // normally.
      if (player.worldObj != null) {
        player.setPositionAndUpdate(pos, true);
        notifyOperators(sender, this, decode(new char[] {
            }, "", 212), new Object[] { player.getName(), Integer.valueOf(pos.getX()), Integer.valueOf(pos.getY()), Integer.valueOf(pos.getZ()) });
      } 
      return;
    } 
    throw new WrongUsageException(decode(new char[] {
          }, "", 229));
  }
  
  @Override
  public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
    // Argument 1 completes player names and arguments 2 to 4 complete coordinates. Any other count
    // returns null.
    return (args.length == 1) ? getListOfStringsMatchingLastWord(args, GameServer.getInstance().getPlayerNames()) : ((args.length > 1 && args.length <= 4) ? getTabCompletionCoordinate(args, 1, pos) : null);
  }
  
  @Override
  public boolean isUsernameIndex(String[] args, int index) {
    return (index == 0);
  }
  
  // Shifts each char by delta minus the matching key char, in place.
  private static String decode(char[] chars, String key, int delta) {
    for (int i = 0, j = 0; i < chars.length; i++, j++)
      chars[i] = (char)(chars[i] + delta - key.charAt(j % key.length())); 
    return new String(chars);
  }
}
