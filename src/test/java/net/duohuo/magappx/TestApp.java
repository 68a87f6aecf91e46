package net.duohuo.magappx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.robolectric.RuntimeEnvironment;

/**
 * The app as after consent, optionally with a logged-in user; taps past the double-tap guards,
 * and a bounded wait on the main looper.
 */
public class TestApp {
    public static void init(boolean login) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("is_user_commit", 0).edit().putBoolean("isOk", true).putBoolean("114", true).commit();
        ((MajiaApplication) app).init();
        resetClickGuards();
        if (login) {
            UserPreference user = Ioc.get(UserPreference.class);
            user.userId = 7;
            user.name = "u7";
            user.token = "t7";
            user.commit();
        }
    }

    /** Static click guards outlive a test (their re-enable runnable dies with its looper). */
    public static void resetClickGuards() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field last = Class.forName("net.duohuo.magappx.chat.util.OnClickUtil").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -100_000L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A tap past the app's and ButterKnife's double-tap guards; the looper is idled afterwards so
     * ButterKnife re-enables clicks before this test's looper is dropped.
     */
    public static void click(View v) {
        resetClickGuards();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
