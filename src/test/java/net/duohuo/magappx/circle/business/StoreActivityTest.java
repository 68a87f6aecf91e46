/*
 * Checks that StoreActivity asks for a merchant's stores by user_id and lists them. Tapping a
 * store's row must start ChatMapActivity with that store's coordinates.
 */
package net.duohuo.magappx.circle.business;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.ShowDetailActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A merchant's stores: StoreActivity lists them and a tapped store opens on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    LocalServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheStoresAndOpensOneOnTheMap() throws Exception {
        // There is one store, at lat 30.5 and lng 120.1; the latitude comes back below as an
        // intent extra.
        server = new LocalServer().answer("/mag/user/v1/merchant/businessStore", "{\"success\":true,\"list\":["
                + "{\"title\":\"Main St\",\"placeDes\":\"No. 1\",\"lat\":30.5,\"lng\":120.1}]}");
        TestApp.init(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("userId", "4");
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // ShowDetailActivityTest.shows looks for the text among the list's rows.
        assertTrue(await(() -> ShowDetailActivityTest.shows(list, "Main St")));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/merchant/businessStore") && r.contains("user_id=4")));

        // Adapter positions count header views first, so the first store sits at this index. With
        // one header, for example, the store is row 1.
        int row = list.getHeaderViewsCount();
        // getView builds a detached row, and the click lands on its R.id.layout child, which is
        // where the row's tap handling is expected.
        TestApp.click(list.getAdapter().getView(row, null, list).findViewById(R.id.layout));
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatMapActivity.class.getName(), map.getComponent().getClassName());
        // A delta of 0 demands exactly 30.5, the store's lat.
        assertEquals(30.5, map.getDoubleExtra("latitude", 0), 0);
        assertTrue(map.getBooleanExtra("isWatching", false));
    }
}
