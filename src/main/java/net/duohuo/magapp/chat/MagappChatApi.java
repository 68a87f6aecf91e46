/*
 * Tracks whether the app is in the foreground by counting started activities. It tells a single
 * listener when the count goes from 0 to 1 or falls back to 0. The lifecycle callbacks are
 * registered on the Application once, and the static fields are shared by every caller.
 */
package net.duohuo.magapp.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import net.duohuo.core.ioc.Ioc;

/**
 * 前后台切换监听
 */
public class MagappChatApi {
    /**
     * Holds one listener only. A later setter call replaces the earlier listener.
     */
    static ForegroundAndBackgroundChangeListener listener;
    /**
     * Number of activities between onStart and onStop. 0 means the app is in the background.
     */
    static int startedCount;
    static boolean registered;

    public interface ForegroundAndBackgroundChangeListener {
        void changeToForground();

        void changeToBackground();
    }

    public static void setForegroundAndBackgroundChangeListener(ForegroundAndBackgroundChangeListener l) {
        listener = l;
        // Registering a second time would count every start and stop twice, so later calls only
        // swap the listener.
        if (registered) return;
        registered = true;
        // Starts at 1 when an activity is already current, because that activity's
        // onActivityStarted has already passed and its later stop must still bring the count back
        // to 0.
        startedCount = Ioc.getCurrentActivity() != null ? 1 : 0;
        Ioc.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment compares the old value, so only the step from 0 to 1 fires
                // the foreground event.
                if (startedCount++ == 0 && listener != null) listener.changeToForground();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Clamped so that a stop with no counted start cannot go negative. For example, a
                // count of 1 followed by a stop gives 0 and fires the background event.
                startedCount = Math.max(0, startedCount - 1);
                if (startedCount == 0 && listener != null) listener.changeToBackground();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
