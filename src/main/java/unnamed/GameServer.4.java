package unnamed;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameServer implements Runnable, ICommandSender, Renderable, Tickable {

    private static final Logger logger = LogManager.getLogger();
    private final ServerStatusResponse eventQueue = new ServerStatusResponse();
    public ServerWorld[] worlds;
    private boolean running = true;
    private boolean stopped;
    private String motd;
    private boolean initialized;
    private long lastSaveTime;
    private long lastTickTime = currentTimeMillis();

    @Override
    public void run() {
        try {
            if (initServer()) {
                lastTickTime = currentTimeMillis();
                long accumulated = 0L;
                eventQueue.addMessage(new ChatComponentText(motd));
                eventQueue.setVersion(new ServerStatusResponse.ServerVersion(_̪̰̿ˬ̱͉ʡˊ_̆_̶ɣɬ̦ʉɸ̆ʦˈʍ̛ͭ͠_̹ʞ̴__͓̏_ɪ__ɳʴʏɱ__ɹ̊ʞˇ_̶ʎɳ͏ɨͭ̃_ʮɚ͛ɘ̎ʫ͇͂_ʹ̀ʞͻˁˤ_ʎˏ͙ͬˣ__ɽɵɠͅ_̥͋ɜͰ_́Ͱʼˠ̮̃ʔ͚̃ɩʵ̊(new char[]{}, "", 170), 47));
                writeStatus(eventQueue);

                while (running) {
                    long now = currentTimeMillis();
                    long elapsed = now - lastTickTime;
                    if (elapsed > 2000L && lastTickTime - lastSaveTime >= 15000L) {
                        logger.warn(_̪̰̿ˬ̱͉ʡˊ_̆_̶ɣɬ̦ʉɸ̆ʦˈʍ̛ͭ͠_̹ʞ̴__͓̏_ɪ__ɳʴʏɱ__ɹ̊ʞˇ_̶ʎɳ͏ɨͭ̃_ʮɚ͛ɘ̎ʫ͇͂_ʹ̀ʞͻˁˤ_ʎˏ͙ͬˣ__ɽɵɠͅ_̥͋ɜͰ_́Ͱʼˠ̮̃ʔ͚̃ɩʵ̊(new char[]{}, "", 191), elapsed, elapsed / 50L);
                        elapsed = 2000L;
                        lastSaveTime = lastTickTime;
                    }
                    if (elapsed < 0L) {
                        logger.warn(_̪̰̿ˬ̱͉ʡˊ_̆_̶ɣɬ̦ʉɸ̆ʦˈʍ̛ͭ͠_̹ʞ̴__͓̏_ɪ__ɳʴʏɱ__ɹ̊ʞˇ_̶ʎɳ͏ɨͭ̃_ʮɚ͛ɘ̎ʫ͇͂_ʹ̀ʞͻˁˤ_ʎˏ͙ͬˣ__ɽɵɠͅ_̥͋ɜͰ_́Ͱʼˠ̮̃ʔ͚̃ɩʵ̊(new char[]{}, "", 234));
                        elapsed = 0L;
                    }
                    accumulated += elapsed;
                    lastTickTime = now;
                    // Run one tick per 50 ms of accumulated time
                    if (!worlds[0].allPlayersSleeping()) {
                        while (accumulated > 50L) {
                            accumulated -= 50L;
                            tick();
                        }
                    } else {
                        tick();
                        accumulated = 0L;
                    }

                    Thread.sleep(Math.max(1L, 50L - accumulated));
                    initialized = true;
                }
            } else {
                handleCrash(null);
            }
        } catch (Throwable e) {
            logger.error(_̪̰̿ˬ̱͉ʡˊ_̆_̶ɣɬ̦ʉɸ̆ʦˈʍ̛ͭ͠_̹ʞ̴__͓̏_ɪ__ɳʴʏɱ__ɹ̊ʞˇ_̶ʎɳ͏ɨͭ̃_ʮɚ͛ɘ̎ʫ͇͂_ʹ̀ʞͻˁˤ_ʎˏ͙ͬˣ__ɽɵɠͅ_̥͋ɜͰ_́Ͱʼˠ̮̃ʔ͚̃ɩʵ̊(new char[]{}, "", 132), e);
            CrashReport crashReport = null;
            if (e instanceof ReportedException) {
                crashReport = prepareReport(((ReportedException) e).getReport());
            } else {
                crashReport = prepareReport(new CrashReport(_̪̰̿ˬ̱͉ʡˊ_̆_̶ɣɬ̦ʉɸ̆ʦˈʍ̛ͭ͠_̹ʞ̴__͓̏_ɪ__ɳʴʏɱ__ɹ̊ʞˇ_̶ʎɳ͏ɨͭ̃_ʮɚ͛ɘ̎ʫ͇͂_ʹ̀ʞͻˁˤ_ʎˏ͙ͬˣ__ɽɵɠͅ_̥͋ɜͰ_́Ͱʼˠ̮̃ʔ͚̃ɩʵ̊(new char[]{}, "", 121), e));
            }
            File crashFile = new File(new File(getFaviconFile(), _̪̰̿ˬ̱͉ʡˊ_̆_̶ɣɬ̦ʉɸ̆ʦˈʍ̛ͭ͠_̹ʞ̴__͓̏_ɪ__ɳʴʏɱ__ɹ̊ʞˇ_̶ʎɳ͏ɨͭ̃_ʮɚ͛ɘ̎ʫ͇͂_ʹ̀ʞͻˁˤ_ʎˏ͙ͬˣ__ɽɵɠͅ_̥͋ɜͰ_́Ͱʼˠ̮̃ʔ͚̃ɩʵ̊(new char[]{}, "", 225)), new StringBuilder(_̪̰̿ˬ̱͉ʡˊ_̆_̶ɣɬ̦ʉɸ̆ʦˈʍ̛ͭ͠_̹ʞ̴__͓̏_ɪ__ɳʴʏɱ__ɹ̊ʞˇ_̶ʎɳ͏ɨͭ̃_ʮɚ͛ɘ̎ʫ͇͂_ʹ̀ʞͻˁˤ_ʎˏ͙ͬˣ__ɽɵɠͅ_̥͋ɜͰ_́Ͱʼˠ̮̃ʔ͚̃ɩʵ̊(new char[]{}, "", 142)).append((new SimpleDateFormat(_̪̰̿ˬ̱͉ʡˊ_̆_̶ɣɬ̦ʉɸ̆ʦˈʍ̛ͭ͠_̹ʞ̴__͓̏_ɪ__ɳʴʏɱ__ɹ̊ʞˇ_̶ʎɳ͏ɨͭ̃_ʮɚ͛ɘ̎ʫ͇͂_ʹ̀ʞͻˁˤ_ʎˏ͙ͬˣ__ɽɵɠͅ_̥͋ɜͰ_́Ͱʼˠ̮̃ʔ͚̃ɩʵ̊(new char[]{}, "", 220))).format(new Date())).append(_̪̰̿ˬ̱͉ʡˊ_̆_̶ɣɬ̦ʉɸ̆ʦˈʍ̛ͭ͠_̹ʞ̴__͓̏_ɪ__ɳʴʏɱ__ɹ̊ʞˇ_̶ʎɳ͏ɨͭ̃_ʮɚ͛ɘ̎ʫ͇͂_ʹ̀ʞͻˁˤ_ʎˏ͙ͬˣ__ɽɵɠͅ_̥͋ɜͰ_́Ͱʼˠ̮̃ʔ͚̃ɩʵ̊(new char[]{}, "", 196)).toString());
            if (crashReport.saveToFile(crashFile)) {
                logger.error(new StringBuilder(_̪̰̿ˬ̱͉ʡˊ_̆_̶ɣɬ̦ʉɸ̆ʦˈʍ̛ͭ͠_̹ʞ̴__͓̏_ɪ__ɳʴʏɱ__ɹ̊ʞˇ_̶ʎɳ͏ɨͭ̃_ʮɚ͛ɘ̎ʫ͇͂_ʹ̀ʞͻˁˤ_ʎˏ͙ͬˣ__ɽɵɠͅ_̥͋ɜͰ_́Ͱʼˠ̮̃ʔ͚̃ɩʵ̊(new char[]{}, "", 120)).append(crashFile.getAbsolutePath()).toString());
            } else {
                logger.error(_̪̰̿ˬ̱͉ʡˊ_̆_̶ɣɬ̦ʉɸ̆ʦˈʍ̛ͭ͠_̹ʞ̴__͓̏_ɪ__ɳʴʏɱ__ɹ̊ʞˇ_̶ʎɳ͏ɨͭ̃_ʮɚ͛ɘ̎ʫ͇͂_ʹ̀ʞͻˁˤ_ʎˏ͙ͬˣ__ɽɵɠͅ_̥͋ɜͰ_́Ͱʼˠ̮̃ʔ͚̃ɩʵ̊(new char[]{}, "", 174));
            }
            handleCrash(crashReport);
        } finally {
            try {
                stopped = true;
                shutdown();
            } catch (Throwable err) {
                logger.error(_̪̰̿ˬ̱͉ʡˊ_̆_̶ɣɬ̦ʉɸ̆ʦˈʍ̛ͭ͠_̹ʞ̴__͓̏_ɪ__ɳʴʏɱ__ɹ̊ʞˇ_̶ʎɳ͏ɨͭ̃_ʮɚ͛ɘ̎ʫ͇͂_ʹ̀ʞͻˁˤ_ʎˏ͙ͬˣ__ɽɵɠͅ_̥͋ɜͰ_́Ͱʼˠ̮̃ʔ͚̃ɩʵ̊(new char[]{}, "", 206), err);
            } finally {
                onReady();
            }
        }
    }
}
