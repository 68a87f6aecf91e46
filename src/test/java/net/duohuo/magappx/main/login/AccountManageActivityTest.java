/*
 * Tests the account manage screen against a site-mode local server. logIn drives the login screen
 * with a name, a password and a checked box. It can take the intent that the screen's add button
 * starts. The test logs amy in, waits for the list to hold her, and adds zhou through the add
 * intent, making token2 current. A tap on amy then restores token1 and id 1 without a password,
 * and the test waits for three getUserInfo requests.
 */
package net.duohuo.magappx.main.login;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.MagUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The account manage screen: 添加账号 logs a second site user in through the login page, the
 * screen lists both, and a tap on the first account switches back to it without its password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {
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
     * The intent is null for a first login. With the add intent, the same login screen adds a
     * second account.
     */
    static void logIn(Intent intent, String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.name)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((DhCheckBox) login.findViewById(R.id.iv_check)).setChecked(true);
        TestApp.click(login.findViewById(R.id.login));
    }

    @Test
    public void anAddedAccountIsListedAndATapSwitchesBack() throws Exception {
        logIn(null, "amy", "amy123");
        UserPreference preference = Ioc.get(UserPreference.class);
        AccountManageActivity screen = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        // load() runs on every poll, so the list is refreshed until amy's login has been stored.
        assertTrue(await(() -> {
            screen.load();
            return screen.adapter.getCount() == 1;
        }));

        TestApp.click(screen.findViewById(R.id.add_account));
        Intent add = shadowOf(screen).getNextStartedActivity();
        // The add button starts the login screen with accountType set to UserApi.ADDACCOUNT.
        assertEquals(UserApi.ADDACCOUNT, add.getStringExtra("accountType"));
        logIn(add, "zhou", "zhou123");
        assertTrue(await(() -> screen.adapter.getCount() == 2));
        // token2 is zhou's token from the site server, so the added account became the current
        // one.
        assertEquals("token2", preference.token);

        // A click at position 0 selects amy. The view is null and the id 0, since only the
        // position is used here.
        screen.listView.performItemClick(null, 0, 0);
        // The token and id are read right after the click with no await, so the switch to amy is
        // synchronous.
        assertEquals("token1", preference.token);
        assertEquals(1, preference.userId);
        MagUser amy = (MagUser) screen.adapter.getItem(0);
        MagUser zhou = (MagUser) screen.adapter.getItem(1);
        // After the switch, only amy is marked active.
        assertTrue(amy.isActive());
        assertFalse(zhou.isActive());
        // Waits until the recorded getUserInfo requests number exactly three.
        assertTrue(await(() -> server.requests.stream().filter(r -> r.startsWith("/mag/user/v1/User/getUserInfo")).count() == 3));
    }
}
