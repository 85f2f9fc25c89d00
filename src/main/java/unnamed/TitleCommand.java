package unnamed;

import com.google.gson.JsonParseException;

import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The command class is used to create a new command in
 * the game. It acts as a reference point for the server
 * as to when a command is called and takes care of the
 * CommandSender input
 */
public class TitleCommand extends CommandBase {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Used as a reference point for the server to know
     * which command to execute
     */
    @Override
    public String getCommandName() {
        return decrypt(new char[]{}, "", 217);
    }

    /**
     * Used to check if a user has permission to use
     * the command (2, Ops)
     */
    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    /**
     * Gets a string summary of how to use the command
     */
    @Override
    public String getCommandUsage(Player sender) {
        return decrypt(new char[]{}, "", 167);
    }

    /**
     * Runs the command for the sender and sends the
     * resulting title packet to the target player
     * @param sender Sender of the command
     * @param args Arguments from the command
     * @throws CommandException Can be thrown by the command
     */
    @Override
    public void processCommand(Player sender, String[] args) throws CommandException {
        if (args.length < 2) {
            throw new WrongUsageException(decrypt(new char[]{}, "", 167));
        } else {
            if(args.length < 3) {
                if(decrypt(new char[]{}, "", 217).equals(args[1]) || decrypt(new char[]{}, "", 176).equals(args[1])) {
                    throw new WrongUsageException(decrypt(new char[]{}, "", 193));
                }
                if(decrypt(new char[]{}, "", 121).equals(args[1])) {
                    throw new WrongUsageException(decrypt(new char[]{}, "", 209));
                }
            }
            ServerPlayer entityplayermp = getPlayer(sender, args[0]);
            ServerPacket.Type type = ServerPacket.Type.byName(args[1]);

            if (type != ServerPacket.Type.CLEAR && type != ServerPacket.Type.RESET) {
                if (type == ServerPacket.Type.TIMES) {
                    if (args.length != 5) {
                        throw new WrongUsageException(decrypt(new char[]{}, "", 167));
                    } else {
                        int i = parseInt(args[2]);
                        int j = parseInt(args[3]);
                        int k = parseInt(args[4]);
                        ServerPacket timesPacket = new ServerPacket(i, j, k);
                        entityplayermp.connection.sendPacket(timesPacket);
                        notifyOperators(sender, this, decrypt(new char[]{}, "", 170));
                    }
                } else {
                    if (args.length < 3) {
                        throw new WrongUsageException(decrypt(new char[]{}, "", 167));
                    }

                    String s = buildString(args, 2);
                    ChatComponent ichatcomponent;

                    try {
                        ichatcomponent = ChatComponent.Serializer.fromJson(s);
                    }
                    catch (JsonParseException jsonparseexception) {
                        Throwable throwable = ExceptionUtils.getRootCause(jsonparseexception);
                        throw new ChatMessageException(decrypt(new char[]{}, "", 229), throwable == null ? "" : throwable.getMessage());
                    }

                    ServerPacket typePacket = new ServerPacket(type, TitleHelper.createPacketData(sender, ichatcomponent, entityplayermp));
                    entityplayermp.connection.sendPacket(typePacket);
                    notifyOperators(sender, this, decrypt(new char[]{}, "", 170));
                }
            } else {
                if (args.length != 2) {
                    throw new WrongUsageException(decrypt(new char[]{}, "", 167));
                } else {
                    ServerPacket typePacket = new ServerPacket(type, null);
                    entityplayermp.connection.sendPacket(typePacket);
                    notifyOperators(sender, this, decrypt(new char[]{}, "", 170));
                }
            }
        }

    }

    /**
     * Gets any support text (i.e. tab complete suggestions)
     * when arguments are added and sends it back to
     * the sender
     * @param sender Sender of the command
     * @param args Arguments from the command
     * @param pos Block position
     * @return List of tab complete suggestions, or null
     */
    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, GameServer.getInstance().getPlayerNames()) : (args.length == 2 ? getListOfStringsMatchingLastWord(args, ServerPacket.Type.getNames()) : null);
    }

    /**
     * Checks whether the argument at the given index is a username
     * @param args Arguments from the command
     * @param index Index of the argument to be checked
     * @return If the argument is a username
     */
    @Override
    public boolean isUsernameIndex(String[] args, int index) {
        if(index == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shifts each char of the array by the key minus the
     * matching char of the given string
     */
    private static String decrypt(char[] c, String s, int key) {
        for(int i = 0, keyIndex = 0; i < c.length; i++, keyIndex++) {
            c[i] += key - s.charAt(keyIndex % s.length());
        }

        return new String(c);
    }
}
