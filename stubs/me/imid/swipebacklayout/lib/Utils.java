// Stand-in for SwipeBackLayout's Utils (me.imid.swipebacklayout.lib): switches an activity's window between translucent and opaque.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

public class Utils {
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
            return;
        }
        try {
            for (Class<?> c : Activity.class.getDeclaredClasses()) {
                if (c.getSimpleName().contains("TranslucentConversionListener")) {
                    Method m = Activity.class.getDeclaredMethod("convertToTranslucent", c, ActivityOptions.class);
                    m.setAccessible(true);
                    m.invoke(activity, null, null);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static void convertActivityFromTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(false);
            return;
        }
        try {
            Method m = Activity.class.getDeclaredMethod("convertFromTranslucent");
            m.setAccessible(true);
            m.invoke(activity);
        } catch (Throwable ignored) {
        }
    }
}
