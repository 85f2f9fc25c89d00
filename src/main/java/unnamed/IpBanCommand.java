/*
 * Implements a command that adds an IP ban entry, either for an address given directly or for the
 * address of an online player found by username. processCommand can take a reason from the second
 * argument onward, and both cases go into banIp. banIp stores the entry in the config manager's
 * ban list, messages every player connected from that address, and reports to operators. canUse
 * refuses the command outright while the ban list is disabled.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IpBanCommand
extends CommandBase
{
    /**
     * processCommand uses this to decide whether the first argument is an address or a username to
     * look up; matches() requires the whole argument to fit.
     */
    public static final Pattern ipPattern = Pattern.compile(decodeString(new char[]{}, "", 180));

    @Override
    public String getCommandName() {
        return decodeString(new char[]{}, "", 186);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }

    @Override
    public boolean canUse(Player sender) {
        // The enabled check comes first, so even permitted senders cannot use the command while IP
        // banning is off.
        if (!GameServer.getInstance().getConfigManager().getIpBanList().isEnabled()) return false;
        if (super.canUse(sender)) return true;
        return false;
    }

    @Override
    public String getCommandUsage(Player sender) {
        return decodeString(new char[]{}, "", 154);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException {
        // A missing first argument, or one only a single character long, is rejected with the
        // usage text.
        if (args.length < 1 || args[0].length() <= 1) throw new WrongUsageException(IpBanCommand.decodeString(new char[]{}, "", 154));
        // The reason is built from the arguments starting at index 1; with a single argument it
        // stays null and the entry is stored without a reason.
        ChatComponent reason = args.length >= 2 ? this.getChatComponentFromNthArg(sender, args, 1) : null;
        Matcher matcher = ipPattern.matcher(args[0]);
        if (matcher.matches()) {
            this.banIp(sender, args[0], reason == null ? null : reason.getFormattedText());
            return;
        }
        ServerPlayer player = GameServer.getInstance().getConfigManager().getPlayerByUsername(args[0]);
        // Usernames not found among online players throw, so only online players can be banned by
        // name.
        if (player == null) throw new PermissionMessageException(IpBanCommand.decodeString(new char[]{}, "", 200));
        this.banIp(sender, player.getPlayerIp(), reason == null ? null : reason.getFormattedText());
    }

    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
        // Only the first argument gets completions, drawn from online player names; later
        // arguments return null.
        return args.length == 1 ? this.getListOfStringsMatchingLastWord(args, GameServer.getInstance().getPlayerNames()) : null;
    }

    protected void banIp(Player sender, String ipAddress, String reason) {
        IpBanEntry entry = new IpBanEntry(ipAddress, null, sender.getName(), null, reason);
        GameServer.getInstance().getConfigManager().getIpBanList().put(entry);
        // Players are looked up after the entry is stored; each is messaged and its name recorded
        // in an array sized to the list.
        List<ServerPlayer> players = GameServer.getInstance().getConfigManager().getPlayersByIp(ipAddress);
        String[] playerNames = new String[players.size()];
        int count = 0;
        Iterator<ServerPlayer> iterator = players.iterator();
        while (iterator.hasNext()) {
            ServerPlayer player = iterator.next();
            player.connection.sendMessage(IpBanCommand.decodeString(new char[]{}, "", 207));
            playerNames[count++] = player.getName();
        }
        // With nobody online from the address, operators get just the address; otherwise they also
        // get the joined names, so two matching players yield one message with both.
        if (players.isEmpty()) {
            this.notifyOperators(sender, this, IpBanCommand.decodeString(new char[]{}, "", 134), new Object[]{ipAddress});
            return;
        }
        this.notifyOperators(sender, this, IpBanCommand.decodeString(new char[]{}, "", 122), new Object[]{ipAddress, CommandBase.joinNiceString(playerNames)});
    }

    // Shifts each char by the offset minus the matching char of the repeating key.
    private static String decodeString(char[] chars, String key, int offset) {
        // Results are written back into the passed array, which is then turned into the returned
        // String.
        int keyIndex = 0;
        int index = 0;
        while (index < chars.length) {
            chars[index] = (char)(chars[index] + offset - key.charAt(keyIndex % key.length()));
            ++keyIndex;
            ++index;
        }
        return new String(chars);
    }
}
