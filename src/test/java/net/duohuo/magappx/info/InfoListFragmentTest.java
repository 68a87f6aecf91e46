/*
 * Tests the news list opened through FragmentDisplayActivity with the infolist scheme. The stub
 * returns a 25-id totalList with only two rows, so later pages must ask for an id slice. The tests
 * drive the fragment's adapter directly: next() for page 2 and refresh() back to page 1. They read
 * the page number from a load-success callback and the query from the last recorded request. Other
 * tests re-answer the endpoint with picture- or weibo-styled rows to check how those rows are
 * drawn. One of them fires an update_vote event on the EventBus and expects the matching row's
 * vote to be replaced.
 */
package net.duohuo.magappx.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.index.IndexFragmentTest;
import net.duohuo.magappx.info.model.WeiBoInfoItem;
import net.duohuo.magappx.main.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A news list ("infolist" scheme): page 1 comes with the category's full id list; later pages
 * ask for their slice of those ids, say they are not the first request, and drop repeated rows.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoListFragmentTest {
    static final String LIST = "/mag/info/v3/info/infoListByCatId";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Builds the comma-separated ids 1 to 25 for totalList.
        StringBuilder ids = new StringBuilder("1");
        for (int i = 2; i <= 25; i++) ids.append(',').append(i);
        // totalList lists 25 ids but the list holds only rows 1 and 2, which the stub returns for
        // every page.
        server = new LocalServer().answer(LIST, "{\"success\":true,\"totalList\":[" + ids + "],\"list\":["
                + "{\"id\":1,\"title\":\"News one\",\"tags\":[]},{\"id\":2,\"title\":\"News two\",\"tags\":[]}]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newsListShowsTheServersNewsAndPagesThroughTheIdList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://infolist?cat_id=4");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        // The infolist fragment is the only one FragmentDisplayActivity adds here, so index 0 is
        // taken to be it.
        InfoListFragment fragment = (InfoListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestApp.await(() -> fragment.adapter.getCount() == 2));
        // The first request carries the category, is_app_first=1 and no id slice.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(LIST) && r.contains("cat_id=4") && r.contains("is_app_first=1") && !r.contains("content_id")));

        int[] loaded = {0};
        // The callback records the page number of each load that succeeds.
        fragment.adapter.addOnLoadSuccessCallBack((task, page) -> loaded[0] = page);
        fragment.adapter.next();
        assertTrue(TestApp.await(() -> loaded[0] == 2));
        String second = server.requests.get(server.requests.size() - 1);
        // The slice is sent as one parameter with URL-encoded commas (%2C); for page 2 the
        // expected ids are 21 to 25 of the 25.
        assertTrue(second, second.contains("p=2") && second.contains("is_app_first=-1") && second.contains("content_id=21%2C22%2C23%2C24%2C25"));
        // the server answered the same two news again: rows already shown are not repeated
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.adapter.getCount());
    }

    @Test
    public void refreshAfterPageTwoAsksWithoutTheIdSlice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://infolist?cat_id=4");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        InfoListFragment fragment = (InfoListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestApp.await(() -> fragment.adapter.getCount() == 2));
        int[] loaded = {0};
        fragment.adapter.addOnLoadSuccessCallBack((task, page) -> loaded[0] = page);
        fragment.adapter.next();
        assertTrue(TestApp.await(() -> loaded[0] == 2));
        // refresh() goes back to page 1, and the callback then reports page 1.
        fragment.adapter.refresh();
        assertTrue(TestApp.await(() -> loaded[0] == 1));
        String first = server.requests.get(server.requests.size() - 1);
        // A page-1 request after paging must drop the id slice again.
        assertTrue(first, first.contains("p=1") && !first.contains("content_id"));
    }

    @Test
    public void newsRowsAreVisible() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://infolist?cat_id=4");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        InfoListFragment fragment = (InfoListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestApp.await(() -> fragment.adapter.getCount() == 2));
        // a row comes in the list's wrapper, which starts INVISIBLE until its data is bound
        View row = fragment.adapter.getView(0, null, new FrameLayout(activity));
        assertEquals(View.VISIBLE, row.getVisibility());
    }

    /** A vote cast on its detail page updates the same vote in a weibo-styled row of the list. */
    @Test
    public void aVoteUpdateReachesTheWeiboRowWithThatVote() throws Exception {
        // One weibo-styled row carrying a vote with content_id "4" and count 1.
        server.answer(LIST, "{\"success\":true,\"totalList\":[4],\"list\":[{\"id\":4,\"style_type\":\"weibo\",\"title\":\"a weibo post\","
                + "\"user\":{\"id\":9,\"name\":\"bob\"},\"vote_content\":{\"content_id\":\"4\",\"title\":\"where\",\"count\":1,\"options\":[]}}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://infolist?cat_id=4");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        InfoListFragment fragment = (InfoListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestApp.await(() -> fragment.adapter.getCount() == 1));
        // Binds row 0 before the event is fired.
        fragment.adapter.getView(0, null, new FrameLayout(activity));
        // Same content_id as the listed vote, with count raised to 2.
        VoteListItem voted = JSON.parseObject("{\"content_id\":\"4\",\"title\":\"where\",\"count\":2,\"options\":[]}", VoteListItem.class);
        Ioc.get(EventBus.class).fireEvent("update_vote", voted);
        // The row's vote content must now be the fired object.
        assertEquals(voted, ((WeiBoInfoItem) fragment.adapter.<TypeBean>getTItem(0).getData()).getVoteContent());
    }

    @Test
    public void pictureAndWeiboStyledRowsDrawTheirPosts() throws Exception {
        // One row of each style, a pintu row with content text and a weibo row with a title, each
        // with its own user.
        server.answer(LIST, "{\"success\":true,\"totalList\":[3,4],\"list\":["
                + "{\"id\":3,\"style_type\":\"pintu\",\"content\":\"a picture post\",\"user\":{\"id\":8,\"name\":\"ann\"}},"
                + "{\"id\":4,\"style_type\":\"weibo\",\"title\":\"a weibo post\",\"user\":{\"id\":9,\"name\":\"bob\"}}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://infolist?cat_id=4");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        InfoListFragment fragment = (InfoListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestApp.await(() -> fragment.adapter.getCount() == 2));
        // Each row is inflated into a throwaway parent and searched for its post text.
        assertTrue(IndexFragmentTest.shows(fragment.adapter.getView(0, null, new FrameLayout(activity)), "a picture post"));
        assertTrue(IndexFragmentTest.shows(fragment.adapter.getView(1, null, new FrameLayout(activity)), "a weibo post"));
    }
}
