/*
 * Opens AllBusinessActivity for circle 7 against a stub returning one merchant, Tea House. The
 * test waits for the list's wrapped adapter to hold that one entry. It then checks that the
 * request carried circle_id=7 and order=1, and that the list shows the merchant's name through
 * ShowDetailActivityTest.shows.
 */
package net.duohuo.magappx.circle.business;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import net.duohuo.magappx.TestApp;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.show.ShowDetailActivityTest;
import net.duohuo.magappx.circle.show.ShowListActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A circle's merchants: AllBusinessActivity lists the merchants the server returns, nearest first.
 */
@RunWith(RobolectricTestRunner.class)
public class AllBusinessActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // user_id is sent as a string, and only the name is checked on screen.
        server = new LocalServer().answer("/mag/user/v1/merchant/businessAllBusiness", "{\"success\":true,\"list\":["
                + "{\"user_id\":\"4\",\"name\":\"Tea House\",\"des\":\"green tea\"}]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheCirclesMerchants() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllBusinessActivity.class).putExtra("circleId", "7");
        AllBusinessActivity activity = Robolectric.buildActivity(AllBusinessActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // This await is TestApp's, statically imported; its result is not asserted here, so the
        // count is asserted again below.
        await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        // circle_id=7, taken from the circleId extra, and order=1 are both matched as substrings
        // of the same recorded request.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/merchant/businessAllBusiness")
                && r.contains("circle_id=7") && r.contains("order=1")));
        assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        assertTrue(ShowDetailActivityTest.shows(list, "Tea House"));
    }
}
