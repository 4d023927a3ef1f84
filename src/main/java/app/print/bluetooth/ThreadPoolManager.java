/*
 * Lazily creates one shared pool of 20 fixed threads, fed by a bounded queue of 20 tasks, and
 * hands it tasks only while fewer than 20 threads are busy. getInstance builds the pool on its
 * first call. shutdown stops the pool and clears the shared instance, so the next getInstance call
 * builds a fresh one.
 */
package app.print.bluetooth;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    public static ThreadPoolManager instance;

    public ThreadPoolExecutor executor;
    public BlockingQueue<Runnable> workQueue;
    public ThreadFactory threadFactory;

    public static final long KEEP_ALIVE_SECONDS = 200;
    public static final int POOL_SIZE = 20;
    public static final int MAX_ACTIVE_COUNT = 20;

    public ThreadPoolManager() {
        workQueue = new ArrayBlockingQueue<Runnable>(POOL_SIZE);
        threadFactory = new NamedThreadFactory("ThreadPool");
        executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, workQueue, threadFactory);
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void addTask2(Runnable runnable) {
        if (null == runnable)
            throw new NullPointerException("addTask(Runnable runnable)传入参数为空");

        if (executor != null) {
            // When all 20 threads report as active, the task is dropped without notice rather than
            // queued.
            if (executor.getActiveCount() < MAX_ACTIVE_COUNT) {
                executor.execute(runnable);
            }
        }
    }

    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
            // With executor cleared, later addTask2 calls on this object do nothing.
            executor = null;
            instance = null;
        }
    }

}
