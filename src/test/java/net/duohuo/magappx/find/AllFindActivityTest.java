/*
 * Serves one activity from the full-list endpoint. assertLists then shows that AllFindActivity and
 * the "activitylist" page inside FragmentDisplayActivity both fill their list from it. The page
 * test also checks the query the page sent.
 */
package net.duohuo.magappx.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
 * All activities: the screen and the "activitylist" page list the server's activities; the page
 * passes its tab's uniqid and position.
 */
@RunWith(RobolectricTestRunner.class)
public class AllFindActivityTest {
    /**
     * This is the only path the server answers.
     */
    static final String ALL = "/mag/activity/v1/activity/activityListAll";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The list holds one entry, so a loaded list has exactly one row.
        server = new LocalServer().answer(ALL, "{\"success\":true,\"list\":[{\"title\":\"Run\",\"click_show\":\"12\",\"is_dated\":0}]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The list wraps its data adapter in HeaderViewListAdapter, so the adapter is unwrapped to
     * count data rows without headers or footers. The method waits for the one row, then builds
     * row 0 to read its name.
     */
    static void assertLists(ListView list) throws Exception {
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(TestApp.await(() -> rows.getCount() == 1));
        assertEquals("Run", ((TextView) rows.getView(0, null, list).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void screenListsAllActivities() throws Exception {
        AllFindActivity activity = Robolectric.buildActivity(AllFindActivity.class).setup().get();
        assertLists(activity.findViewById(R.id.listview));
    }

    @Test
    public void tabPageSendsItsUniqidAndPosition() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class)
                .putExtra("url", "magapp://activitylist?uniqid=u5&position=2");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        assertLists(activity.findViewById(R.id.listview));
        // position=2 goes out to the server as tab=2, alongside uniqid=u5.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(ALL) && r.contains("uniqid=u5") && r.contains("tab=2")));
    }
}
