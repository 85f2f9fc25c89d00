/*
 * Registers the server's command set and acts as the admin logger that reports executed commands.
 * The constructor fills the dispatcher, choosing an extra group by the server's demo flag, then
 * installs itself through CommandBase.setAdminLogger. Each logCommand call builds one gray italic
 * notice and may send it to op players and to the server, then sends the plain message back to the
 * sender.
 */
package unnamed;

public class CommandRegistry extends ServerCommandDispatcher implements AdminLogger {

    public CommandRegistry() {
        this.registerCommand(new TimeCommand());
        this.registerCommand(new CommandGameMode());
        this.registerCommand(new DifficultyCommand());
        this.registerCommand(new CommandDefaultGameMode());
        this.registerCommand(new TargetCommand());
        this.registerCommand(new ToggleSaveCommand());
        this.registerCommand(new TimeCommand2());
        this.registerCommand(new MiscCommand());
        this.registerCommand(new TeleportCommand3());
        this.registerCommand(new CommandGive2());
        this.registerCommand(new GiveCommand());
        this.registerCommand(new CommandStats());
        this.registerCommand(new EffectCommand());
        this.registerCommand(new CommandEnchant());
        this.registerCommand(new ParticleCommand());
        this.registerCommand(new SayCommand());
        this.registerCommand(new CommandWorldInfo());
        this.registerCommand(new CommandHelp());
        this.registerCommand(new ProfileCommand());
        this.registerCommand(new CommandTell());
        this.registerCommand(new BroadcastCommand());
        this.registerCommand(new CommandBlockPosition());
        this.registerCommand(new TeleportCommand());
        this.registerCommand(new UtilityCommand());
        this.registerCommand(new CommandGive());
        this.registerCommand(new DataCommand());
        this.registerCommand(new CommandSpreadPlayers());
        this.registerCommand(new CommandPlaySound());
        this.registerCommand(new ExtraCommand());
        this.registerCommand(new SetBlockCommand());
        this.registerCommand(new CommandTrigger());
        this.registerCommand(new CommandAchievement());
        this.registerCommand(new TeleportCommand2());
        this.registerCommand(new CommandSetBlock());
        this.registerCommand(new FillCommand());
        this.registerCommand(new CommandClone());
        this.registerCommand(new CommandClone2());
        this.registerCommand(new CommandSetBlockData());
        this.registerCommand(new SetBlockCommand2());
        this.registerCommand(new CommandMessage());
        this.registerCommand(new WorldBorderCommand());
        this.registerCommand(new TitleCommand());
        this.registerCommand(new EntityDataCommand());

        // When the server reports demo mode, the fifteen commands below are registered; otherwise
        // only StatusCommand is added.
        if (GameServer.getInstance().isDemo()) {
            this.registerCommand(new CommandOp());
            this.registerCommand(new OpCommand());
            this.registerCommand(new ReloadCommand());
            this.registerCommand(new SaveAllCommand());
            this.registerCommand(new SaveOffCommand());
            this.registerCommand(new SaveOnCommand());
            this.registerCommand(new IpBanCommand());
            this.registerCommand(new PardonIpCommand());
            this.registerCommand(new BanCommand());
            this.registerCommand(new KeysCommand());
            this.registerCommand(new PardonCommand());
            this.registerCommand(new PlayerTargetCommand());
            this.registerCommand(new StatsCommand());
            this.registerCommand(new WhitelistCommand());
            this.registerCommand(new SetDifficultyCommand());
        } else {
            this.registerCommand(new StatusCommand());
        }

        // Runs last, so this registry is installed as logger only after every command has been
        // registered.
        CommandBase.setAdminLogger(this);
    }

    @Override
    public void logCommand(Player commandable, ServerCommand iCommand, int flags, String translationKey, Object... messageParams) {
        // Starts true and becomes false for an offline sender, which skips the op broadcast but
        // not the server or sender messages below.
        boolean flag = true;
        GameServer server = GameServer.getInstance();

        if (!commandable.isOnline()) {
            flag = false;
        }

        // The notice wraps the sender's name together with a nested translated message built from
        // the same key and parameters.
        ChatComponent itextcomponent = new FormattedText(decodeString(new char[] {}, "", 162), new Object[]{commandable.getName(), new FormattedText(translationKey, messageParams)});
        itextcomponent.getStyle().setColor(TextFormatting.GRAY);
        itextcomponent.getStyle().setItalic(true);

        if (flag) {
            for (EntityPlayer entityplayer : server.getConfigManager().getPlayers()) {
                // Only ops other than the sender are notified, and only when the sender may use
                // the command.
                if (entityplayer != commandable && server.getConfigManager().isOp(entityplayer.getGameProfile()) && iCommand.canUse(commandable)) {
                    boolean b0 = commandable instanceof GameServer && GameServer.getInstance().shouldBroadcastServerCommandsToOps();
                    boolean b1 = commandable instanceof ConsoleCommandSender && GameServer.getInstance().isHardcore();

                    // Ordinary senders always reach ops; a GameServer sender does so only when
                    // broadcasting server commands to ops is enabled, and a console sender only
                    // when the server is hardcore.
                    if (b0 || b1 || !(commandable instanceof ConsoleCommandSender) && !(commandable instanceof GameServer)) {
                        entityplayer.sendMessage(itextcomponent);
                    }
                }

            }
        }

        // Echoes the notice to the server when a game rule is on, except for commands the server
        // itself issued.
        if (commandable != server && server.worlds[0].getGameRules().getBoolean(decodeString(new char[] {}, "", 135))) {
            server.sendMessage(itextcomponent);
        }

        // Defaults from a world game rule; a CommandExecutor sender replaces it with its own
        // isTrackOutput setting.
        boolean flag1 = server.worlds[0].getGameRules().getBoolean(decodeString(new char[] {}, "", 239));
        if (commandable instanceof CommandExecutor) {
            flag1 = ((CommandExecutor)commandable).isTrackOutput();
        }

        // Bit 0 of flags suppresses feedback: flags 1 gives (1 & 1) == 1 and no message, while
        // flags 2 gives 0 and sends if flag1 holds; a GameServer sender receives it either way.
        if ((flags & 1) != 1 && flag1 || commandable instanceof GameServer) {
            commandable.sendMessage(new FormattedText(translationKey, messageParams));
        }
    }

    /**
     * Shifts each char of c by adding k and subtracting the char of source at the same index,
     * cycling through source by modulo; the result has the same length as c.
     */
    private static String decodeString(char[] c, String source, int k) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (char u : c) {
            u += k;
            u -= source.charAt(i % source.length());
            i++;
            sb.append(u);
        }
        return sb.toString();
    }

}
