package net.duohuo.core.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Work for ThreadWorker: doInBackground runs on a pool thread, each transfer(obj, what) reaches
 * doInUI on the main thread, and the end of the work calls doInUI(null, 0).
 */
public class Task<T, P, R> {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public Task(Context context) {
    }

    public void doInBackground() {
    }

    public void doInUI(T transfer, Integer what) {
    }

    public void transfer(final T obj, final Integer what) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                doInUI(obj, what);
            }
        });
    }
}
