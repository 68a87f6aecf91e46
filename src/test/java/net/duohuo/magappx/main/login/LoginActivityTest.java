package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Password login on the login screen against the app's server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    LocalServer server;

    /**
     * The app as after the user's consent. Butterknife's click debounce is re-armed by a post to the
     * main looper, which Robolectric drops between tests: it is re-armed here.
     */
    public static void initApp() throws Exception {
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        MajiaApplication app = (MajiaApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("is_user_commit", 0).edit().putBoolean("isOk", true).putBoolean("114", true).commit();
        app.init();
    }

    /** Runs the main looper until the condition holds (Net answers come from a worker thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        initApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    LoginActivity loginWith(String name, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((DhCheckBox) activity.findViewById(R.id.iv_check)).setChecked(true);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    @Test
    public void passwordLoginSavesTheUserAndFiresLoginSuccess() throws Exception {
        server.answer("/mag/user/v1/user/login",
                "{\"success\":true,\"data\":{\"user_id\":7,\"token\":\"tk7\",\"name\":\"amy\",\"magim_chat_token\":\"c7\"}}");
        final boolean[] fired = {false};
        Ioc.get(EventBus.class).registerListener("loginSuccess", "test", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                fired[0] = true;
                return false;
            }
        });
        LoginActivity activity = loginWith("amy", "secret");
        await(() -> activity.isFinishing());

        UserPreference preference = Ioc.get(UserPreference.class);
        assertEquals("tk7", preference.token);
        assertEquals(7, preference.userId);
        assertEquals("secret", preference.pswd);
        assertTrue(UserApi.checkLogin());
        assertTrue(fired[0]);
        assertTrue(activity.isFinishing());
        String sent = server.requests.stream().filter(r -> r.startsWith("/mag/user/v1/user/login")).findFirst().get();
        assertTrue(sent, sent.contains("account=amy"));
        assertTrue(sent, !sent.contains("secret"));
        await(() -> server.count("/mag/user/v1/User/getUserInfo") > 0);
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/User/getUserInfo") && r.contains("id=7")));
    }

    @Test
    public void refusedLoginShowsTheServerMessageAndKeepsTheGuest() throws Exception {
        server.answer("/mag/user/v1/user/login", "{\"success\":false,\"code\":\"1\",\"msg\":\"wrong password\"}");
        LoginActivity activity = loginWith("amy", "bad");
        await(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(Ioc.get(UserPreference.class).token);
        assertTrue(!activity.isFinishing());
    }
}
