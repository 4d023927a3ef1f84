/*
 * Caches the wall-clock time in a volatile field that one daemon thread refreshes every
 * millisecond, so getTimeMillis is a plain field read. The value can trail the real clock by about
 * one tick. The holder class creates the shared instance on first getInstance, and each
 * constructed instance starts its own ticker thread.
 */
package app.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CurrentTimeClock {
    /**
     * Set at construction, so reads before the first tick still return a real time.
     */
    public volatile long cachedTimeMillis = System.currentTimeMillis();

    public static class Holder {
        public static final CurrentTimeClock INSTANCE = new CurrentTimeClock();

        public static CurrentTimeClock getInstance() {
            return CurrentTimeClock.Holder.INSTANCE;
        }
    }

    public static CurrentTimeClock getInstance() {
        return CurrentTimeClock.Holder.getInstance();
    }

    public CurrentTimeClock() { // 用单例
        startTicker();
    }

    private void startTicker() {
        // A daemon thread does not keep the JVM alive on its own.
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(1, r -> {
            Thread thread = new Thread(r, "current-time-millis");
            thread.setDaemon(true);
            return thread;
        });
        pool.scheduleAtFixedRate(
                () -> cachedTimeMillis = System.currentTimeMillis(),
                1,
                1, TimeUnit.MILLISECONDS
        );
    }

    public long getTimeMillis() { // 需要获得时间的地方，调用该方法
        return cachedTimeMillis;
    }
}
