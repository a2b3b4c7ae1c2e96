package com.solrovo.ads.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the SDK's delayed work on one background thread.
 */
public class Scheduler {
    /**
     * One thread, so tasks run one at a time in due order and a long task delays the rest.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public void schedule(Runnable task, long delay, TimeUnit unit) {
        executor.schedule(task, delay, unit);
    }
}
