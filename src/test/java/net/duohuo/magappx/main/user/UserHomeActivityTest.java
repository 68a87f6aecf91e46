package net.duohuo.magappx.main.user;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import net.duohuo.magapp.R;
import net.duohuo.magappx.index.IndexFragmentTest;

import net.duohuo.magappx.TestApp;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.LoginActivityTest;
import net.duohuo.magappx.main.login.UserApiTest;
import net.duohuo.magappx.main.user.fragment.UserHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A user's home page, opened through the app's userHome route.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {
    static final String HOME = "{\"success\":true,\"data\":{\"user_id\":\"%s\",\"name\":\"bob\",\"sign\":\"hi\",\"is_open_gift\":1,\"sharedata\":{\"url\":\"https://app.site.example/u\"}}}";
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

    UserHomeActivity open(Intent intent) throws Exception {
        UserHomeActivity activity = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserHomeFragment));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserHomeFragment));
        return activity;
    }

    @Test
    public void anotherUsersHomeLoadsTheirProfile() throws Exception {
        server.answer("/mag/user/v5/user/userHome", String.format(HOME, "5"));
        UserApiTest.logIn(7, "amy");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("userHome")).putExtra("userId", "5");
        UserHomeActivity activity = open(intent);

        assertEquals("TA的主页", activity.getTitle().toString());
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v5/user/userHome?user_id=5")));
    }

    @Test
    public void anotherUsersHomeListsTheirPostsAndFollowsFromItsWord() throws Exception {
        server.answer("/mag/user/v5/user/userHome", "{\"success\":true,\"data\":{\"user_id\":\"5\",\"name\":\"bob\",\"privacy\":\"0\",\"relation_status\":-1,\"is_open_gift\":1,"
                + "\"sharedata\":{\"url\":\"https://app.site.example/u\"}},\"tab_config\":[{\"name\":\"动态\",\"system\":1,\"config_id\":2,"
                + "\"link\":\"https://app.site.example/mag/user/v1/user/userActivity\"}]}")
                .answer("/mag/user/v1/user/userActivity", "{\"success\":true,\"list\":[{\"id\":1,\"title\":\"bob's first post\",\"user\":{\"id\":5,\"name\":\"bob\"}}]}");
        UserApiTest.logIn(7, "amy");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("userHome")).putExtra("userId", "5");
        UserHomeActivity activity = open(intent);
        UserHomeFragment home = (UserHomeFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserHomeFragment).findFirst().get();
        ListView[] posts = {null};
        assertTrue(await(() -> (posts[0] = postList(home)) != null && posts[0].getAdapter() != null
                && ((HeaderViewListAdapter) posts[0].getAdapter()).getWrappedAdapter().getCount() == 1
                && IndexFragmentTest.shows(((HeaderViewListAdapter) posts[0].getAdapter()).getWrappedAdapter().getView(0, null, posts[0]), "bob's first post")));

        View follow = home.getView().findViewById(R.id.edit_info_layout);
        assertTrue(IndexFragmentTest.shows(follow, "+关注"));
        assertTrue(IndexFragmentTest.shows(home.getView().findViewById(R.id.setting_layout), "私信"));
        TestApp.click(follow);
        assertTrue(await(() -> server.count("/mag/user/v1/UserRelation/fansAdd") > 0));
    }

    static ListView postList(UserHomeFragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.listview) instanceof ListView) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    @Test
    public void aPlainNameIsKeptOnTheHome() throws Exception {
        server.answer("/mag/user/v5/user/userHome", String.format(HOME, "5").replace("bob", "老周"));
        UserApiTest.logIn(7, "amy");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("userHome")).putExtra("userId", "5");
        UserHomeActivity activity = open(intent);
        UserHomeFragment home = (UserHomeFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserHomeFragment).findFirst().get();

        assertTrue(await(() -> IndexFragmentTest.shows(home.getView(), "老周")));
    }

    @Test
    public void withoutAnIdTheUserSeesTheirOwnHome() throws Exception {
        server.answer("/mag/user/v5/user/userHome", String.format(HOME, "7"));
        UserApiTest.logIn(7, "amy");
        UserHomeActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class));

        assertEquals("我的主页", activity.getTitle().toString());
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v5/user/userHome?user_id=7")));
    }
}
