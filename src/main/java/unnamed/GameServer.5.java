package unnamed;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.base64.Base64;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameServer implements Runnable, ICommandSender, Renderable, Tickable {
    private static final Logger logger = LogManager.getLogger();
    /**
     * The profiler instance.
     */
    public final Profiler profiler = new Profiler();
    private final ServerStatusResponse eventQueue = new ServerStatusResponse();
    /**
     * Reference to the PlayerList object.
     */
    private PlayerList playerList;
    private int tickCounter;
    /**
     * Durations of the most recent 100 ticks, in nanoseconds.
     */
    public final long[] tickTimes = new long[100];
    // When set, profiling is switched on at the start of the next tick.
    private boolean paused;
    private long lastSampleTime = 0L;

    /**
     * Loads the server's favicon from the favicon image file.
     * If no valid image is found, no favicon will be set.
     */
    private void loadFavicon(ServerStatusResponse response) {
        File favicon = getFile(decodeString(new char[]{}, "", 207));
        if (favicon.isFile()) {
            ByteBuf buffer = Unpooled.buffer();
            try {
                BufferedImage image = ImageIO.read(favicon);
                Validate.validState(image.getWidth() == 64, decodeString(new char[]{}, "", 163));
                Validate.validState(image.getHeight() == 64, decodeString(new char[]{}, "", 123));
                ImageIO.write(image, decodeString(new char[]{}, "", 141), new ByteBufOutputStream(buffer));
                ByteBuf other = Base64.encode(buffer);
                response.setFavicon(decodeString(new char[]{}, "", 167) + other.toString(Charsets.UTF_8));
            } catch (Exception exception) {
                logger.error(decodeString(new char[]{}, "", 159), exception);
            } finally {
                buffer.release();
            }
        }
    }

    /**
     * Returns the file at this server's fixed default path.
     */
    public File getDefaultFile() {
        return new File(decodeString(new char[]{}, "", 203));
    }

    /**
     * Add extra data to a crash report.
     */
    protected void addToCrashReport(CrashReport report) {
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void onReady() {
    }

    /**
     * Called every tick to update the server state.
     */
    public void tick() {
        long tickStart = System.nanoTime();
        ++tickCounter;

        if (paused) {
            paused = false;
            profiler.profilingEnabled = true;
            profiler.clear();
        }

        profiler.startSection(decodeString(new char[]{}, "", 130));

        tickWorlds();

        if (tickStart - lastSampleTime >= 5000000000L) {
            lastSampleTime = tickStart;
            eventQueue.setPlayers(new ServerStatusResponse.Players(getMaxPlayers(), getPlayerCount()));
            GameProfile[] agameprofile = new GameProfile[Math.min(getPlayerCount(), 12)];
            int k = Sampling.randomOffset(random, 0, getPlayerCount() - agameprofile.length);

            for (int l = 0; l < agameprofile.length; ++l) {
                agameprofile[l] = playerList.getPlayers().get(k + l).getGameProfile();
            }

            Collections.shuffle(Arrays.asList(agameprofile));
            eventQueue.getPlayers().setSample(agameprofile);
        }

        if (tickCounter % 900 == 0) {
            profiler.startSection(decodeString(new char[]{}, "", 190));
            playerList.saveAllPlayerData();
            saveWorlds(true);
            profiler.endSection();
        }

        profiler.startSection(decodeString(new char[]{}, "", 139));

        tickTimes[tickCounter % 100] = System.nanoTime() - tickStart;

        profiler.endSection();
        profiler.startSection(decodeString(new char[]{}, "", 140));

        if (!profiler2.isStarted() && tickCounter > 100) {
            profiler2.start();
        }

        if (tickCounter % 6000 == 0) {
            profiler2.collectRuntimeInfo();
        }

        profiler.endSection();
        profiler.endSection();
    }
}
