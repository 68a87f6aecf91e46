/*
 * Drives LoginActivity with a name and password against a LocalServer loaded with site().
 * loginWith fills both fields, checks the box, clicks login and returns the activity so that each
 * test can poll the outcome. A right password must finish the activity, store token1 in
 * UserPreference and let the me tab show the user's display name. A wrong password must toast the
 * server's message and leave no token stored.
 */
package net.duohuo.magappx.main.login;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.index.IndexFragmentTest;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Password login on the login screen against the server stand-in's site users: the right
 * password signs that user in and the me tab shows their name; a wrong one shows the server's
 * message.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteLoginTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().site();
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Shared by both tests. It only clicks and never waits, so callers await the result
     * themselves.
     */
    LoginActivity loginWith(String name, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((DhCheckBox) activity.findViewById(R.id.iv_check)).setChecked(true);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    @Test
    public void theRightPasswordSignsTheUserInAndTheMeTabShowsTheirName() throws Exception {
        LoginActivity activity = loginWith("amy", "amy123");
        // The activity finishing is taken as the sign of a successful login, and the stored token
        // is read only after that.
        assertTrue(await(activity::isFinishing));
        assertEquals("token1", Ioc.get(UserPreference.class).token);

        IndexTabActivity index = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        ViewGroup tabs = index.findViewById(R.id.tabs);
        // The me tab is reached as the last child of the tabs bar.
        TestApp.click(tabs.getChildAt(tabs.getChildCount() - 1));
        assertTrue(await(() -> IndexFragmentTest.shows(index.findViewById(R.id.name_box), "阿敏")));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        loginWith("amy", "wrong");
        assertTrue(await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // The token stays null, so the failed answer wrote no user into UserPreference.
        assertNull(Ioc.get(UserPreference.class).token);
    }
}
