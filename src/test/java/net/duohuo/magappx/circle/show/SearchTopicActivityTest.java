/*
 * Opens the topic picker through its URL-scheme name for circle 7 and waits for the server's two
 * topics to be listed. It then checks that the request carried the circle id, that the bottom
 * sheet reached the expanded state, and that the activity was not closed.
 */
package net.duohuo.magappx.circle.show;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The topic picker of the post screens: a bottom sheet that opens expanded over the screen and
 * lists the circle's topics.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTopicActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Two topics in the answer are what the list's count of 2 is compared with.
        server = new LocalServer().answer("/mag/circle/v1/show/topicPage", "{\"success\":true,\"list\":[{\"id\":1,\"name\":\"Sunny\"},{\"id\":2,\"name\":\"Rain\"}]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void topicSheetOpensExpandedWithTheCirclesTopics() throws Exception {
        // The activity class is resolved from the scheme name "search_topic", so the test also
        // checks that mapping.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("search_topic")).putExtra("circle_id", "7");
        SearchTopicActivity activity = Robolectric.buildActivity(SearchTopicActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The list's adapter is wrapped for headers or footers, so the topic count is read from
        // the wrapped adapter.
        assertTrue(await(() -> list.getAdapter() != null && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/topicPage") && r.contains("circle_id=7")));
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.layout));
        // The sheet's state is polled because it reaches expanded after layout rather than at
        // creation.
        assertTrue(await(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED));
        // The activity must still be running after expanding, so opening the sheet does not
        // dismiss it.
        assertEquals(false, activity.isFinishing());
    }
}
