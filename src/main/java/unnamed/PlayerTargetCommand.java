/*
 * Implements a permission-level-3 command that sends a text message to one online player, named in
 * the first argument, and then tells operators what was done. The command's name, usage text,
 * default message and notification keys all come from decode. processCommand checks the arguments,
 * looks up the player, picks either the default or a caller-supplied message, sends it, and then
 * reports it in one of two notification forms. Tab completion suggests online player names.
 */
package unnamed;

import java.util.List;

public class PlayerTargetCommand extends CommandBase
{

    @Override
    public String getCommandName() {
        return decode(new char[]{},
                "",
                127);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }

    @Override
    public String getCommandUsage(Player sender) {
        return decode(new char[]{},
                "",
                217);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException
    {
        // With no arguments there is no player to target, so the usage message is thrown.
        if (args.length > 0) {
            // A first argument of one character or less is rejected as wrong usage before any
            // player lookup is made.
            if (args[0].length() > 1) {
                ServerPlayer entityplayermp = GameServer.getInstance().getConfigManager().getPlayerByUsername(args[0]);
                String s = decode(new char[]{},
                        "",
                        206);
                // Records whether the caller supplied a message, which later picks the
                // notification form that includes the message text.
                boolean flag = false;

                // An unknown or offline username ends the command with PermissionMessageException,
                // so nothing is sent.
                if (entityplayermp == null) {
                    throw new PermissionMessageException();
                }

                // Every argument from index 1 onward becomes the message text, replacing the
                // default text.
                if (args.length >= 2) {
                    s = getChatComponentFromNthArg(sender, args, 1).getUnformattedText();
                    flag = true;
                }

                // The message goes to the player before operators are notified, so a failed send
                // means no notification.
                entityplayermp.connection.sendMessage(s);

                // A custom message is reported with both the player name and the text, while the
                // default case reports only the name.
                if (flag) {
                    notifyOperators(sender,
                            this,
                            decode(new char[]{},
                                    "",
                                    153),
                            new Object[]{entityplayermp.getName(),
                                         s});
                } else {
                    notifyOperators(sender,
                            this,
                            decode(new char[]{},
                                    "",
                                    192),
                            new Object[]{entityplayermp.getName()});
                }
            } else
                throw new WrongUsageException(decode(new char[]{},
                        "",
                        217));
        } else {
            throw new WrongUsageException(decode(new char[]{},
                    "",
                    217));
        }
    }

    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
        // Whenever there is at least one argument, online player names matching the last word are
        // offered, so later argument positions also get name suggestions.
        return args.length >= 1 ? getListOfStringsMatchingLastWord(args, GameServer.getInstance().getPlayerNames()) : null;
    }

    // Shifts each character by the offset minus the matching (cycled) key character.
    private static String decode(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            // For example, char 99 with offset 10 and key char 97 becomes 99 + 10 - 97 = 12; a key
            // of length zero would throw ArithmeticException here if chars were non-empty.
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
