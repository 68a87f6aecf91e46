/*
 * Checks two screens against a LocalServer that answers the column video list. setUp starts the
 * server with two episodes and calls TestApp.init(false), and tearDown stops it. One test opens
 * FragmentDisplayActivity on a videoColumnList URL and waits for the list to fill. The other opens
 * VideoCoverActivity and taps from its first page to the upload page.
 */
package net.duohuo.magappx.video;

import static net.duohuo.magappx.TestApp.await;
import static net.duohuo.magappx.index.IndexFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.video.videoedit.VideoCoverActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A video column's film list, and the cover picker of a video post: its two tabs switch the page
 * shown in the screen's content frame.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieListAndVideoCoverTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // totalList and list both hold two entries, so the list test can wait for at least two
        // items.
        server = new LocalServer().answer("/mag/circle/v1/video/columnVideoList", "{\"success\":true,\"totalList\":[1,2],\"list\":[{\"id\":1,\"title\":\"Episode one\"},{\"id\":2,\"title\":\"Episode two\"}]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void videoColumnListsItsFilms() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://videoColumnList?columnId=3");
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        // A one-slot array lets the await lambda store the found view, since a lambda cannot
        // assign a local variable.
        RecyclerView[] list = {null};
        // The list fills after the request returns, so await polls until the view, its adapter and
        // two items are all present.
        assertTrue(await(() -> (list[0] = activity.findViewById(R.id.video_list)) != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() >= 2));
        // Checks that the page's columnId=3 was sent to the server as column_id=3.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/video/columnVideoList") && r.contains("column_id=3")));
        assertTrue(!activity.findViewById(R.id.list_empty_text).isShown());
    }

    @Test
    public void coverPickerShowsTheFramePageThenTheAlbumPage() throws Exception {
        // The video path does not exist, yet the screen must still build its pages from the 3000
        // ms duration.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCoverActivity.class).putExtra("duration", 3000L).putExtra("key_video_editer_path", "/no/such/video.mp4");
        VideoCoverActivity activity = Robolectric.buildActivity(VideoCoverActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(R.id.content_frame);
        // Only the frame page is in the content frame at first, and the arrow stays hidden.
        assertEquals(1, content.getChildCount());
        assertTrue(shows(activity.findViewById(R.id.navigator_bar), "选择封面"));
        assertEquals(View.GONE, activity.findViewById(R.id.arrow).getVisibility());

        // The tap adds the album page as the second child and hides the first, without removing
        // it.
        TestApp.click(activity.findViewById(R.id.tv_upload_video_cover));
        assertEquals(2, content.getChildCount());
        assertEquals(View.GONE, content.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.arrow).getVisibility());
    }
}
