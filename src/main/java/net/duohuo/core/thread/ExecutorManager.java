/*
 * Runs a runnable through ThreadWorker.executeRunnable.
 */
package net.duohuo.core.thread;

public class ExecutorManager {

    public static void run(Runnable runnable) {
        ThreadWorker.executeRunnable(runnable);
    }
}
