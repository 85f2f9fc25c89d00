package unnamed;

import java.util.List;

/**
 * Command that resolves an entity from the first argument and, when more arguments follow, parses
 * them as a tag and checks it against the entity's current data, failing on a mismatch.
 */
public class DataCommand extends CommandBase {
    @Override
    public String getCommandName() {
        return decode(new char[]{}, "", 173);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getCommandUsage(Player sender) {
        return decode(new char[]{}, "", 216);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException {
        // Without a target argument there is nothing to check, so the usage error is thrown.
        if (args.length < 1) {
            throw new WrongUsageException(decode(new char[]{}, "", 216));
        } else {
            Entity entity = getEntity(sender, args[0]);
            CompoundTag tag = null;
            // Arguments from index 1 on are joined back into one string, so tag text containing
            // spaces parses as a whole.
            if (args.length >= 2) {
                try {
                    tag = JsonToNBT
                        .parse(buildString(args, 1));
                } catch (TagException e) {
                    throw new CommandException(decode(new char[]{}, "", 137),
                        new Object[] { e.getMessage() });
                }
            }
            if (tag != null) {
                CompoundTag entityTag = new CompoundTag();
                // A fresh snapshot of the entity's data is written out so the parsed tag is
                // compared against its current state.
                entity.writeToNBT(entityTag);
                if (!NbtUtil.tagsEqual(tag, entityTag, true)) {
                    throw new CommandException(decode(new char[]{}, "", 203),
                        new Object[] { entity.getName() });
                }
            }
            // Reached only when no tag was given or the comparison passed.
            notifyOperators(sender, this, decode(new char[]{}, "", 193),
                new Object[] { entity.getName() });
        }
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index) {
        // Only the first argument is marked as a username, which matches tab completion offering
        // player names just for it.
        if (index == 0) {
            return true;
        }
        return false;
    }

    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
        return args.length == 1 ? getListOfStringsMatchingLastWord(args,
            GameServer.getInstance().getPlayerNames()) : null;
    }

    // Shifts each char by the given amount minus the matching key char.
    private static String decode(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            // The key index wraps modulo the key length, so a shorter key is reused cyclically.
            chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
