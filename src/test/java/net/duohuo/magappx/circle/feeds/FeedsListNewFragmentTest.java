/*
 * Opens FragmentDisplayActivity on a feeds link and checks the resulting ListView against the
 * LocalServer answer built in setUp. That answer holds one plain post and one post that forwards
 * another, with two pictures and a vote. Rows are located by scanning adapter positions for a
 * known text through IndexFragmentTest.shows. They are then redrawn with getView, passing another
 * row's view as convertView, to check that a recycled row keeps only its own shared block and
 * pictures. One test likes a card and reads the new count back from a freshly drawn row. The last
 * test opens the nearby feed and checks that its loading dialog is gone.
 */
package net.duohuo.magappx.circle.feeds;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.show.ShowDetailActivityTest;
import net.duohuo.magappx.index.IndexFragmentTest;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The feeds list ("newFeedsList"): own posts and forwarded ones (their pictures and vote drawn in
 * the card), and a like on a card.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsListNewFragmentTest {
    /**
     * The feed endpoint; the link decides the type parameter sent with it: 5 for newFeedsList, 3
     * for nearbyFeedsList.
     */
    static final String FEEDS = "/mag/circle/v1/showContentFeeds/page";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Post 2 forwards post 5 through base_pid and base_content. Its vote has two options with
        // one vote each, so count is 2.
        server = new LocalServer().answer(FEEDS, "{\"success\":true,\"list\":["
                + "{\"id\":1,\"content\":\"morning all\",\"user\":{\"id\":8,\"name\":\"ann\"}},"
                + "{\"id\":2,\"content\":\"look\",\"user\":{\"id\":9,\"name\":\"bob\"},\"base_pid\":\"5\",\"base_content\":{\"id\":5,\"content\":\"Best drink?\",\"link\":\"magapp://showView?id=5\","
                + "\"user\":{\"id\":3,\"name\":\"cat\"},\"pics_arr\":[{\"url\":\"http://p.example/1.jpg\"},{\"url\":\"http://p.example/2.jpg\"}],"
                + "\"vote_content\":{\"content_id\":\"5\",\"title\":\"Tea or coffee\",\"count\":2,"
                + "\"options\":[{\"id\":21,\"num\":1,\"option_text\":\"tea\"},{\"id\":22,\"num\":1,\"option_text\":\"coffee\"}]}}}]}");
        TestApp.init(true);
        // Set after TestApp.init and before any activity is built, so every list in these tests
        // reads the same forward type.
        Ioc.get(SiteConfig.class).feedsForwardType = "1";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedsListShowsPostsAndForwardsAndLikesACard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class)
                .putExtra("url", "magapp://newFeedsList");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The adapter may not be set at once, so both its presence and the plain post's text are
        // awaited.
        assertTrue(await(() -> list.getAdapter() != null && ShowDetailActivityTest.shows(list, "morning all")));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(FEEDS) && r.contains("type=5")));
        assertTrue(ShowDetailActivityTest.shows(list, "Tea or coffee"));
        // The forwarded block reads "@", the original author's name, a space, then the original
        // text: author cat and text Best drink? give the line checked here.
        assertTrue(ShowDetailActivityTest.shows(list, "@cat Best drink?"));

        ListAdapter adapter = list.getAdapter();
        int first = 0;
        while (!IndexFragmentTest.shows(adapter.getView(first, null, list), "morning all")) first++;
        // A getView call with a null convertView inflates a fresh row, so the click goes to a view
        // the list itself is not showing.
        TestApp.click(adapter.getView(first, null, list).findViewById(R.id.thumbs_view));
        assertTrue(await(() -> server.count("/mag/circle/v1/show/contentAddApplaud") > 0));
        // The applaud request names the liked post, id 1.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/contentAddApplaud") && r.contains("content_id=1")));
        final int row = first;
        // The count is read from a newly drawn row, so this passes only if the like changed the
        // adapter's data, not just the tapped view.
        assertTrue(await(() -> "1".contentEquals(((TextView) adapter.getView(row, null, list).findViewById(R.id.thumbs_num)).getText())));
    }

    /**
     * A row drawn again for a post that shares nothing, after one that shares, shows no shared
     * block; the sharing card drawn again keeps its "@name" once.
     */
    @Test
    public void aReusedRowShowsOnlyItsOwnSharedBlock() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class)
                .putExtra("url", "magapp://newFeedsList");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        assertTrue(await(() -> list.getAdapter() != null && ShowDetailActivityTest.shows(list, "morning all")));
        ListAdapter adapter = list.getAdapter();
        int plain = 0;
        while (!IndexFragmentTest.shows(adapter.getView(plain, null, list), "morning all")) plain++;
        int shared = 0;
        while (!IndexFragmentTest.shows(adapter.getView(shared, null, list), "look")) shared++;

        // The sharing row is drawn first so that its view can be handed to the plain post as
        // convertView.
        View row = adapter.getView(shared, null, list);
        assertTrue(IndexFragmentTest.shows(row, "@cat Best drink?"));
        // Reusing the sharing row for the plain post must hide the forwarded block that the
        // earlier binding showed.
        row = adapter.getView(plain, row, list);
        assertTrue(IndexFragmentTest.shows(row, "morning all"));
        assertFalse(IndexFragmentTest.shows(row, "@cat Best drink?"));

        // Binding the same view back to the sharing post checks that rebinding does not add the
        // "@name" prefix again.
        row = adapter.getView(shared, row, list);
        TestApp.click(row.findViewById(R.id.mask_box));
        // Tapping the forwarded block writes a browse record keyed by the original post's link. A
        // title holding "@cat" only once shows the prefix was not doubled.
        assertEquals("@cat Best drink?", Ioc.get(DhDB.class).queryFrist(BrowseRecordsDbBean.class, "url = ?", "magapp://showView?id=5").title);
    }

    /** A row drawn again for a shared post with pictures, after one without, shows the pictures. */
    @Test
    public void aReusedRowShowsTheSharedPictures() throws Exception {
        // Replaces the setUp answer before the activity is built: post 3 forwards a text-only
        // post, and post 4 forwards one with a single picture.
        server.answer(FEEDS, "{\"success\":true,\"list\":["
                + "{\"id\":3,\"content\":\"text\",\"user\":{\"id\":9,\"name\":\"bob\"},\"base_pid\":\"6\",\"base_content\":{\"id\":6,\"content\":\"Rain\",\"user\":{\"id\":3,\"name\":\"cat\"}}},"
                + "{\"id\":4,\"content\":\"pics\",\"user\":{\"id\":9,\"name\":\"bob\"},\"base_pid\":\"7\",\"base_content\":{\"id\":7,\"content\":\"Sun\",\"user\":{\"id\":3,\"name\":\"cat\"},"
                + "\"pics_arr\":[{\"url\":\"http://p.example/1.jpg\"}]}}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class)
                .putExtra("url", "magapp://newFeedsList");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        assertTrue(await(() -> list.getAdapter() != null && ShowDetailActivityTest.shows(list, "@cat Sun")));
        ListAdapter adapter = list.getAdapter();
        int text = 0;
        while (!IndexFragmentTest.shows(adapter.getView(text, null, list), "@cat Rain")) text++;
        int pics = 0;
        while (!IndexFragmentTest.shows(adapter.getView(pics, null, list), "@cat Sun")) pics++;

        // The row is first drawn for the text-only forward, then reused for the picture one, whose
        // picture box must become visible.
        View row = adapter.getView(pics, adapter.getView(text, null, list), list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.pic_box_show).getVisibility());
    }

    /** The nearby feed's loading dialog goes once the position is known. */
    @Test
    public void nearbyFeedsCloseTheirLoadingDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class)
                .putExtra("url", "magapp://nearbyFeedsList");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        assertTrue(await(() -> list.getAdapter() != null && ShowDetailActivityTest.shows(list, "morning all")));
        // The nearby link sends type=3 with the feed request.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(FEEDS) && r.contains("type=3")));
        // By the time the list shows posts, the latest dialog (the loading one) must already be
        // dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
