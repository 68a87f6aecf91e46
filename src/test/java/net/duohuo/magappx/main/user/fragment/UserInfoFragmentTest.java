/*
 * Starts IndexTabActivity, switches to its last tab, and checks the UserInfoFragment shown there
 * against a myCenter answer from LocalServer. A logged-in user gets the signature and fan count
 * from the answer. A guest gets a login prompt whose header opens LoginActivity. user_tool entries
 * in the answer's list become rows that open screens by their links. Every test goes through
 * openMyTab, which waits for the myCenter request before the checks start.
 */
package net.duohuo.magappx.main.user.fragment;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.magappx.TestApp;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.user.DraftBoxActivity;
import net.duohuo.magappx.main.user.UserCollectActivity;
import net.duohuo.magappx.main.login.LoginActivity;
import net.duohuo.magappx.main.login.LoginActivityTest;
import net.duohuo.magappx.main.login.UserApiTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "my" tab of the index: the user centre loaded from the server, or a login prompt for a guest.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Default answer with sign hello, fans_count 3 and an empty list; a test may replace it
        // before opening the tab.
        server = new LocalServer().answer("/mag/user/v1/user/myCenter",
                "{\"success\":true,\"data\":{\"user_id\":\"7\",\"name\":\"amy\",\"sign\":\"hello\",\"fans_count\":3},\"list\":[]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    IndexTabActivity openMyTab() throws Exception {
        IndexTabActivity index = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        ViewGroup tabs = index.findViewById(R.id.tabs);
        // The last child of the tabs group is clicked as the my tab; the assert after it fails if
        // that click did not leave a visible UserInfoFragment.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        assertTrue(index.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserInfoFragment && f.isVisible()));
        // The result of this wait is not checked; each test waits again for the text or rows it
        // needs.
        await(() -> server.count("/mag/user/v1/user/myCenter") > 0);
        return index;
    }

    @Test
    public void myTabShowsTheUserCentre() throws Exception {
        UserApiTest.logIn(7, "amy");
        IndexTabActivity index = openMyTab();
        TextView signature = index.findViewById(R.id.signature);
        await(() -> "hello".equals(signature.getText().toString()));

        // Asserted again after the await, since a timed-out await does not fail the test by
        // itself.
        assertEquals("hello", ((TextView) index.findViewById(R.id.signature)).getText().toString());
        assertEquals("3", ((TextView) index.findViewById(R.id.fans_count)).getText().toString());
    }

    @Test
    public void aGuestIsAskedToLogInFromTheHeader() throws Exception {
        IndexTabActivity index = openMyTab();
        TextView signature = index.findViewById(R.id.signature);
        // Waits for any text in the signature field, then requires that text to be the guest
        // prompt.
        await(() -> signature.getText().length() > 0);

        assertEquals("登录后查看更多", ((TextView) index.findViewById(R.id.signature)).getText().toString());
        // Clears earlier starts, so the next started activity is the one the header click made.
        shadowOf(index).clearNextStartedActivities();
        index.findViewById(R.id.userlayout).performClick();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theToolRowsOpenTheirScreens() throws Exception {
        // Two user_tool entries with magapp links, and each must become a list row.
        server.answer("/mag/user/v1/user/myCenter", "{\"success\":true,\"data\":{\"user_id\":\"7\",\"name\":\"amy\"},\"list\":["
                + "{\"_type\":\"user_tool\",\"title\":\"草稿箱\",\"link\":\"magapp://draftlist\"},"
                + "{\"_type\":\"user_tool\",\"title\":\"我的收藏\",\"link\":\"magapp://UserCollectActivity\"}]}");
        UserApiTest.logIn(7, "amy");
        IndexTabActivity index = openMyTab();
        ListView list = index.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserInfoFragment)
                .findFirst().get().getView().findViewById(R.id.listview);
        // Rows come from the wrapped adapter, so the ListView's headers are not counted; the wait
        // is for exactly two rows.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(await(() -> rows.getCount() == 2));
        View drafts = rows.getView(0, null, list);
        assertEquals("草稿箱", ((TextView) drafts.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, drafts.getVisibility());

        shadowOf(index).clearNextStartedActivities();
        TestApp.click(drafts);
        // getNextStartedActivity takes starts in order, so the next call sees the start made by
        // the second row.
        assertEquals(DraftBoxActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        TestApp.click(rows.getView(1, null, list));
        assertEquals(UserCollectActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }
}
