package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The video home ("videoHome" scheme): blocks of the server's videos under a featured header.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoGridFragmentTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // One block becomes one list row. Its two videos fill the cover slot and the small left
        // slot, and the right box stays hidden.
        server = new LocalServer().answer("/mag/circle/v1/video/videoHome", "{\"success\":true,\"nav_name\":\"Videos\","
                + "\"recommend\":{\"list\":[]},\"list\":[{\"title\":\"Block A\",\"list\":["
                + "{\"title\":\"First\",\"duration\":62,\"link\":\"magapp://videoPlayer?id=1\",\"isLimitTourist\":true},"
                + "{\"title\":\"Second\",\"link\":\"magapp://videoPlayer?id=2\"}]}]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void videoHomeListsTheServersVideosAndGuestsLoginForLimitedOnes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://videoHome");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Rows only appear after the reply is handled, so the count is awaited. One block yields a
        // count of 1.
        assertTrue(TestApp.await(() -> rows.getCount() == 1));
        View row = rows.getView(0, null, list);
        TextView first = row.findViewById(R.id.pic_cover_title);
        assertEquals("First", first.getText().toString());
        // duration is in seconds and shown as minutes and seconds: 62 = 1*60 + 2, giving 01:02.
        assertEquals("01:02", ((TextView) row.findViewById(R.id.pic_cover_duration)).getText().toString());
        assertEquals("Second", ((TextView) row.findViewById(R.id.pic_left_title)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.pic_right_box).getVisibility());

        // The first video is marked isLimitTourist, so a click on its cover starts LoginActivity
        // instead of the player.
        row.findViewById(R.id.pic_cover).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
        // Runs the main-thread tasks still pending from the first click before the second click is
        // made.
        shadowOf(Looper.getMainLooper()).idle();
        // The second video has no isLimitTourist flag, so its click opens VideoPlayActivity
        // directly.
        row.findViewById(R.id.pic_small_left).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals("net.duohuo.magappx.video.videoplay.VideoPlayActivity", next.getComponent().getClassName());
    }

    @Test
    public void anEmptyVideoHomeCanBeRefreshed() throws Exception {
        // Overriding the answer after setUp gives this test alone an empty list of blocks.
        server.answer("/mag/circle/v1/video/videoHome", "{\"success\":true,\"nav_name\":\"Videos\",\"recommend\":{\"list\":[]},\"list\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://videoHome");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The empty view is set once the empty first page has loaded, so it is awaited before the
        // adapter is read.
        assertTrue(TestApp.await(() -> list.getEmptyView() != null));
        DataPageAdapter adapter = (DataPageAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        boolean[] reloaded = {false};
        // The callback is added after the first load, so it only fires for the refresh. The
        // one-element array lets the lambda set the flag.
        adapter.addOnLoadSuccessCallBack((task, page) -> reloaded[0] = true);
        adapter.refresh();
        assertTrue(TestApp.await(() -> reloaded[0]));
        // The empty text is checked after the refresh, so the list must still show the empty
        // message once it has reloaded.
        assertEquals("暂无视频", ((TextView) list.getEmptyView().findViewById(R.id.list_empty_text)).getText().toString());
    }
}
