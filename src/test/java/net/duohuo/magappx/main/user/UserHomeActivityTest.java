/*
 * Drives the user home screen under Robolectric against a LocalServer that answers the home and
 * tab endpoints with fixed JSON. Each test logs a user in, starts UserHomeActivity, mostly through
 * the intent UrlSchemeProxy resolves for the userHome route, and uses open to wait until a
 * UserHomeFragment is attached. The checks then read the title, the request paths the server
 * recorded, and the post list that postList finds among the home's child fragments. Because the
 * screen loads asynchronously, these checks poll with await. One test posts to a circle first,
 * then compares the user's own home with the circle's list.
 */
package net.duohuo.magappx.main.user;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import net.duohuo.magapp.R;
import net.duohuo.magappx.index.IndexFragmentTest;

import net.duohuo.magappx.TestApp;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.show.CircleJoinAndLikeTest;
import net.duohuo.magappx.circle.show.ShowDetailActivityTest;
import net.duohuo.magappx.circle.show.ShowListActivity;
import net.duohuo.magappx.circle.show.ShowListActivityTest;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.main.login.LoginActivityTest;
import net.duohuo.magappx.main.login.UserApiTest;
import net.duohuo.magappx.main.user.fragment.UserHomeFragment;
import net.duohuo.magappx.main.user.fragment.UserHomeIndexFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user's home page, opened through the app's userHome route.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {
    /**
     * Home response with the user id left as %s; for example String.format(HOME, "5") gives
     * user_id "5". Tests that need other fields write the whole response inline instead.
     */
    static final String HOME = "{\"success\":true,\"data\":{\"user_id\":\"%s\",\"name\":\"bob\",\"sign\":\"hi\",\"is_open_gift\":1,\"sharedata\":{\"url\":\"https://app.site.example/u\"}}}";
    /**
     * Created anew in each setUp and stopped in tearDown, so answers and recorded requests are not
     * carried from one test to the next.
     */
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

    /**
     * Builds the activity and runs it through setup, then polls until a UserHomeFragment is among
     * its fragments. The result of await is not checked, so the assertTrue after it is what turns
     * a timeout into a failure.
     */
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
        // A userId extra of 5 differs from the logged-in id 7, so the screen shows another user's
        // home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("userHome")).putExtra("userId", "5");
        UserHomeActivity activity = open(intent);

        assertEquals("TA的主页", activity.getTitle().toString());
        // The request list is the assertion message, so a failure prints every recorded path when
        // no home request carried user_id=5.
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v5/user/userHome?user_id=5")));
    }

    @Test
    public void aUserWithoutAHeadHasHisHomeOnTheSecondVisitToo() throws Exception {
        server.answer("/mag/user/v5/user/userHome", String.format(HOME, "5"));
        UserApiTest.logIn(7, "amy");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("userHome")).putExtra("userId", "5");
        // The same intent is opened twice, and the second activity must still reach its
        // UserHomeFragment and the other-user title.
        open(intent);
        assertEquals("TA的主页", open(intent).getTitle().toString());
    }

    @Test
    public void anotherUsersHomeListsTheirPostsAndFollowsFromItsWord() throws Exception {
        // relation_status -1 with a single tab_config entry whose link points at userActivity; the
        // second answer gives that tab one post by user 5.
        server.answer("/mag/user/v5/user/userHome", "{\"success\":true,\"data\":{\"user_id\":\"5\",\"name\":\"bob\",\"privacy\":\"0\",\"relation_status\":-1,\"is_open_gift\":1,"
                + "\"sharedata\":{\"url\":\"https://app.site.example/u\"}},\"tab_config\":[{\"name\":\"动态\",\"system\":1,\"config_id\":2,"
                + "\"link\":\"https://app.site.example/mag/user/v1/user/userActivity\"}]}")
                .answer("/mag/user/v1/user/userActivity", "{\"success\":true,\"list\":[{\"id\":1,\"title\":\"bob's first post\",\"user\":{\"id\":5,\"name\":\"bob\"}}]}");
        UserApiTest.logIn(7, "amy");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("userHome")).putExtra("userId", "5");
        UserHomeActivity activity = open(intent);
        UserHomeFragment home = (UserHomeFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserHomeFragment).findFirst().get();
        // A one-slot array lets the lambda keep the ListView it found, since a captured local must
        // be effectively final.
        ListView[] posts = {null};
        // The ListView's adapter is a HeaderViewListAdapter, so the wrapped adapter is counted to
        // leave header rows out. A count of 1, with row 0 showing the title, means the tab loaded
        // the answered post.
        assertTrue(await(() -> (posts[0] = postList(home)) != null && posts[0].getAdapter() != null
                && ((HeaderViewListAdapter) posts[0].getAdapter()).getWrappedAdapter().getCount() == 1
                && IndexFragmentTest.shows(((HeaderViewListAdapter) posts[0].getAdapter()).getWrappedAdapter().getView(0, null, posts[0]), "bob's first post")));

        // On another user's home, edit_info_layout acts as the follow button and setting_layout as
        // the message button; clicking follow must lead to a fansAdd request.
        View follow = home.getView().findViewById(R.id.edit_info_layout);
        assertTrue(IndexFragmentTest.shows(follow, "+关注"));
        assertTrue(IndexFragmentTest.shows(home.getView().findViewById(R.id.setting_layout), "私信"));
        TestApp.click(follow);
        assertTrue(await(() -> server.count("/mag/user/v1/UserRelation/fansAdd") > 0));
    }

    /** A post that comes without its user is listed on the home all the same. */
    @Test
    public void aPostWithoutItsUserIsListedToo() throws Exception {
        // Same home as the previous test, but the only list entry has no user object, and it must
        // still be listed.
        server.answer("/mag/user/v5/user/userHome", "{\"success\":true,\"data\":{\"user_id\":\"5\",\"name\":\"bob\",\"privacy\":\"0\",\"is_open_gift\":1,"
                + "\"sharedata\":{\"url\":\"https://app.site.example/u\"}},\"tab_config\":[{\"name\":\"动态\",\"system\":1,\"config_id\":2,"
                + "\"link\":\"https://app.site.example/mag/user/v1/user/userActivity\"}]}")
                .answer("/mag/user/v1/user/userActivity", "{\"success\":true,\"list\":[{\"id\":1,\"title\":\"a post without its user\"}]}");
        UserApiTest.logIn(7, "amy");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("userHome")).putExtra("userId", "5");
        UserHomeFragment home = (UserHomeFragment) open(intent).getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserHomeFragment).findFirst().get();
        ListView[] posts = {null};
        assertTrue(await(() -> (posts[0] = postList(home)) != null && posts[0].getAdapter() != null
                && ((HeaderViewListAdapter) posts[0].getAdapter()).getWrappedAdapter().getCount() == 1
                && IndexFragmentTest.shows(((HeaderViewListAdapter) posts[0].getAdapter()).getWrappedAdapter().getView(0, null, posts[0]), "a post without its user")));
    }

    /** 阿敏 sends a post to 美食分享 with 仅发布至圈子 ticked (its notice confirmed): the circle lists it, the 动态 of her own home doesn't. */
    @Test
    public void aPostSentToTheCircleOnlyIsLeftOutOfTheOwnHome() throws Exception {
        server.site();
        CircleJoinAndLikeTest.logInAmy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPostActivity.class).putExtra("circle_id", "2").putExtra("circleTitle", "美食分享");
        ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, intent).setup().get();
        // Waits for the circle's type classes to be fetched and lets the post screen settle before
        // its sync_userhome toggle is clicked.
        await(() -> server.count("/mag/circle/v1/show/circleTypeClass") > 0);
        ShowListActivityTest.settle();
        // Clicking sync_userhome raises an AlertDialog, and its positive button confirms the
        // change before the text is entered and sent.
        TestApp.click(post.findViewById(R.id.sync_userhome));
        TestApp.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) post.findViewById(R.id.content)).setText("只发在圈里的早茶");
        TestApp.click(post.findViewById(R.id.navi_action_text));
        // its result set: the post went out and the draft timer is cancelled
        assertTrue(await(() -> shadowOf(post).getResultCode() == Activity.RESULT_OK));

        // No userId extra, so this opens the logged-in user's own home.
        UserHomeActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class));
        UserHomeFragment home = (UserHomeFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserHomeFragment).findFirst().get();
        ListView[] posts = {null};
        // The wait is for a post the home already shows. Only once the list has loaded does the
        // absence checked next mean the new post was left out, rather than not yet fetched.
        assertTrue(await(() -> (posts[0] = postList(home)) != null && posts[0].getAdapter() != null && ShowDetailActivityTest.shows(posts[0], "江边新开了一家书店")));
        assertFalse(ShowDetailActivityTest.shows(posts[0], "只发在圈里的早茶"));
        // The show list for circle 2, the circle the post went to, must list the new post.
        View circle = Robolectric.buildActivity(ShowListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShowListActivity.class).putExtra("circleId", "2"))
                .setup().get().getWindow().getDecorView();
        assertTrue(await(() -> IndexFragmentTest.shows(circle, "只发在圈里的早茶")));
    }

    /**
     * Returns the ListView of the first child fragment of the home, other than
     * UserHomeIndexFragment, whose view holds a ListView with id listview. It returns null while
     * no such view exists yet, so callers poll it through await.
     */
    static ListView postList(UserHomeFragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (!(f instanceof UserHomeIndexFragment) && f.getView() != null && f.getView().findViewById(R.id.listview) instanceof ListView) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    @Test
    public void aPlainNameIsKeptOnTheHome() throws Exception {
        // The replace swaps the name in HOME for a Chinese name, which the home view must show as
        // given.
        server.answer("/mag/user/v5/user/userHome", String.format(HOME, "5").replace("bob", "老周"));
        UserApiTest.logIn(7, "amy");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("userHome")).putExtra("userId", "5");
        UserHomeActivity activity = open(intent);
        UserHomeFragment home = (UserHomeFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserHomeFragment).findFirst().get();

        assertTrue(await(() -> IndexFragmentTest.shows(home.getView(), "老周")));
    }

    @Test
    public void withoutAnIdTheUserSeesTheirOwnHome() throws Exception {
        // The answer carries id 7, the logged-in id. Without a userId extra, the request must
        // still name user 7 and the title reads 我的主页 rather than TA的主页.
        server.answer("/mag/user/v5/user/userHome", String.format(HOME, "7"));
        UserApiTest.logIn(7, "amy");
        UserHomeActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class));

        assertEquals("我的主页", activity.getTitle().toString());
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v5/user/userHome?user_id=7")));
    }
}
