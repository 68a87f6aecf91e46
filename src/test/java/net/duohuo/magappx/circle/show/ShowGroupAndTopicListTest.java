/*
 * Robolectric tests for two screens that list circle posts in a pager under sticky tabs: the
 * index's group tab inside IndexTabActivity, and ShowTopicContentListActivity for one topic. Each
 * test answers the screen's info endpoint and its post endpoint with POSTS, then polls the
 * fragment tree until the first page's list holds both posts. The tab layout comes from
 * TabConfig's static instance, which setTabs writes by reflection; tearDown clears it so a later
 * test does not inherit the group tab.
 */
package net.duohuo.magappx.circle.show;

import static net.duohuo.magappx.TestApp.await;
import static net.duohuo.magappx.index.IndexFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The group tab of the index and a topic's post list: both stick their tabs under a header
 * (RefreshScollStickyNavLayout) and list the posts of their first tab in the pager below.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowGroupAndTopicListTest {
    /**
     * Two posts, so a loaded page shows exactly 2 data rows.
     */
    static final String POSTS = "{\"success\":true,\"list\":[{\"id\":1,\"content\":\"first post\",\"user\":{\"name\":\"ann\"}},"
            + "{\"id\":2,\"content\":\"second post\",\"user\":{\"name\":\"bob\"}}]}";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // No answers are registered here; each test adds the endpoints its screen calls.
        server = new LocalServer();
        TestApp.init(false);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Resets the static tab config to null after each test.
        setTabs(null);
    }

    /**
     * Writes TabConfig's private static "instance" field directly: null clears it, any other value
     * is parsed with fastjson into a TabConfig.
     */
    static void setTabs(String json) throws Exception {
        Field instance = TabConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, json == null ? null : JSON.parseObject(json, TabConfig.class));
    }

    /** The list view of the first page fragment under fm that has one, recursively. */
    static ListView list(FragmentManager fm) {
        // Depth-first over the fragments: a fragment's own view is checked before its children,
        // and the first ListView found in fragment order wins; null while no page has inflated,
        // which rows reads as 0.
        for (Fragment f : fm.getFragments()) {
            // instanceof rejects both a missing view and a view with this id that is not a
            // ListView.
            if (f.getView() != null && f.getView().findViewById(R.id.listview) instanceof ListView) {
                return f.getView().findViewById(R.id.listview);
            }
            // Only added fragments are searched for children, since getChildFragmentManager throws
            // on a fragment that is not attached.
            if (f.isAdded()) {
                ListView inner = list(f.getChildFragmentManager());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    static int rows(ListView list) {
        // Counts the wrapped adapter so header and footer views are not counted; the cast assumes
        // the list wraps its adapter in a HeaderViewListAdapter.
        return list == null || list.getAdapter() == null ? 0
                : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    static View row(ListView list, int i) {
        // i is a data position, not counting the list's header views.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list);
    }

    @Test
    public void groupTabShowsTheCirclesPostsUnderItsTabs() throws Exception {
        // A single tab of type "group", which IndexTabActivity shows as its group page.
        setTabs("{\"tab_bg_color\":\"#ffffff\",\"tab_text_color_n\":\"#999999\",\"tab_text_color_f\":\"#3fbf7c\","
                + "\"tabs\":[{\"title\":\"圈子\",\"type\":\"group\",\"weekday\":1,\"holiday\":1}]}");
        // The circle's id "3" is what the post request is expected to send as circle_id.
        server.answer("/mag/circle/v2/show/circleInfoV2", "{\"success\":true,\"circle\":{\"id\":\"3\",\"name\":\"Cats\"},"
                + "\"cat_info\":[{\"cat_id\":\"1\",\"name\":\"最新\",\"system\":\"1\",\"style_type\":\"pintu\"}],\"opration_recommend\":[]}")
                .answer("/mag/circle/v2/show/contentNew", POSTS);
        IndexTabActivity activity = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        // A one-element array lets the polled lambda store the list it found, because a lambda can
        // only capture effectively final locals.
        ListView[] list = {null};
        assertTrue(await(() -> rows(list[0] = list(activity.getSupportFragmentManager())) == 2));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v2/show/contentNew") && r.contains("circle_id=3")));
        assertTrue(shows(row(list[0], 0), "first post"));
        // The forground overlay is hidden once the page has loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.forground).getVisibility());
        // the posts take the tab's page below its bars, not a sliver of it
        assertTrue(activity.findViewById(R.id.sticky).getHeight() > activity.findViewById(R.id.tabs).getTop() / 2);
    }

    @Test
    public void topicListShowsItsPostsUnderTheNewestAndLikedTabs() throws Exception {
        // Topic 12 answered with status 1 and its circle name and share data.
        server.answer("/mag/circle/v1/Show/topicInfov2", "{\"success\":true,\"data\":{\"id\":12,\"name\":\"Sunny days\",\"status\":1,"
                + "\"circle_name\":\"Cats\",\"sharedata\":{\"title\":\"Sunny days\"}}}")
                .answer("/mag/circle/v1/show/contentTopicNewv2", POSTS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowTopicContentListActivity.class).putExtra("topicId", "12");
        ShowTopicContentListActivity activity = Robolectric.buildActivity(ShowTopicContentListActivity.class, intent).setup().get();
        ListView[] list = {null};
        // the posts and the topic's own answer (float button, overlay) come back in either order
        assertTrue(await(() -> rows(list[0] = list(activity.getSupportFragmentManager())) == 2 && activity.model != null));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/contentTopicNewv2") && r.contains("topic_id=12")));
        // Data position 1 is the second post, headers not counted.
        assertTrue(shows(row(list[0], 1), "second post"));
        // The floating post button is shown once the topic info is in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.floatButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.forground).getVisibility());
    }
}
