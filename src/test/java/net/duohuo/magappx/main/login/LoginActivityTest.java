/*
 * Tests password login on LoginActivity against a local server whose login answer each test sets.
 * loginWith builds the screen, fills the name and password, checks the box and clicks login. On
 * success the test expects token tk7 and id 7 saved, pswd left empty, and loginSuccess fired on
 * the EventBus. It also expects the screen to close, a getUserInfo request for id 7, and no plain
 * password in the login request. On refusal the server's msg shows as a toast, the token stays
 * null and the screen stays open.
 */
package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Password login on the login screen against the app's server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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
        // The one-element array lets the anonymous listener set a flag that the test reads
        // afterwards.
        final boolean[] fired = {false};
        Ioc.get(EventBus.class).registerListener("loginSuccess", "test", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                fired[0] = true;
                return false;
            }
        });
        LoginActivity activity = loginWith("amy", "secret");
        // This await is not asserted, and the isFinishing assert below makes the check.
        TestApp.await(() -> activity.isFinishing());

        UserPreference preference = Ioc.get(UserPreference.class);
        assertEquals("tk7", preference.token);
        assertEquals(7, preference.userId);
        // pswd is left as an empty string, so the typed password is not kept in the preference.
        assertEquals("", preference.pswd);
        assertTrue(UserApi.checkLogin());
        assertTrue(fired[0]);
        assertTrue(activity.isFinishing());
        String sent = server.requests.stream().filter(r -> r.startsWith("/mag/user/v1/user/login")).findFirst().get();
        assertTrue(sent, sent.contains("account=amy"));
        // The plain password "secret" does not appear anywhere in the recorded login request line.
        assertTrue(sent, !sent.contains("secret"));
        TestApp.await(() -> server.count("/mag/user/v1/User/getUserInfo") > 0);
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/User/getUserInfo") && r.contains("id=7")));
    }

    @Test
    public void refusedLoginShowsTheServerMessageAndKeepsTheGuest() throws Exception {
        server.answer("/mag/user/v1/user/login", "{\"success\":false,\"code\":\"1\",\"msg\":\"wrong password\"}");
        LoginActivity activity = loginWith("amy", "bad");
        // The refusal comes back asynchronously, so the toast is awaited before it is asserted.
        TestApp.await(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        // A null token shows nothing was saved from the refused reply.
        assertNull(Ioc.get(UserPreference.class).token);
        assertTrue(!activity.isFinishing());
    }
}
