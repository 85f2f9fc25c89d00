/*
 * Routes typed text to registered commands. handleInput strips a one-character prefix and passes
 * the rest to dispatch, which matches the first token against a static command list shared by all
 * instances.
 */
package unnamed;

import java.util.ArrayList;

public class CommandDispatcher {
    /**
     * Static, so each constructor call appends the defaults again and every instance sees the same
     * list.
     */
    private static ArrayList<Command> commands = new ArrayList<Command>();

    public CommandDispatcher() {
        registerDefaults();
    }

    private void registerDefaults() {
        addCommand(new BindCommand());
        addCommand(new NameMatchCommand());
    }

    public static void addCommand(Command c) {
        commands.add(c);
    }

    public static ArrayList<Command> getCommands() {
        return commands;
    }

    public static void dispatch(String input) {
        String[] split = input.split(crypt(new char[] {},"",188));
        String command = split[0];
        String args = input.substring(command.length()).trim();
        
        // The first command whose alias matches, ignoring case, wins, so later duplicates are
        // never reached.
        for (final Command c : getCommands()) {
            if(c.getAlias().equalsIgnoreCase(command)) {
                try {
                    c.execute(args, args.split(crypt(new char[] {},"",188)));
                } catch(Exception e) {
                    // Any exception from execute sends a message followed by that command's usage
                    // text.
                    Client.sendMessage(crypt(new char[] {},"",213));
                    Client.sendMessage(c.getUsage());
                }
                return;
            }
        }
        Client.sendMessage(crypt(new char[] {},"",121));
    }

    public static boolean handleInput(final String s) {
        if (s.startsWith(crypt(new char[] {},"",225)) || s.startsWith(crypt(new char[] {},"",213))) {
                // substring(1) drops only the prefix character; false is returned only here, and
                // every other path returns true.
                dispatch(s.substring(1));
                return false;
        }
        for (final Module module : Client.instance.manager.getModuleList()) {
            if(module.isEnabled()) {
                return true;
            }
        }
        return true;
    }

    /**
     * Returns true on every path, whatever the module states are.
     */
    public static boolean handlePacket(PacketSerializer packet) {
        for (final Module module : Client.instance.manager.getModuleList()) {
            if(module.isEnabled()) {
                return true;
            }
        }
        return true;
    }

    // Decodes an obfuscated string by shifting each char by the given offset minus the key char
    private static String crypt(char[] chars, String key, int offset) {
        int j = 0;
        for (int i = 0; i < chars.length; i++) {
            // Adds offset minus the key char at j to each char, cycling through key and changing
            // the array in place; non-empty chars with a zero-length key throw
            // ArithmeticException.
            chars[i] += offset - key.charAt(j % key.length());
            j++;
        }
        return new String(chars);
    }
}
