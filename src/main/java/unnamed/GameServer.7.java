package unnamed;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameServer implements Runnable, ICommandSender, EffectHandler, Tickable {
    private static final Logger logger = LogManager.getLogger();
    private static GameServer instance;
    private final File workDir;

    /**
     * The command handler for the server.
     */
    protected final CommandManager commandHandler2;
    public final Profiler profiler = new Profiler();
    public ServerWorld[] worlds;
    private PlayerList playerList;
    private Thread serverThread;

    public void startThread()
    {
        this.serverThread = new Thread(this, decrypt(new char[]{}, "", 222));
        this.serverThread.start();
    }


    public File getFile(String fileName)
    {
        return new File(this.getFaviconFile(), fileName);
    }



    /**
     * Logs a warning message
     */
    public void logWarning(String msg)
    {
        logger.warn(msg);
    }
    public ServerWorld getWorld(int dimension)
    {
        return dimension == -1 ? this.worlds[1] : (dimension == 1 ? this.worlds[2] : this.worlds[0]);
    }

    public String getVersion()
    {
        return decrypt(new char[]{}, "", 170);
    }

    /**
     * Returns the number of players currently on the server.
     */
    public int getPlayerCount()
    {
        return this.playerList.getCurrentPlayerCount();
    }

    /**
     * Returns the maximum number of players allowed on the server.
     */
    public int getMaxPlayers()
    {
        return this.playerList.getMaxPlayers();
    }

    /**
     * Returns an array of the usernames of all the connected players.
     */
    public String[] getPlayerNames()
    {
        return this.playerList.getAvailablePlayerNames2();
    }

    /**
     * Returns a GameProfile array for all online players.
     */
    public GameProfile[] getGameProfiles()
    {
        return this.playerList.getAvailableProfiles();
    }

    public String getModName()
    {
        return decrypt(new char[]{}, "", 170);
    }

    /**
     * Adds the server details to the crash report.
     */
    public CrashReport addServerDetails(CrashReport report)
    {
        report.getCategory().addDetail(decrypt(new char[]{}, "", 181), new Callable<String>()
        {
            @Override
            public String call() throws Exception {
                return GameServer.this.profiler.profilingEnabled ? GameServer.this.profiler.getCurrentSection() : decode(new char[]{}, "", 187);
            }

            private static String decode(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                    i1++;
                }
                return new String(cs);
            }
        });

        if (this.playerList != null)
        {
            report.getCategory().addDetail(decrypt(new char[]{}, "", 225), new Callable<String>()
            {
                @Override
                public String call()
                {
                    return GameServer.this.playerList.getCurrentPlayerCount() + decodeText(new char[]{}, "", 217) + GameServer.this.playerList.getMaxPlayers() + decodeText(new char[]{}, "", 179) + GameServer.this.playerList.getPlayers();
                }

                private static String decodeText(char[] cs, String s, int i) {
                    int i1 = 0;
                    for (int i2 = 0; i2 < cs.length; i2++) {
                        cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                        i1++;
                    }
                    return new String(cs);
                }
            });
        }

        return report;
    }

    public List<String> getTabCompletions(ICommandSender sender, String input, BlockPos pos)
    {
        List<String> list = Lists.<String>newArrayList();

        if (input.startsWith(decrypt(new char[]{}, "", 195)))
        {
            input = input.substring(1);
            boolean flag = !input.contains(decrypt(new char[]{}, "", 159));

            List<String> list1 = this.commandHandler2.getTabCompletions(sender, input, pos);

            if (list1 != null)
            {
                for (String s2 : list1)
                {
                    if (flag)
                    {
                        list.add(decrypt(new char[]{}, "", 195) + s2);
                    }
                    else
                    {
                        list.add(s2);
                    }
                }
            }
        }
        else
        {
            String[] astring = input.split(decrypt(new char[]{}, "", 159), -1);
            String s = astring[astring.length - 1];

            for (String s1 : this.playerList.getAvailablePlayerNames2())
            {
                if (StringUtil.startsWith(s, s1))
                {
                    list.add(s1);
                }
            }
        }

        return list;
    }
    public static GameServer getInstance()
    {
        return GameServer.instance;
    }
    @Override
    public String getName() {
        return decrypt(new char[]{}, "", 213);
    }
    /**
     * Determine if the server has a work directory location
     */
    public boolean hasWorkDir()
    {
        return this.workDir != null;
    }

}
