/*
 * Edits a non-player entity's saved data from command text. processCommand writes the target
 * entity into a tag, merges in a tag parsed from the later arguments, and reloads the entity and
 * notifies operators only when the merge changed something.
 */
package unnamed;

public class EntityDataCommand
        extends CommandBase {

    @Override
    public String getCommandName() {
        return decrypt(new char[]{}, "", 176);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getCommandUsage(Player sender) {
        return decrypt(new char[]{}, "", 127);
    }

    @Override
    public void processCommand(Player sender,
                        String[] args)
            throws CommandException {
        // The target is args[0] and the tag text begins at index 1.
        if (args.length < 2) {
            throw new WrongUsageException(decrypt(new char[]{}, "", 127));
        }
        Entity entity = getEntity(sender, args[0]);
        if ((entity instanceof EntityPlayer)) {
            throw new CommandException(decrypt(new char[]{}, "", 162), new Object[]{entity.getDisplayName()});
        }
        CompoundTag tag = new CompoundTag();
        entity.writeToNBT(tag);
        // The copy is taken before merging so the check below can spot a merge that changed
        // nothing.
        CompoundTag original = (CompoundTag) tag.copy();
        CompoundTag parsed;
        try {
            parsed = JsonToNBT.parse(getChatComponentFromNthArg(sender, args, 1).getUnformattedText());
        } catch (TagException e) {
            throw new CommandException(decrypt(new char[]{}, "", 178), new Object[]{e.getMessage()});
        }
        // Both keys are removed from the parsed tag, so the merge cannot overwrite the entity's
        // own values for them.
        parsed.remove(decrypt(new char[]{}, "", 169));
        parsed.remove(decrypt(new char[]{}, "", 210));
        tag.merge(parsed);
        if (tag.equals(original)) {
            throw new CommandException(decrypt(new char[]{}, "", 153), new Object[]{tag.toString()});
        }
        entity.readFromNBT(tag);
        notifyOperators(sender, this, decrypt(new char[]{}, "", 125), new Object[]{tag.toString()});
    }

    @Override
    public boolean isUsernameIndex(String[] args,
                                   int index) {
        // Only the first argument, the target, is treated as a username.
        if (index == 0) {
            return true;
        }
        return false;
    }

    // Shifts each character by the offset minus the matching key character.
    private static String decrypt(char[] str, String key, int offset) {
        int i = 0;
        for (int j = 0; j < str.length; j++) {
            // The key index wraps by modulo, so the key repeats over longer input, and the cast
            // keeps the low 16 bits.
            str[j] = (char) (str[j] + offset - key.charAt(i % key.length()));
            i++;
        }
        return new String(str);
    }


}
