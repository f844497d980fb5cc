// Stand-in for the Bukkit API's BukkitRunnable: timers run for real on a small thread pool, one
// tick being 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "Scheduler");
            t.setDaemon(true);
            return t;
        }
    });
    private ScheduledFuture<?> task;

    public synchronized void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        if (task != null)
            throw new IllegalStateException("Already scheduled");
        task = POOL.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    BukkitRunnable.this.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }, delay * 50, period * 50, TimeUnit.MILLISECONDS);
    }

    public synchronized void cancel() {
        if (task == null)
            throw new IllegalStateException("Not scheduled yet");
        task.cancel(false);
    }
}
