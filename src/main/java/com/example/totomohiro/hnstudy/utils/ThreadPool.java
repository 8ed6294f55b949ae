package com.example.totomohiro.hnstudy.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for file and network work off the main thread. Tasks run on worker threads,
 * so they must post back (runOnUiThread) to touch views.
 */
public class ThreadPool {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
