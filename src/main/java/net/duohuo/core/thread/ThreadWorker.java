/*
 * Runs Task work on one shared cached thread pool. doInBackground runs on a pool thread, and the
 * finally block always posts transfer(null, 0), so doInUI gets its end signal on the main thread
 * even when the background work throws.
 */
package net.duohuo.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadWorker {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static Future execute(final Task task) {
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    task.doInBackground();
                } finally {
                    task.transfer(null, 0);
                }
            }
        });
    }

    public static Future executeRunnable(Runnable runnable) {
        return executor.submit(runnable);
    }
}
