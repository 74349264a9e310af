/*
 * Sends fire-and-forget requests on one background thread: a() creates the executor when it is
 * absent or shut down, a(url) queues a request that opens and closes the URL and drops any error,
 * and b() shuts the executor.
 */
package com.vungle.sdk.a.a;

import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f {
    private static ExecutorService c;

    public static void a() {
        if (c == null || c.isShutdown()) c = Executors.newSingleThreadExecutor();
    }

    public static void a(final String url) {
        // a() must have run since the last b(); a shut executor throws RejectedExecutionException,
        // while requests queued before b() still run.
        c.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    new URL(url).openStream().close();
                } catch (Exception e) {
                }
            }
        });
    }

    public static void b() {
        if (c != null) c.shutdown();
    }
}
