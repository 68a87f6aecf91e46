/*
 * Opens another user's home whose only tab is configured with config_id 10 and an empty link, and
 * answers the feeds request with an empty list. It then checks the role text the feeds tab shows.
 * roleOf walks from the activity to its UserHomeFragment and on to the child UserFeedsFragment. It
 * returns null until that tab has a view, so the test polls it with await.
 */
package net.duohuo.magappx.main.user.fragment;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.login.UserApiTest;
import net.duohuo.magappx.main.user.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The 投稿 tab of a user's home: his feeds, and under them his role when another user looks.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFeedsFragmentTest {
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

    @Test
    public void anotherUsersRoleShowsUnderHisFeeds() throws Exception {
        // role_type 1 with a role_des. The feeds answer is empty, so the role must show even when
        // there are no feeds.
        server.answer("/mag/user/v5/user/userHome", "{\"success\":true,\"data\":{\"user_id\":\"5\",\"name\":\"bob\",\"privacy\":\"0\",\"role_type\":1,\"role_des\":\"社区认证作者\","
                + "\"sharedata\":{\"url\":\"https://app.site.example/u\"}},\"tab_config\":[{\"name\":\"投稿\",\"system\":1,\"config_id\":10,\"link\":\"\"}]}")
                .answer("/mag/user/v1/user/userFeedsPage", "{\"success\":true,\"list\":[]}");
        UserApiTest.logIn(7, "amy");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("userHome")).putExtra("userId", "5");
        UserHomeActivity activity = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        TextView[] role = {null};
        // First waits for the feeds tab to exist and to have asked for feeds, then waits
        // separately for the role text to be shown, which can come later.
        assertTrue(await(() -> (role[0] = roleOf(activity)) != null && server.count("/mag/user/v1/user/userFeedsPage") > 0));
        assertTrue(await(() -> role[0].getVisibility() == View.VISIBLE && "社区认证作者".equals(role[0].getText().toString())));
    }

    /**
     * Returns the role TextView of the first UserFeedsFragment with a view under any
     * UserHomeFragment, or null when none is there yet.
     */
    static TextView roleOf(UserHomeActivity activity) {
        for (Fragment home : activity.getSupportFragmentManager().getFragments()) {
            if (home instanceof UserHomeFragment) {
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    if (f instanceof UserFeedsFragment && f.getView() != null) {
                        return ((UserFeedsFragment) f).roleDesV;
                    }
                }
            }
        }
        return null;
    }
}
