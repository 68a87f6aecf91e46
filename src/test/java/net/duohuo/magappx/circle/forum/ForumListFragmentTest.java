/*
 * Opens the forumList link in FragmentDisplayActivity and checks the thread list built from
 * threadMultiple answers. It also checks a friends-style row's avatars and, when the link carries
 * a classId, an order sheet fed by forumConfig that reloads the list. withText is the shared
 * lookup that these and the other forum tests use to find a view by its exact text anywhere in a
 * view tree, including dialog decor views.
 */
package net.duohuo.magappx.circle.forum;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * A forum's thread list ("forumList" link): ForumListFragment lists the threads the server returns;
 * a forum class's order sheet reloads the list in the order picked.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumListFragmentTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Two threads in different row styles, normal and title_des, so both layouts get drawn.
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
        // Counts come from the wrapped adapter so that header rows are left out; the answer has
        // two threads.
        await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/forum/threadMultiple") && r.contains("fid=3") && r.contains("circle_id=7")));
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        assertTrue(ShowDetailActivityTest.shows(list, "First thread"));
        assertTrue(ShowDetailActivityTest.shows(list, "Second thread"));
    }

    /** A thread in the friends style with two applauds shows those two people's avatars and no empty ones. */
    @Test
    public void friendsStyleThreadShowsItsApplaudersAvatars() throws Exception {
        // Replaces the setUp answer with one friends_comment thread whose applaud_count is 2 and
        // whose applauds list carries two heads.
        server.answer("/mag/circle/v1/forum/threadMultiple", "{\"success\":true,\"style_type\":\"normal\",\"list\":["
                + "{\"tid\":1,\"title\":\"First thread\",\"style_type\":\"friends_comment\",\"applaud_count\":2,"
                + "\"applauds\":[{\"user_id\":\"8\",\"head\":\"https://app.site.example/files/river.png\"},{\"user_id\":\"9\",\"head\":\"https://app.site.example/files/tea.png\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class)
                .putExtra("url", UrlScheme.appcode + "://forumList?fid=3&circleId=7");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The applaud line shows the count, 2, followed by its label; waiting for it marks the
        // list as drawn.
        assertTrue(await(() -> ShowDetailActivityTest.shows(list, "2赞")));
        ViewGroup applauds = null;
        // Rows are drawn until one has an applauds container; the loop stops at the first such
        // row.
        for (int i = 0; applauds == null && i < list.getAdapter().getCount(); i++) {
            applauds = list.getAdapter().getView(i, null, list).findViewById(R.id.applauds);
        }
        int shown = 0;
        // Only visible FrescoImageView children are counted, so avatar slots left hidden do not
        // count; two applauds must give exactly two.
        for (int i = 0; i < applauds.getChildCount(); i++) {
            if (applauds.getChildAt(i) instanceof net.duohuo.core.fresco.FrescoImageView && applauds.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        assertEquals(2, shown);
    }

    /** The view under root showing exactly the text, or null. */
    public static View withText(View root, String text) {
        // The search is depth-first, testing the root before its children, and the first match in
        // child order wins. Matching uses equals on getText().toString(), so spans are ignored but
        // any difference in characters fails.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // A view that is neither a matching TextView nor a ViewGroup ends the search down that
        // branch.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no view in the tree shows the text; callers that click or read the
        // result need it to be found.
        return null;
    }

    @Test
    public void orderSheetShowsTheOrdersAndReloadsInThePickedOne() throws Exception {
        // forumConfig supplies the order names shown in the sheet and the values sent back as the
        // order parameter.
        server.answer("/mag/circle/v1/forum/forumConfig", "{\"success\":true,\"circle_basic_information\":{\"name\":\"Talk\","
                + "\"orders\":[{\"name\":\"最新发布\",\"value\":\"new\"},{\"name\":\"最多回复\",\"value\":\"reply\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class)
                .putExtra("url", UrlScheme.appcode + "://forumList?fid=3&circleId=7&classId=2");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // the order row shows once forumConfig's answer is in, which may come after the threads
        assertTrue(await(() -> ShowDetailActivityTest.shows(list, "排序") && ShowDetailActivityTest.shows(list, "First thread")));
        View order = null;
        // Only header positions are searched for the forumOrder view.
        for (int i = 0; order == null && i < list.getHeaderViewsCount(); i++) {
            order = list.getAdapter().getView(i, null, list).findViewById(R.id.forumOrder);
        }
        TestApp.click(order);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View sheetView = sheet.getWindow().getDecorView();
        assertTrue(withText(sheetView, "最新发布") != null);
        // Picking a name sends its value: the second order, named 最多回复, reloads the list with
        // order=reply.
        TestApp.click(withText(sheetView, "最多回复"));
        await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/forum/threadMultiple") && r.contains("order=reply")));
        // The picked name shows in the order_name view that shares a parent with the tapped view.
        assertEquals("最多回复", ((TextView) ((View) order.getParent()).findViewById(R.id.order_name)).getText().toString());
        // Picking an order also dismisses the sheet.
        assertTrue(!sheet.isShowing());
    }
}
