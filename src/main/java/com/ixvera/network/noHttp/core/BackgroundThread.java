package com.ixvera.network.noHttp.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One worker thread for the work that should not hold up the main thread, such as parsing replies.
 */
public class BackgroundThread {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "net-background");
        thread.setDaemon(true);
        return thread;
    });

    public static void post(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
