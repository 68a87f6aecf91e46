/*
 * Tests PrivacySettingActivity and the BlackListActivity it opens, with user 7 logged in through
 * UserApiTest.logIn before each test. The first test has the server answer blackList with one user
 * and marks user 9 as blocked for user 7 locally. It then opens the list from the settings screen
 * and reads the name in the first row after the headers. The second test toggles hiding the active
 * time: an accepted request stores hide_active as 1, and a refused one leaves the toggle checked
 * and the stored value at 1.
 */
package net.duohuo.magappx.main.user;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import net.duohuo.magappx.TestApp;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.BlacklistHelper;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.LoginActivityTest;
import net.duohuo.magappx.main.login.UserApiTest;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The privacy settings and the black list reached from them.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        TestApp.init(false);
        UserApiTest.logIn(7, "amy");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingsOpenTheBlackListWhichShowsTheBlockedUsers() throws Exception {
        server.answer("/mag/user/v1/User/blackList",
                "{\"success\":true,\"list\":[{\"user_id\":\"9\",\"name\":\"troll\",\"sex\":1}]}");
        // Saves user 9 as blocked for user 7 in the local blacklist, alongside the server's
        // answer.
        BlacklistHelper.saveBlacklistUser(7, "9");
        PrivacySettingActivity settings = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        settings.findViewById(R.id.blacklist_layout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(BlackListActivity.class.getName(), next.getComponent().getClassName());

        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class, next).setup().get();
        ListView list = activity.findViewById(R.id.group_black_list_lv);
        // Waits until the adapter holds more items than the header and footer views together,
        // which means at least one data row.
        await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The list is measured and laid out at 480 by 800 so that getChildAt can return row views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The first data row sits right after the header views, so its index equals the header
        // count.
        TextView name = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.name);
        assertEquals("troll", name.getText().toString());
    }

    @Test
    public void hidingActiveTimeIsStoredOnlyWhenTheServerAccepts() throws Exception {
        PrivacySettingActivity settings = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        ToggleButton toggle = settings.findViewById(R.id.hide_time_toggle);
        toggle.performClick();
        // The first click is accepted by the server's default answer, after which hide_active
        // becomes 1 and the request carries privacy=1.
        await(() -> Ioc.get(UserPreference.class).hide_active == 1);
        assertEquals(1, Ioc.get(UserPreference.class).hide_active);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/user/privacyFindSet") && r.contains("privacy=1")));

        // From here the server refuses privacyFindSet, so the second click must not change the
        // setting.
        server.answer("/mag/user/v1/user/privacyFindSet", "{\"success\":false,\"msg\":\"no\"}");
        toggle.performClick();
        // Polls until the toggle shows checked again after the refused answer.
        await(toggle::isChecked);
        assertTrue(toggle.isChecked());
        assertEquals(1, Ioc.get(UserPreference.class).hide_active);
    }
}
