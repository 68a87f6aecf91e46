/*
 * Tracks activities only once the callbacks object from getActivityLifecycleCallbacks is
 * registered on the Application. Created activities are appended and destroyed ones removed, so
 * the last entry is the newest live one. The started counter reports foreground on the first start
 * and background when the last stop brings it back to zero. CallBacks registered with
 * registerLifecycle run once, when their activity is destroyed, and are then dropped.
 */
package net.duohuo.core.ioc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the stack of live activities (oldest first) from the lifecycle callbacks, and tells when
 * the app goes to the foreground or the background.
 */
public class ActivityManager {

    public interface ForeBackCallback {
        void changeToForeground();

        void changeToBackground();
    }

    /**
     * Subclasses override onDestroyed; the default does nothing.
     */
    public static abstract class CallBack {
        public void onDestroyed(Context context) {
        }
    }

    private final List<Activity> activities = new ArrayList<>();

    /**
     * An entry is removed, and its callbacks run, when the activity used as its key is destroyed.
     */
    private final Map<Context, List<CallBack>> lifecycles = new HashMap<>();

    /**
     * Counts activities between onStart and onStop. Going from 0 to 1 means foreground, and from 1
     * to 0 means background.
     */
    private int started = 0;

    private ForeBackCallback foreBackCallback;

    private Class<? extends Activity> indexActivity;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment compares the old count, so only a start from zero reports
            // foreground.
            if (started++ == 0 && foreBackCallback != null) {
                foreBackCallback.changeToForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The started > 0 guard keeps the count from going negative when a stop arrives
            // without a counted start, such as for an activity started before registration.
            if (started > 0 && --started == 0 && foreBackCallback != null) {
                foreBackCallback.changeToBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
            // Uses remove rather than get, so each registered list runs at most once.
            List<CallBack> list = lifecycles.remove(activity);
            if (list != null) {
                for (CallBack callBack : list) {
                    callBack.onDestroyed(activity);
                }
            }
        }
    };

    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return callbacks;
    }

    public void setForeBackCallback(ForeBackCallback foreBackCallback) {
        this.foreBackCallback = foreBackCallback;
    }

    /**
     * The screen popUntil opens when the one asked for is not in the stack.
     */
    public void setIndexActivity(Class<? extends Activity> indexActivity) {
        this.indexActivity = indexActivity;
    }

    /**
     * The callback hears when the activity context is destroyed.
     */
    public void registerLifecycle(Context context, CallBack callBack) {
        List<CallBack> list = lifecycles.get(context);
        if (list == null) {
            lifecycles.put(context, list = new ArrayList<>());
        }
        list.add(callBack);
    }

    public Activity getCurrentActivity() {
        // Returns null when no activity is alive.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public List<Activity> getActivities() {
        // Returns the live list itself, so changes made through it alter the tracked stack.
        return activities;
    }

    /**
     * Finishes every activity above the topmost one of clz. When there is none, all are finished
     * and the index activity is started.
     */
    public void popUntil(Class<? extends Activity> clz) {
        // Walks down from the top to the newest instance of clz; i ends at -1 when there is none.
        int i = activities.size() - 1;
        while (i >= 0 && !clz.isInstance(activities.get(i))) {
            i--;
        }
        // If no index activity is set, the loop below still finishes every activity.
        if (i < 0 && indexActivity != null) {
            Context context = Ioc.getApplicationContext();
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an activity.
            context.startActivity(new Intent(context, indexActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Finishes from the top down. For the stack [Main, List, Detail] with clz List, i is 1, so
        // only Detail finishes.
        for (int j = activities.size() - 1; j > i; j--) {
            activities.get(j).finish();
        }
    }
}
