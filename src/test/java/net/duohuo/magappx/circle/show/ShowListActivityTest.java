/*
 * Robolectric tests for ShowListActivity, the page of circle 7, built by open. setUp answers the
 * circle config with no tabs and the post list with two posts; tests re-answer circleConfig before
 * calling open to change the header, tabs or list style. Results are read by polling the first
 * page fragment's list through list and rows, or the grid fragment's recycler adapter. login,
 * settle and the list helpers are shared with the other test classes in this package.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A circle's post list: ShowListActivity loads the circle config and its first tab lists the posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowListActivityTest {
    LocalServer server;

    /**
     * Writes a token and user id 9 into the UserPreference held by Ioc and commits them; it must
     * run after TestApp.init and before building a screen that needs a signed-in user.
     */
    public static void login() {
        UserPreference user = Ioc.get(UserPreference.class);
        user.token = "t";
        user.userId = 9;
        user.commit();
    }

    /**
     * Each call builds a new activity with circleId "7", which the screen sends as circle_id.
     */
    ShowListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowListActivity.class).putExtra("circleId", "7");
        return Robolectric.buildActivity(ShowListActivity.class, intent).setup().get();
    }

    static ListView list(ShowListActivity activity) {
        // Searches only top-level fragments, returning the first one whose view holds the list id,
        // or null before any page has inflated.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.listview) != null) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    static int rows(ListView list) {
        // Counts the wrapped adapter's rows, leaving out header and footer views; 0 while no list
        // or adapter exists yet.
        return list == null || list.getAdapter() == null ? 0
                : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * Spends a fixed number of await polls to let queued work run: n[0]++ yields the old value, so
     * the condition is false for 0 through 15 and first true on the seventeenth evaluation.
     */
    public static void settle() throws InterruptedException {
        // A one-element array so the lambda can change the counter.
        int[] n = {0};
        TestApp.await(() -> n[0]++ > 15);
    }

    @Before
    public void setUp() throws Exception {
        // isjoined false makes the join button start as not joined.
        server = new LocalServer()
                .answer("/mag/circle/v1/show/circleConfig", "{\"success\":true,\"circle_basic_information\":{\"name\":\"Cats\",\"isjoined\":false},\"list\":[]}")
                .answer("/mag/circle/v1/show/contentNewv3", "{\"success\":true,\"list\":["
                        + "{\"id\":1,\"content\":\"first post\",\"user\":{\"name\":\"ann\"}},"
                        + "{\"id\":2,\"content\":\"second post\",\"user\":{\"name\":\"bob\"}}]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensTheCircleAndListsItsPosts() throws Exception {
        ShowListActivity activity = open();
        // Waits for at least one row, then the exact count of 2 is asserted below.
        TestApp.await(() -> rows(list(activity)) > 0);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/circleConfig") && r.contains("circle_id=7")));
        // The title comes from circle_basic_information.name.
        assertEquals("Cats", activity.getTitle().toString());
        assertEquals(2, rows(list(activity)));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/contentNewv3") && r.contains("circle_id=7")));
    }

    /**
     * A circle whose config turns on its basic information and active members: the header shows the
     * owner first among the members, and the circle card opens the circle's details with its share
     * card as text (a forum circle, with a fid, opens the forum's details).
     */
    @Test
    public void headerShowsActiveMembersAndOpensTheDetailsWithTheShareCard() throws Exception {
        // Template where %s is inserted just before card_sharedata, so passing "\"fid\":\"3\","
        // turns the same circle into a forum circle. One moderator with type 1 and one fan are
        // listed.
        String info = "\"circle_index_config\":{\"basic_information\":\"1\",\"active_list\":\"1\"},"
                + "\"circle_active_list\":{\"moderators\":[{\"head\":\"h1\",\"type\":1}],\"fans_list\":[{\"head\":\"h2\"}]},"
                + "\"circle_basic_information\":{\"id\":7,\"name\":\"Cats\",%s\"card_sharedata\":{\"title\":\"Cats card\"}},\"list\":[]}";
        server.answer("/mag/circle/v1/show/circleConfig", "{\"success\":true," + String.format(info, ""));
        ShowListActivity activity = open();
        TestApp.await(() -> rows(list(activity)) > 0);
        ListView list = list(activity);
        // The owner label comes from the moderator with type 1.
        assertTrue(ShowDetailActivityTest.shows(list, "圈主"));
        View members = ShowDetailActivityTest.find(list, R.id.active_user);
        // With one moderator and one fan, the strip's second child is shown and its third is
        // INVISIBLE, keeping its space in the row.
        assertEquals(View.VISIBLE, ((ViewGroup) members).getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, ((ViewGroup) members).getChildAt(2).getVisibility());

        TestApp.click(ShowDetailActivityTest.find(list, R.id.show_box));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowInfoActivity.class.getName(), details.getComponent().getClassName());
        // shareCardData is a JSON string; parsing it gives back card_sharedata's title.
        assertEquals("Cats card", com.alibaba.fastjson.JSON.parseObject(details.getStringExtra("shareCardData")).getString("title"));
        // Only checks that the details screen can be set up from this intent without throwing.
        Robolectric.buildActivity(ShowInfoActivity.class, details).setup();

        // The same config plus a fid; the next open loads this answer.
        server.answer("/mag/circle/v1/show/circleConfig", "{\"success\":true," + String.format(info, "\"fid\":\"3\","));
        ShowListActivity forum = open();
        TestApp.await(() -> rows(list(forum)) > 0);
        TestApp.click(ShowDetailActivityTest.find(list(forum), R.id.show_box));
        Intent forumDetails = shadowOf(forum).getNextStartedActivity();
        // With a fid, the circle card opens ThreadInfoActivity instead of ShowInfoActivity.
        assertEquals(net.duohuo.magappx.circle.forum.ThreadInfoActivity.class.getName(), forumDetails.getComponent().getClassName());
        assertEquals("Cats card", com.alibaba.fastjson.JSON.parseObject(forumDetails.getStringExtra("shareCardData")).getString("title"));
        // Answered before the forum page is built so its first request gets these details.
        server.answer("/mag/circle/v1/forum/forumDetail", "{\"success\":true,\"data\":{\"id\":\"7\",\"fid\":\"3\",\"name\":\"Cats forum\","
                + "\"fans_count\":12,\"groups\":[{\"id\":2,\"name\":\"Pets\"}],\"children\":[{\"id\":9,\"name\":\"Kittens\"}]}}");
        net.duohuo.magappx.circle.forum.ThreadInfoActivity page = Robolectric.buildActivity(net.duohuo.magappx.circle.forum.ThreadInfoActivity.class, forumDetails).setup().get();
        TextView name = page.findViewById(R.id.name);
        TestApp.await(() -> "Cats forum".equals(name.getText().toString()));
        assertEquals("Pets", ((TextView) page.findViewById(R.id.group)).getText().toString());
        assertEquals("12", ((TextView) page.findViewById(R.id.count)).getText().toString());
        assertTrue(ShowDetailActivityTest.has(page.findViewById(R.id.childs), "Kittens"));
        // The join button shows the not-joined label from the string resource.
        assertEquals(page.getString(R.string.forum_info_button_join), ((TextView) page.findViewById(R.id.join)).getText().toString());
    }

    @Test
    public void joinButtonFollowsThenLeavesTheCircle() throws Exception {
        // Following a circle needs a signed-in user.
        login();
        ShowListActivity activity = open();
        ImageView join = activity.findViewById(R.id.navi_action_second);
        // The title appears once the config is in, so the button state checked next comes from
        // isjoined false.
        TestApp.await(() -> "Cats".equals(activity.getTitle().toString()));
        // getCreatedFromResId tells which drawable resource the button was last given.
        assertEquals(R.drawable.navi_attention_n, shadowOf(join.getDrawable()).getCreatedFromResId());

        TestApp.click(join);
        // Waits for the follow request, then settles so its answer is applied before the icon is
        // read.
        TestApp.await(() -> server.count("/mag/circle/v1/show/circleAttention") > 0);
        settle();
        assertEquals(R.drawable.navi_attention_u, shadowOf(join.getDrawable()).getCreatedFromResId());
        TestApp.click(join);
        TestApp.await(() -> server.count("/mag/circle/v1/show/circleCancleAttention") > 0);
        settle();
        assertEquals(R.drawable.navi_attention_n, shadowOf(join.getDrawable()).getCreatedFromResId());
        // Only the follow request's circle_id is checked.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/circleAttention") && r.contains("circle_id=7")));
    }

    @Test
    public void configuredTabsShowAStripAndGridTabsOpenTheVideoWall() throws Exception {
        // Two tabs, a grid "Wall" first and an info tab with a link, so the tab strip is shown.
        server.answer("/mag/circle/v1/show/circleConfig", "{\"success\":true,\"circle_basic_information\":{\"name\":\"Cats\"},\"list\":["
                + "{\"name\":\"Wall\",\"style_type\":\"grid\"},{\"name\":\"News\",\"is_info\":\"1\",\"link\":\"x://infolist\"}]}");
        ShowListActivity activity = open();
        TestApp.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabs).getVisibility());
        // A grid first tab puts a ShowStaggeredVideoListFragment at fragment index 0.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof ShowStaggeredVideoListFragment);
        // the wall's cells draw the posts
        ShowStaggeredVideoListFragment wall = (ShowStaggeredVideoListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Two items, one for each post from contentNewv3.
        TestApp.await(() -> wall.recycleAdapter != null && wall.recycleAdapter.getItemCount() == 2);
        // Creates and binds the first cell through the adapter directly, so the check does not
        // depend on the recycler's layout.
        net.duohuo.magappx.DataPageRecycleAdapter.MagViewHolder cell = wall.recycleAdapter.createViewHolder(wall.mRecyclerView, wall.recycleAdapter.getItemViewType(0));
        wall.recycleAdapter.bindViewHolder(cell, 0);
        assertTrue(net.duohuo.magappx.index.IndexFragmentTest.shows(cell.itemView, "first post"));
    }

    @Test
    public void postMenuOpensTheTextPostForThisCircle() throws Exception {
        login();
        ShowListActivity activity = open();
        TestApp.await(() -> "Cats".equals(activity.getTitle().toString()));
        // the screen's own post button, not the one inside the tab's page
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Scans only the content root's direct children, so the tab page's own floatButton deeper
        // in the tree is never clicked.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.floatButton) {
                TestApp.click(root.getChildAt(i));
            }
        }
        // Tag "2" picks the dialog option that, as asserted next, starts ShowPostActivity.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("2").performClick();
        // The post screen is started for a result, so it is read from the for-result queue.
        Intent post = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShowPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("7", post.getStringExtra("circle_id"));
        assertEquals("Cats", post.getStringExtra("circleTitle"));
    }

    @Test
    public void gridPagesArePairedAcrossPageBreaks() throws Exception {
        // One grid info tab whose link is built from UrlScheme.appcode.
        server.answer("/mag/circle/v1/show/circleConfig", "{\"success\":true,\"list\":[{\"name\":\"Wall\",\"style_type\":\"grid\",\"is_info\":\"1\",\"link\":\""
                + net.duohuo.magappx.UrlScheme.appcode + "://showMultiplelist\"}]}");
        // Three posts pair into 2 rows: one full pair and one single.
        server.answer("/mag/circle/v1/show/contentNewv3", "{\"success\":true,\"list\":[{\"id\":1},{\"id\":2},{\"id\":3}]}");
        ShowListActivity activity = open();
        TestApp.await(() -> rows(list(activity)) == 2);
        // The next page's answer is registered before next() asks for it.
        server.answer("/mag/circle/v1/show/contentNewv3", "{\"success\":true,\"list\":[{\"id\":4},{\"id\":5},{\"id\":6}]}");
        net.duohuo.core.adapter.DataPageAdapter pages = (net.duohuo.core.adapter.DataPageAdapter) ((HeaderViewListAdapter) list(activity).getAdapter()).getWrappedAdapter();
        pages.next();
        // Six posts across both pages pair into 3 rows, so post 3 from the first page must pair
        // with post 4 from the second.
        TestApp.await(() -> rows(list(activity)) == 3);
        assertEquals(3, rows(list(activity)));
        // Row 1's ShowItem holds that cross-page pair, hence 2 items.
        net.duohuo.magappx.circle.show.model.ShowItem second = (net.duohuo.magappx.circle.show.model.ShowItem) ((net.duohuo.core.dataview.TypeBean) pages.getItem(1)).getData();
        assertEquals(2, second.getWetherFallyItems().size());
    }
}
