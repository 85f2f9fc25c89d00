/*
 * Carries out a give-item command: it resolves the target player and an item from the arguments,
 * builds a stack with a count, a damage or meta value and an optional parsed tag, then tries to
 * add it to the player's inventory. Whatever count is left on the stack afterwards is dropped at
 * the player as an item entity, and operators are told what was given.
 */
package unnamed;

import java.util.List;

public class CommandGive2 extends CommandBase {
    @Override
    public String getCommandName() {
        return CommandGive2.decode(
                new char[] {},
                "",
                210
        );
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getCommandUsage(final Player iCommandSender) {
        return CommandGive2.decode(
                new char[] {},
                "",
                161
        );
    }

    @Override
    public void processCommand(final Player iCommandSender, final String[] array) throws CommandException {
        if (array.length < 2) {
            throw new WrongUsageException(CommandGive2.decode(
                    new char[] {},
                    "",
                    161
            ));
        }
        final EntityPlayer playerByName = this.getPlayer(iCommandSender, array[0]);
        final Item itemByText = this.getItemByText(iCommandSender, array[1]);
        // The third argument is bounded to 1–64 by this parseInt overload and defaults to 1. The
        // fourth argument defaults to 0.
        final int n = (array.length >= 3) ? this.parseInt(array[2], 1, 64) : 1;
        final int n2 = (array.length >= 4) ? this.parseInt(array[3]) : 0;
        final AdventureBlockData itemStack = new AdventureBlockData(itemByText, n, n2);
        if (array.length >= 5) {
            // Text from the fifth argument onward becomes the tag source, and a parse failure is
            // rethrown as a CommandException carrying the parser's message.
            final String unformattedText = getChatComponentFromNthArg(iCommandSender, array, 4).getUnformattedText();
            try {
                itemStack.setTagCompound(JsonToNBT.parse(unformattedText));
            }
            catch (final TagException tagException) {
                throw new CommandException(
                        CommandGive2.decode(
                        new char[] {},
                        "",
                        215
                ), new Object[] { tagException.getMessage() });
            }
        }
        final boolean addItemStackToInventory = playerByName.inventory.addItemStackToInventory(itemStack);
        if (addItemStackToInventory) {
            // Pitch is ((r1 - r2) * 0.7 + 1) * 2, so with r1 = 0.5 and r2 = 0.3 it is 2.28. Since
            // r1 - r2 lies between -1 and 1, the pitch stays between 0.6 and 3.4.
            playerByName.worldObj.playSoundAtEntity(playerByName, CommandGive2.decode(new char[] {  }, "", 189), 0.2f, ((playerByName.getRandom().nextFloat() - playerByName.getRandom().nextFloat()) * 0.7f + 1.0f) * 2.0f);
            playerByName.inventoryContainer.detectAndSendChanges();
        }
        // The stack's count after the add is read as the leftover that did not fit, so this branch
        // runs when anything remains or the add failed.
        if (!addItemStackToInventory || itemStack.count > 0) {
            // The reported number is the requested count minus the leftover, so asking for 10 with
            // 4 left over reports 6.
            iCommandSender.setCommandStat(CommandResultStats.Type.AFFECTED_ITEMS, n - itemStack.count);
            final EntityItem playerItemWithRandomChoice = playerByName.dropPlayerItemWithRandomChoice(itemStack, false);
            if (playerItemWithRandomChoice != null) {
                playerItemWithRandomChoice.clearPickupDelay();
                playerItemWithRandomChoice.setThrower(playerByName.getName());
            }
        }
        else {
            // Everything fit here, so a one-count copy is dropped and the full requested count is
            // reported.
            itemStack.count = 1;
            iCommandSender.setCommandStat(CommandResultStats.Type.AFFECTED_ITEMS, n);
            final EntityItem playerItemWithRandomChoice2 = playerByName.dropPlayerItemWithRandomChoice(itemStack, false);
            if (playerItemWithRandomChoice2 != null) {
                playerItemWithRandomChoice2.resetPickupAndAge();
            }
        }
        notifyOperators(iCommandSender, this,
                CommandGive2.decode(
                new char[] {},
                "",
                150
        ), new Object[] { itemStack.buildHoverText(), n, playerByName.getName() });
    }

    @Override
    public List<String> getTabCompletions(final Player iCommandSender, final String[] array, final IntVec3 blockPos) {
        // The first argument completes to player names and the second to item registry keys. Later
        // arguments get null.
        return (array.length == 1) ? getListOfStringsMatchingLastWord(array, this.getPlayerNames()) : ((array.length == 2) ? getListOfStringsMatchingLastWord(array, Item.REGISTRY.getKeys()) : null);
    }

    protected String[] getPlayerNames() {
        return GameServer.getInstance().getPlayerNames();
    }

    @Override
    public boolean isUsernameIndex(final String[] array, final int n) {
        // Only the first argument is a player name.
        return n == 0;
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decode(final char[] array, final String str, final int n) {
        int n2 = 0;
        for (int i = 0; i < array.length; ++i) {
            array[i] += (char)(n - str.charAt(n2 % str.length()));
            ++n2;
        }
        return new String(array);
    }
}
