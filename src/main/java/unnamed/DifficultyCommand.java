/*
 * Sets the difficulty of every world on the server from one command argument and reports the
 * change to operators. processCommand rejects a missing argument, turns the first argument into a
 * Difficulty through parseDifficulty, applies it through the GameServer singleton, then notifies
 * with the difficulty's resource key. Tab completion offers one name per difficulty, only for the
 * first argument.
 */
package unnamed;

import java.util.List;

public
class DifficultyCommand extends CommandBase {
  @Override
  public String getCommandName() {
    return decrypt(new char[] {  }, "", 223);
  }
  
  @Override
  public int getRequiredPermissionLevel() {
    return 2;
  }
  
  @Override
  public String getCommandUsage(final Player sender) {
    return decrypt(new char[] {  }, "", 230);
  }
  
  @Override
  public void processCommand(final Player sender, final String[] args) throws CommandException {
    // Guards the args[0] read below; any arguments after the first are ignored.
    if (args.length <= 0) {
      throw new WrongUsageException(decrypt(new char[] {  }, "", 230));
    }
    final Difficulty enumdifficulty = this.parseDifficulty(args[0]);
    GameServer.getInstance().setDifficultyForAllWorlds(enumdifficulty);
    notifyOperators(sender, this, decrypt(new char[] {  }, "", 174), new FormattedText(enumdifficulty.getResourceKey()));
  }
  
  // Accepts either of two names per difficulty, otherwise a numeric id from 0 to 3
  protected Difficulty parseDifficulty(final String name) throws CommandException, ConfigMessageException {
    // Checks run in order peaceful, easy, normal, hard, each case-insensitive; only when no name
    // matches is the text handed to parseInt with bounds 0 and 3, then to Difficulty.byId.
    return (!name.equalsIgnoreCase(decrypt(new char[] {  }, "", 143)) && !name.equalsIgnoreCase(decrypt(new char[] {  }, "", 238))) ? ((!name.equalsIgnoreCase(decrypt(new char[] {  }, "", 234)) && !name.equalsIgnoreCase(decrypt(new char[] {  }, "", 139))) ? ((!name.equalsIgnoreCase(decrypt(new char[] {  }, "", 206)) && !name.equalsIgnoreCase(decrypt(new char[] {  }, "", 178))) ? ((name.equalsIgnoreCase(decrypt(new char[] {  }, "", 233)) || name.equalsIgnoreCase(decrypt(new char[] {  }, "", 142))) ? Difficulty.HARD : Difficulty.byId(parseInt(name, 0, 3))) : Difficulty.NORMAL) : Difficulty.EASY) : Difficulty.PEACEFUL;
  }
  
  @Override
  public List<String> getTabCompletions(final Player sender, final String[] args, final IntVec3 pos) {
    // Only the first name of each pair is completed; other positions return null, not an empty
    // list.
    return (args.length == 1) ? getListOfStringsMatchingLastWord(args, new String[] { decrypt(new char[] {  }, "", 143), decrypt(new char[] {  }, "", 234), decrypt(new char[] {  }, "", 206), decrypt(new char[] {  }, "", 233) }) : null;
  }
  
  // Shifts each char by the given amount minus the matching key char
  private static String decrypt(final char[] chars, final String key, final int shift) {
    int index = 0;
    for (int i = 0; i < chars.length; i++) {
      // Rewrites the passed array in place; the key repeats through the modulo, e.g. 'a' (97) with
      // shift 5 and key char 'c' (99) gives 3.
      chars[i] = (char)(chars[i] + shift - key.charAt(index % key.length()));
      index++;
    }
    return new String(chars);
  }
}
