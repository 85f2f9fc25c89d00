/*
 * Checks, without changing anything, that the block at the given coordinates matches an expected
 * block, an optional metadata value and optional tile entity NBT. Any mismatch throws a
 * CommandException. The affected-blocks stat is reset first and set to 1 only after every
 * requested check passes, and operators are then notified.
 */
package unnamed;

import java.util.List;

public class SetBlockCommand2 extends CommandBase {
  /**
   * Gets the name of the command
   */
  @Override
  public String getCommandName() {
    return decodeText(new char[] {}, "", 195);
  }

  /**
   * Gets the required permission level for this command.
   */
  @Override
  public int getRequiredPermissionLevel() {
    return 2;
  }

  /**
   * Gets the usage string for the command.
   */
  @Override
  public String getCommandUsage(final Player sender) {
    return decodeText(new char[] {}, "", 177);
  }

  /**
   * Callback for when the command is executed
   */
  @Override
  public void processCommand(final Player sender, final String[] args) throws CommandException {
    // The x, y, z coordinates and a block name are required, so fewer than four arguments throws a
    // usage error.
    if (args.length < 4) {
      throw new WrongUsageException(decodeText(new char[] {}, "", 177));
    }
    // The stat is cleared before any check, so each exception below leaves it at zero.
    sender.setCommandStat(CommandResultStats.Type.AFFECTED_BLOCKS, 0);
    final IntVec3 blockpos = parseBlockPos(sender, args, 0, false);
    final Block block = Block.getBlockFromName(args[3]);
    if (block == null) {
      throw new ConfigMessageException(decodeText(new char[] {}, "", 221), args[3]);
    }
    // A value of -1 skips the metadata check; because parseInt accepts -1 through 15, an explicit
    // "-1" also skips it, while "3" requires metadata 3.
    int i = -1;
    if (args.length >= 5) {
      i = parseInt(args[4], -1, 15);
    }
    final World world = sender.getEntityWorld();
    if (!world.isBlockLoaded(blockpos)) {
      throw new CommandException(decodeText(new char[] {}, "", 163));
    }
    CompoundTag nbttagcompound = new CompoundTag();
    boolean flag = false;
    // An NBT argument is read only when a sixth argument exists and the expected block has a tile
    // entity; otherwise flag stays false and the NBT check is skipped.
    if (args.length >= 6 && block.hasTileEntity()) {
      final String s = getChatComponentFromNthArg(sender, args, 5).getUnformattedText();
      try {
        nbttagcompound = JsonToNBT.parse(s);
        flag = true;
      } catch (TagException nbtexception) {
        throw new CommandException(decodeText(new char[] {}, "", 190),
            nbtexception.getMessage());
      }
    }
    final SortedCollections iblockstate = world.getBlockState(blockpos);
    final Block block2 = iblockstate.getBlock();
    // The block is compared by reference against the block found by name.
    if (block2 != block) {
      throw new CommandException(decodeText(new char[] {}, "", 228), blockpos.getX(), blockpos.getY(), blockpos.getZ(),
          block2.getLocalizedName(), block.getLocalizedName());
    }
    if (i > -1) {
      final int j = iblockstate.getBlock().getMetaFromState(iblockstate);
      if (j != i) {
        throw new CommandException(decodeText(new char[] {}, "", 218), blockpos.getX(), blockpos.getY(),
            blockpos.getZ(), j, i);
      }
    }
    if (flag) {
      final TileEntity tileentity = world.getTileEntity(blockpos);
      if (tileentity == null) {
        throw new CommandException(decodeText(new char[] {}, "", 134),
            blockpos.getX(), blockpos.getY(), blockpos.getZ());
      }
      final CompoundTag nbttagcompound2 = new CompoundTag();
      // The tile entity's current data is written into a fresh tag and then compared against the
      // parsed tag.
      tileentity.writeToNBT(nbttagcompound2);
      if (!NbtUtil.tagsEqual(nbttagcompound, nbttagcompound2, true)) {
        throw new CommandException(
            decodeText(
                new char[] {},
                "", 162),
            blockpos.getX(), blockpos.getY(), blockpos.getZ());
      }
    }
    sender.setCommandStat(CommandResultStats.Type.AFFECTED_BLOCKS, 1);
    notifyOperators(
        sender,
        this,
        decodeText(new char[] {}, "", 173),
        Integer.valueOf(blockpos.getX()), Integer.valueOf(blockpos.getY()), Integer.valueOf(blockpos.getZ()));
  }

  /**
   * Adds the strings available in this command to the given list of tab completion options.
   */
  @Override
  public List<String> getTabCompletions(final Player sender, final String[] args, final IntVec3 pos) {
    // Arguments one to three complete coordinates from pos and the fourth completes registered
    // block names. Any other count returns null.
    return (args.length > 0 && args.length <= 3) ? getTabCompletionCoordinate(args, 0, pos)
        : ((args.length == 4) ? getListOfStringsMatchingLastWord(args, Block.REGISTRY.getKeys())
            : null);
  }

  /**
   * Shifts each character by the offset minus the matching key character, in place.
   */
  private static String decodeText(final char[] text, final String keyText, final int errorOffset) {
    // The key is indexed cyclically, so with a three-character key, index 4 uses key character 1.
    // The passed array is changed in place.
    int pos = 0;
    for (int i = 0; i < text.length; ++i) {
      text[i] = (char) (text[i] + errorOffset - keyText.charAt(pos % keyText.length()));
      ++pos;
    }
    return new String(text);
  }
}
