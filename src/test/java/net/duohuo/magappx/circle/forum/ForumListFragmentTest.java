package net.duohuo.magappx.circle.forum;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import net.duohuo.magappx.TestApp;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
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
 * A forum's thread list ("forumList" link): ForumListFragment lists the threads the server returns.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumListFragmentTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer("/mag/circle/v1/forum/threadMultiple", "{\"success\":true,\"style_type\":\"normal\",\"list\":["
                + "{\"tid\":1,\"title\":\"First thread\",\"style_type\":\"normal\",\"user\":{\"name\":\"ann\"}},"
                + "{\"tid\":2,\"title\":\"Second thread\",\"style_type\":\"title_des\",\"user\":{\"name\":\"bob\"}}]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheForumsThreads() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class)
                .putExtra("url", UrlScheme.appcode + "://forumList?fid=3&circleId=7&naviTitle=Talk");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/forum/threadMultiple") && r.contains("fid=3") && r.contains("circle_id=7")));
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        assertTrue(ShowDetailActivityTest.shows(list, "First thread"));
        assertTrue(ShowDetailActivityTest.shows(list, "Second thread"));
    }
}
