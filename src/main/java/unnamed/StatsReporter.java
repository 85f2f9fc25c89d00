/*
 * Gathers statistics about the running JVM and the collector it is given, and periodically posts
 * them to a URL built from the report path. Values recorded through addData go into every report,
 * while addInitialData values go only into the first report sent. start takes a one-time snapshot,
 * lets the collector add its own entries, then schedules a daemon timer task that posts a copy of
 * the data whenever the collector reports it is finished. All map and counter access goes through
 * one lock, and getSnapshot returns the same values as strings.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class StatsReporter
{
    /**
     * Merged only into the posted report built while the sequence is still zero; getSnapshot
     * copies these before data, so data wins on a shared key.
     */
    private final Map<String, Object> initialData = Maps.<String, Object>newHashMap();
    private final Map<String, Object> data = Maps.<String, Object>newHashMap();
    private final String sessionId = UUID.randomUUID().toString();
    private final URL reportUrl;
    private final  EffectHandler statCollector;
    /**
     * Daemon timer, so a pending report does not keep the JVM alive on exit.
     */
    private final Timer timer = new Timer(StatsReporter.decode(new char[]{},"",195), true);
    /**
     * Guards both maps and the sequence counter between the timer thread and callers.
     */
    private final Object lock = new Object();
    private final long startTime;
    private boolean started;
    /**
     * Advances only when a report is actually built, inside the lock.
     */
    private int sequence;

    public StatsReporter(String reportPath, EffectHandler playerStatCollector, long startTime)
    {
        try
        {
            // Built from a fixed string, the report path, the same fixed string again and the
            // number 2.
            this.reportUrl = new URL(new StringBuilder(StatsReporter.decode(new char[]{},"",233)).append(reportPath).append(StatsReporter.decode(new char[]{},"",233)).append(2).toString());
        }
        catch (MalformedURLException e)
        {
            // A bad path surfaces as an unchecked exception, so callers need no checked handling.
            throw new IllegalArgumentException();
        }

        this.statCollector = playerStatCollector;
        this.startTime = startTime;
    }

    public void start()
    {
        // Since started is never reset, calling start again, even after stop, does nothing rather
        // than reusing the cancelled timer.
        if (!this.started)
        {
            this.started = true;
            this.collectSnapshotData();
            // Runs at once, then every 900000 ms, which is 15 minutes.
            this.timer.schedule(new TimerTask()
            {
                public void run()
                {
                    // When the collector is not finished the tick is skipped and sequence stays
                    // put, so the first report actually sent still carries the initial data.
                    if (StatsReporter.this.statCollector.isFinished())
                    {
                        Map<String, Object> map;

                        synchronized (StatsReporter.this.lock)
                        {
                            // Copied under the lock so later addData calls cannot change a report
                            // while it is being posted.
                            map = Maps.newHashMap(StatsReporter.this.data);
                            if (StatsReporter.this.sequence == 0)
                            {
                                map.putAll(StatsReporter.this.initialData);
                            }

                            // Post-increment: the first report carries 0, the next 1, and so on.
                            map.put(StatsReporter.decode(new char[]{},"",129), Integer.valueOf(StatsReporter.this.sequence++));
                            map.put(StatsReporter.decode(new char[]{},"",150), StatsReporter.this.sessionId);
                        }

                        // Posted outside the lock so a slow request does not block callers
                        // recording data.
                        HttpUtil.postMap(StatsReporter.this.reportUrl, map, true);
                    }
                }
            }, 0L, 900000L);
        }
    }

    private void collectSnapshotData()
    {
        this.collectJvmArguments();
        this.addData(StatsReporter.decode(new char[]{},"",215), this.sessionId);
        this.addInitialData(StatsReporter.decode(new char[]{},"",215), this.sessionId);
        this.addInitialData(StatsReporter.decode(new char[]{},"",199), System.getProperty(StatsReporter.decode(new char[]{},"",135)));
        this.addInitialData(StatsReporter.decode(new char[]{},"",202), System.getProperty(StatsReporter.decode(new char[]{},"",127)));
        this.addInitialData(StatsReporter.decode(new char[]{},"",233), System.getProperty(StatsReporter.decode(new char[]{},"",195)));
        this.addInitialData(StatsReporter.decode(new char[]{},"",149), System.getProperty(StatsReporter.decode(new char[]{},"",186)));
        this.addData(StatsReporter.decode(new char[]{},"",130), StatsReporter.decode(new char[]{},"",224));
        this.statCollector.addServerStatsInfo(this);
    }

    private void collectJvmArguments()
    {
        RuntimeMXBean runtimemxbean = ManagementFactory.getRuntimeMXBean();
        List<String> list = runtimemxbean.getInputArguments();
        int i = 0;

        for (String s : list)
        {
            // Only matching arguments are kept, each under a key numbered in encounter order;
            // three matches yield indices 0, 1 and 2 and a count of 3.
            if (s.startsWith(StatsReporter.decode(new char[]{},"",191)))
            {
                this.addData(new StringBuilder(StatsReporter.decode(new char[]{},"",200)).append(i++).append(StatsReporter.decode(new char[]{},"",239)).toString(), s);
            }
        }

        this.addData(StatsReporter.decode(new char[]{},"",201), Integer.valueOf(i));
    }

    public void collectRuntimeInfo()
    {
        // Read at call time, so each getSnapshot overwrites the previous memory figures with fresh
        // ones.
        this.addInitialData(StatsReporter.decode(new char[]{},"",198), Runtime.getRuntime().totalMemory());
        this.addInitialData(StatsReporter.decode(new char[]{},"",139), Runtime.getRuntime().maxMemory());
        this.addInitialData(StatsReporter.decode(new char[]{},"",222), Runtime.getRuntime().freeMemory());
        this.addInitialData(StatsReporter.decode(new char[]{},"",157), Runtime.getRuntime().availableProcessors());
        this.statCollector.addServerStats(this);
    }

    public void addData(String key, Object value)
    {
        synchronized (this.lock)
        {
            this.data.put(key, value);
        }
    }

    public void addInitialData(String key, Object value)
    {
        synchronized (this.lock)
        {
            this.initialData.put(key, value);
        }
    }

    public Map<String, String> getSnapshot()
    {
        Map<String, String> map = Maps.<String, String>newLinkedHashMap();

        synchronized (this.lock)
        {
            // Called while already holding the lock; Java monitors are reentrant, so the nested
            // synchronized blocks in addInitialData do not deadlock.
            this.collectRuntimeInfo();

            for (Map.Entry<String, Object> entry : this.initialData.entrySet())
            {
                // The LinkedHashMap keeps initial entries ahead of regular ones in insertion
                // order.
                map.put(entry.getKey(), entry.getValue().toString());
            }

            for (Map.Entry<String, Object> entry1 : this.data.entrySet())
            {
                map.put(entry1.getKey(), entry1.getValue().toString());
            }

            return map;
        }
    }

    public boolean isStarted()
    {
        return this.started;
    }

    public void stop()
    {
        // A cancelled Timer cannot schedule again, so this reporter stops for good.
        this.timer.cancel();
    }

    public String getSessionId()
    {
        return this.sessionId;
    }

    public long getStartTime()
    {
        return this.startTime;
    }

    // Shifts each char by offset minus the matching key char
    private static String decode(char[] chars, String key, int offset) {
         int keyIndex = 0;
         for (int index = 0; index < chars.length; index++) {
     	 // Overwrites the input array in place; the modulo makes the key repeat cyclically over
     	 // longer input.
     	 chars[index] = (char) ((chars[index] + offset) - key.charAt(keyIndex % key.length()));
     	       keyIndex++;
     	}
     	return new String(chars);
     }
}
