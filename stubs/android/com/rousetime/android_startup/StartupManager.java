// Stand-in for android-startup (io.github.idisfkj:android-startup), not served here: runs the startups, on the calling thread or on a small background executor.
package com.rousetime.android_startup;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class StartupManager {
    private static final String TAG = "StartupManager";
    private static final ThreadPoolExecutor EXECUTOR;

    static {
        AtomicInteger count = new AtomicInteger();
        EXECUTOR = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "android-startup-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private final Context context;
    private final List<Startup<?>> startups;

    private StartupManager(Context context, List<Startup<?>> startups) {
        this.context = context;
        this.startups = startups;
    }

    /**
     * Starts the background startups, runs the main-thread ones on the calling thread, then waits
     * for the background startups whose waitOnMainThread() is true.
     */
    public StartupManager start() {
        List<CountDownLatch> toWaitFor = new ArrayList<>();
        for (Startup<?> startup : startups) {
            if (startup.callCreateOnMainThread()) {
                continue;
            }
            CountDownLatch done = new CountDownLatch(1);
            if (startup.waitOnMainThread()) {
                toWaitFor.add(done);
            }
            EXECUTOR.execute(() -> {
                try {
                    startup.create(context);
                } catch (Throwable t) {
                    Log.e(TAG, "Startup " + startup.getClass().getName() + " failed", t);
                } finally {
                    done.countDown();
                }
            });
        }
        for (Startup<?> startup : startups) {
            if (startup.callCreateOnMainThread()) {
                startup.create(context);
            }
        }
        // Here start() itself waits. In android-startup, start() returns at once and await() does
        // the waiting.
        try {
            for (CountDownLatch done : toWaitFor) {
                done.await();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }

    public static class Builder {
        private final List<Startup<?>> startups = new ArrayList<>();

        public Builder addStartup(Startup<?> startup) {
            startups.add(startup);
            return this;
        }

        public StartupManager build(Context context) {
            return new StartupManager(context, Collections.unmodifiableList(new ArrayList<>(startups)));
        }
    }
}
