/*
 * Static helpers that forward to the one shared IocContainer. initApplication stores the
 * application and clears all bindings, so it has to run before any bind(..).to(..) call, or those
 * bindings are lost.
 */
package net.duohuo.core.ioc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Static entry to the IocContainer: bind(..).to(..).scope(..), build(builder).to(..), get(..).
 */
public class Ioc {

    public static void initApplication(Application application) {
        IocContainer.getShare().init(application);
    }

    public static Application getApplication() {
        return IocContainer.getShare().application;
    }

    public static Context getApplicationContext() {
        return IocContainer.getShare().application;
    }

    public static <T> T get(Class<T> clz) {
        return IocContainer.getShare().get(clz);
    }

    public static <T> T get(Context context, Class<T> clz) {
        return IocContainer.getShare().get(clz);
    }

    public static Instance bind(Class clz) {
        // Only creates the binding; it takes effect once to() registers it with the container.
        return new Instance(clz);
    }

    public static Instance build(Instance.BeanBuilder builder) {
        return new Instance(builder);
    }

    public static Activity getCurrentActivity() {
        // Uses the container's ActivityManager, either the app's binding or the one created on
        // first use.
        return get(ActivityManager.class).getCurrentActivity();
    }

    /**
     * The current activity, or the application when no activity is alive.
     */
    public static Context getCurrentContext() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : getApplicationContext();
    }
}
