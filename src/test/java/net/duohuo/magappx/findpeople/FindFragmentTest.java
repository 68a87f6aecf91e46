/*
 * Opens the "seekUsers" scheme in FragmentDisplayActivity against a server with one person, and a
 * filter saved in preferences before the screen exists. One test follows the request, the card's
 * text and a follow tap. The other detaches and reattaches the fragment and checks that the list
 * keeps one set of headers, footers and its adapter.
 */
package net.duohuo.magappx.findpeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Find people ("seekUsers" scheme): the user's saved filter goes with the request, cards show the
 * server's people, and "+关注" follows one.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    /**
     * The page endpoint; the tests find its requests by this prefix.
     */
    static final String PAGE = "/mag/user/v1/findPeople/findUserPage";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // One person with one tag. page_name "Meet" becomes the screen title, and the config
        // endpoint returns an empty cnmps list.
        server = new LocalServer().answer(PAGE, "{\"success\":true,\"page_name\":\"Meet\",\"list\":[{\"user_id\":\"31\",\"name\":\"Mia\","
                + "\"mf_desc\":\"likes hiking\",\"tag_count\":1,\"tag_arr\":[\"hiking\"]}]}")
                .answer("/mag/user/v1/findPeople/loadPageConfig", "{\"success\":true,\"data\":{\"cnmps\":[]}}");
        TestApp.init(true);
        // The filter is stored under key "7" in "peoplefilter". commit writes it at once, so it is
        // there before the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("peoplefilter", 0).edit()
                .putString("7", "{\"interest\":[\"a\",\"b\"]}").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cardsShowFilteredPeopleAndFollowOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://seekUsers");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        TextView title = activity.findViewById(R.id.navi_title);
        // the server's page names the screen once it has answered (a cached page may show first)
        assertTrue(TestApp.await(() -> "Meet".equals(title.getText().toString()) && rows.getCount() == 1));
        // The saved interests ["a","b"] go out joined by a comma (%2C once encoded) as tag, along
        // with type=recommend_page.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(PAGE) && r.contains("tag=a%2Cb") && r.contains("type=recommend_page")));
        View card = rows.getView(0, null, list);
        assertEquals("likes hiking", ((TextView) card.findViewById(R.id.desc)).getText().toString());
        // tag_count 1 is shown as "有1个标签".
        assertEquals("有1个标签", ((TextView) card.findViewById(R.id.tag_count)).getText().toString());

        card.findViewById(R.id.attention).performClick();
        // The button reads "已关注" right after the tap, before the server has answered. The request
        // is waited for only afterwards.
        assertEquals("已关注", ((TextView) card.findViewById(R.id.attention)).getText().toString());
        // The follow is sent to fansAdd with the card's user_id 31.
        assertTrue(TestApp.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/UserRelation/fansAdd") && r.contains("user_id=31"))));
    }

    @Test
    public void aRecreatedViewKeepsOneHeaderFooterAndList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://seekUsers");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        assertTrue(TestApp.await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1));
        // Header and footer counts are taken after the first load, as the baseline for after the
        // recreation.
        int headers = list.getHeaderViewsCount();
        int footers = list.getFooterViewsCount();
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();

        // the fragment's view goes and comes back (as off a back stack), the same fragment showing it again
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Detach tears down the fragment's view and attach builds it again on the same instance.
        // commitNow makes each step happen before the next.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // Equal counts show the recreated view did not add its header or footer a second time to
        // the list found before the detach.
        assertEquals(headers, list.getHeaderViewsCount());
        assertEquals(footers, list.getFooterViewsCount());
        // == checks identity: the recreated view must keep the same data adapter, not build a new
        // one.
        assertTrue(rows == ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter());
    }
}
