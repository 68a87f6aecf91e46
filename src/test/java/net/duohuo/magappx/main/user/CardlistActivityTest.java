/*
 * The server is set to answer vipCardPage with one card whose link is a magapp showList URL with
 * circle_id=12. The test opens CardlistActivity and waits for exactly one row in the adapter
 * wrapped by the list's HeaderViewListAdapter. It then clicks that row's view and checks that
 * ShowListActivity was started with the circle id in its extras.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.show.ShowListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The card list of the user centre: a card's row opens the card's link.
 */
@RunWith(RobolectricTestRunner.class)
public class CardlistActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The answer is registered before init, so the list's first request already receives the
        // single card.
        server = new LocalServer().answer("/mag/user/v1/Card/vipCardPage",
                "{\"success\":true,\"data\":{\"list\":[{\"id\":\"1\",\"name\":\"Tea card\",\"des\":\"10 cups\",\"link\":\"magapp://showList?circle_id=12\"}]}}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCardsRowOpensItsLink() throws Exception {
        CardlistActivity activity = Robolectric.buildActivity(CardlistActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // Rows are counted on the wrapped adapter, so header and footer views are left out of the
        // count of 1.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(TestApp.await(() -> rows.getCount() == 1));
        // A row view built by the adapter is clicked directly, without laying out the list.
        TestApp.click(rows.getView(0, null, list));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowListActivity.class.getName(), next.getComponent().getClassName());
        // The extras are compared as a string, so circle_id=12 only has to appear somewhere in
        // them.
        assertTrue(String.valueOf(next.getExtras()).contains("circle_id=12"));
    }
}
