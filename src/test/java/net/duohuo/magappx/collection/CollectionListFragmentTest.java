/*
 * Serves two subscribed collections with post counts 12 and 4, and stores on the device that user
 * 7 has seen 9 posts of collection 5. It then opens the userSubscribeCollections page through
 * FragmentDisplayActivity. Each row's unread count is the served count minus the stored count. A
 * collection with no stored record counts all its posts as unread.
 */
package net.duohuo.magappx.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.collection.bean.CollectionItem;
import net.duohuo.magappx.collection.bean.CollectionItemDb;
import net.duohuo.magappx.main.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The subscribed collections ("userSubscribeCollections"): each shows how many of its posts the
 * user has not seen, counted against the post count stored on this device.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionListFragmentTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer("/mag/circle/v1/collect/mySubCollectList",
                "{\"success\":true,\"list\":[{\"id\":5,\"cntCounts\":12},{\"id\":6,\"cntCounts\":4}]}");
        TestApp.init(true);
        // Saved after TestApp.init(true); the record is keyed to user 7, and the expected counts
        // depend on that id matching the signed-in user.
        CollectionItemDb seen = new CollectionItemDb();
        seen.userId = "7";
        seen.collectId = "5";
        // Nine of collection 5's posts count as already seen.
        seen.postCount = 9;
        Ioc.get(DhDB.class).save(seen);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void subscribedCollectionsShowTheirUnreadPosts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://userSubscribeCollections");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // A ListView with headers or footers wraps its adapter in HeaderViewListAdapter.
        // Unwrapping it makes position 0 the first collection, not a header.
        ListAdapter rows = list.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        // rows is taken once, so the wait depends on the same adapter object being filled when the
        // list arrives.
        assertTrue(TestApp.await(() -> rows.getCount() == 2));
        // Collection 5: 12 served minus 9 stored gives 3.
        assertEquals(3, ((CollectionItem) ((TypeBean) rows.getItem(0)).getData()).getUnReadCount());
        // Collection 6 has no stored record, so all 4 of its posts are unread.
        assertEquals(4, ((CollectionItem) ((TypeBean) rows.getItem(1)).getData()).getUnReadCount());
    }
}
