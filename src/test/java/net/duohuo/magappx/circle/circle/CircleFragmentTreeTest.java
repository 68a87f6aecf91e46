/*
 * Opens the circle tree through FragmentDisplayActivity with an appcode "://groupTree" link,
 * against a server holding two groups. Pets has two circles; Food has none. The left list holds
 * one entry per group. The right list's adapter is unwrapped from its HeaderViewListAdapter so
 * that only data rows are counted.
 */
package net.duohuo.magappx.circle.circle;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import net.duohuo.magappx.TestApp;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.circle.show.ShowDetailActivityTest;
import net.duohuo.magappx.circle.show.ShowListActivityTest;
import net.duohuo.magappx.main.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The circle index ("groupTree" link): groups on the left, and on the right each group's title row
 * followed by its circles; a group without circles keeps a title row marked empty.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTreeTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Pets holds Cats and Dogs, while Food has an empty circle_list, which is the case the
        // empty title row covers.
        server = new LocalServer().answer("/mag/circle/v1/Circle/circleTree", "{\"success\":true,\"list\":["
                + "{\"id\":1,\"name\":\"Pets\",\"circle_list\":[{\"id\":7,\"name\":\"Cats\"},{\"id\":8,\"name\":\"Dogs\"}]},"
                + "{\"id\":2,\"name\":\"Food\",\"circle_list\":[]}]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsGroupsWithTheirCircles() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class)
                .putExtra("url", UrlScheme.appcode + "://groupTree");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView right = activity.findViewById(R.id.listright);
        // The result of this wait is not asserted; if loading never finishes, the counts below
        // fail instead.
        await(() -> right.getAdapter() != null && right.getAdapter().getCount() > right.getHeaderViewsCount() + right.getFooterViewsCount());
        // Unwrapping drops headers and footers from getCount and getItem, so positions start at
        // the first title row.
        ListAdapter rows = ((android.widget.HeaderViewListAdapter) right.getAdapter()).getWrappedAdapter();
        assertEquals(2, ((ListView) activity.findViewById(R.id.listleft)).getAdapter().getCount());
        // The four rows are the Pets title, Cats, Dogs and the Food title: 1 + 2 + 1 = 4.
        assertEquals(4, rows.getCount());
        assertEquals("Pets", ((CircleListRightItem) rows.getItem(0)).getTitle());
        assertEquals("Cats", ((CircleListRightItem) rows.getItem(1)).getName());
        // Row 3 is Food's title; it is marked default because Food has no circles.
        assertTrue(((CircleListRightItem) rows.getItem(3)).isDefault());
        // The rows must also render, not just exist in the adapter.
        assertTrue(ShowDetailActivityTest.shows(right, "Dogs"));
    }
}
