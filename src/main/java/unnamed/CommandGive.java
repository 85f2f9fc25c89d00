/*
 * Runs a command that inserts items into a target player's inventory, either the sender or a
 * player named by the first argument. processCommand reads the optional target, item, two integers
 * and a tag built from the remaining words, hands them to the inventory, syncs the container and
 * reports the inserted count. Command name, usage and message keys are all built at run time by
 * decrypt. Tab completion offers player names for the first word and item registry keys for the
 * second.
 */
package unnamed;

import java.util.List;

public class CommandGive extends CommandBase {
    @Override
    public String getCommandName() {
        return decrypt(new char[]{}, "", 217);
    }

    @Override
    public String getCommandUsage(Player iCommandSender) {
        return decrypt(new char[]{}, "", 158);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public void processCommand(Player iCommandSender, String[] astring) throws CommandException {
        // With no arguments the sender must itself be a player; otherwise the first word is
        // resolved as a player.
        ServerPlayer serverPlayer = astring.length == 0 ? getCommandSenderAsPlayer(iCommandSender) : getPlayer(iCommandSender, astring[0]);
        Item item = astring.length >= 2 ? getItemByText(iCommandSender, astring[1]) : null;
        // When the third or fourth word is absent, its value stays -1; when present, it goes
        // through parseInt with -1 as the second argument.
        int i = astring.length >= 3 ? parseInt(astring[2], -1) : -1;
        int j = astring.length >= 4 ? parseInt(astring[3], -1) : -1;
        CompoundTag nbtTag = null;

        if (astring.length >= 5) {
            try {
                // Every word from index 4 on is joined into one string, so a tag containing spaces
                // still parses as one tag.
                nbtTag = JsonToNBT.parse(buildString(astring, 4));
            } catch (TagException nbtException) {
                throw new CommandException(decrypt(new char[]{}, "", 225), nbtException.getMessage());
            }
        }

        // Tag parsing runs before this check, so a malformed tag is reported even when the item
        // name is also unknown.
        if (astring.length >= 2 && item == null) {
            throw new CommandException(decrypt(new char[]{}, "", 121), serverPlayer.getName());
        }
        int k = serverPlayer.inventory.insertItem(item, i, j, nbtTag);

        // Pushes the changed inventory to the client.
        serverPlayer.inventoryContainer.detectAndSendChanges();

        if (!serverPlayer.capabilities.isCreativeMode) {
            serverPlayer.resetCursorItem();
        }
        // The stat is recorded before the zero check, so a failed give still records 0 affected
        // items.
        iCommandSender.setCommandStat(CommandResultStats.Type.AFFECTED_ITEMS, k);

        if (k == 0) {
            throw new CommandException(decrypt(new char[]{}, "", 121), serverPlayer.getName());
        }

        // When j is 0, only the sender is told; otherwise operators are notified too.
        if (j == 0) {
            iCommandSender.sendMessage(new FormattedText(decrypt(new char[]{}, "", 230), serverPlayer.getName(), k));
        } else {
            notifyOperators(iCommandSender, this, decrypt(new char[]{}, "", 181), new Object[]{serverPlayer.getName(), k});
        }
    }

    @Override
    public List<String> getTabCompletions(Player iCommandSender, String[] astring, IntVec3 blockPos) {
        // A third or later word gets no suggestions.
        return astring.length == 1 ? getListOfStringsMatchingLastWord(astring, getOnlinePlayerNames())
                : astring.length == 2 ? getListOfStringsMatchingLastWord(astring, Item.REGISTRY.getKeys())
                : null;
    }

    protected String[] getOnlinePlayerNames() {
        return GameServer.getInstance().getPlayerNames();
    }

    @Override
    public boolean isUsernameIndex(String[] astring, int i) {
        // Only the first argument is a username.
        return i == 0;
    }

    // Shifts each char by the offset minus the matching key char, cycling through the key.
    private static String decrypt(char[] arr, String key, int shift) {
        // keyIdx advances once per char, so the key repeats cyclically over the array.
        int keyIdx = 0;
        for (int i = 0; i < arr.length; i++) {
            arr[i] = (char) (arr[i] + shift - key.charAt(keyIdx % key.length()));
            keyIdx++;
        }
        return new String(arr);
    }
}
