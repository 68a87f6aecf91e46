/*
 * Checks UserApi's static login helpers and its logout against a LocalServer. logIn writes a user
 * into the Ioc-held UserPreference the way a login would, and other tests reuse it to start logged
 * in. afterLogin is checked in both states: a guest is sent to LoginActivity with the callback
 * parked in LoginActivity.loginCall, while a stored user has the callback run at once. A WeChat
 * login answered with code 1006 must open RegisterPhoneActivity without calling onLoginFail.
 * Logout must clear the stored token and the in-memory user id, empty the MagUser table and fire
 * user_change_or_logout.
 */
package net.duohuo.magappx.main.login;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import net.duohuo.magappx.TestApp;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.MagUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login rules the user's jobs rest on: who counts as logged in, where a guest is sent, and
 * what logging out clears.
 */
@RunWith(RobolectricTestRunner.class)
public class UserApiTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A stored user as after a login. */
    public static UserPreference logIn(int userId, String name) {
        // Fields are set on the instance that Ioc.get hands out and then committed. The token is
        // "tk" plus the id, for example tk7 for user 7.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = userId;
        preference.name = name;
        preference.token = "tk" + userId;
        preference.commit();
        return preference;
    }

    @Test
    public void afterLoginSendsAGuestToLoginAndLetsAUserThrough() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] logins = {0};
        UserApi.LoginCallBack call = new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                logins[0]++;
            }
        };
        // With no user stored, afterLogin returns false, starts LoginActivity and keeps the
        // callback instead of calling it, so the count stays at 0.
        assertFalse(UserApi.afterLogin(activity, call));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, logins[0]);
        assertTrue(LoginActivity.loginCall == call);

        // Once a user is stored, the same call returns true and runs onLogin directly, taking the
        // count from 0 to 1, and it starts nothing.
        logIn(7, "amy");
        assertTrue(UserApi.afterLogin(activity, call));
        assertEquals(1, logins[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnknownWeChatUserGoesOnToRegistrationWithoutAFailure() throws Exception {
        // The server answers this path with a failure whose code is 1006. The test expects this
        // answer to lead to registration rather than to onLoginFail.
        server.answer("/mag/user/v1/user/wxLogin", "{\"success\":false,\"code\":\"1006\",\"msg\":\"no user\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] fails = {0};
        new UserApi(activity).wxLogin("oid", "at", "", "", "", "", "wx", "", new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
            }

            @Override
            public void onLoginFail() {
                fails[0]++;
            }
        });
        // The register screen is started only after the server replies, so the test polls before
        // reading the intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(RegisterPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, fails[0]);
    }

    @Test
    public void logoutClearsTheUserAndFiresTheEvent() throws Exception {
        logIn(7, "amy");
        MagUser user = new MagUser();
        user.setUserId(7);
        user.setName("amy");
        // A MagUser row is saved first so that the test can check that logout empties the table.
        Ioc.get(DhDB.class).save(user);
        final boolean[] fired = {false};
        Ioc.get(EventBus.class).registerListener("user_change_or_logout", "test", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                fired[0] = true;
                return false;
            }
        });

        new UserApi(Robolectric.buildActivity(Activity.class).setup().get()).logout();
        assertFalse(UserApi.checkLogin());
        await(() -> fired[0]);

        assertTrue(fired[0]);
        // A new UserPreference loaded from storage shows what was committed, separately from the
        // shared instance checked on the next lines.
        UserPreference stored = new UserPreference();
        stored.load();
        assertNull(stored.token);
        assertEquals(0, Ioc.get(UserPreference.class).userId);
        assertTrue(Ioc.get(DhDB.class).queryAll(MagUser.class).isEmpty());
    }
}
