/*
 * Opens the clock-in post 42 and waits for the post, its circle and its comment to appear in the
 * list. It then taps comment and calls CommonCommentActivity's static callback directly, as a
 * finished comment would. The test checks the comment request and that comments are fetched again.
 */
package net.duohuo.magappx.circle.clockin;

import static net.duohuo.magappx.TestApp.await;
import static net.duohuo.magappx.circle.show.ShowDetailActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.common.activity.CommonCommentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A clock-in post's detail: the post and its comments are shown, and a comment is sent for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInContentDetailActivityTest {
    LocalServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsThePostAndSendsAComment() throws Exception {
        // contentView supplies post 42 in circle "Early Run", and showComment supplies a single
        // comment, "well done".
        server = new LocalServer().answer("/mag/circle/v1/PunchCard/contentView", "{\"success\":true,"
                + "\"show\":{\"id\":42,\"content\":\"ran 5 km\",\"comment_count\":1,\"sharedata\":{\"title\":\"t\"},\"user\":{\"id\":8,\"name\":\"ann\"}},"
                + "\"circle\":{\"id\":7,\"name\":\"Early Run\"}}")
                .answer("/mag/circle/v1/PunchCard/showComment", "{\"success\":true,\"list\":[{\"id\":11,\"content\":\"well done\",\"user\":{\"id\":9,\"name\":\"bob\"}}]}");
        TestApp.init(true);
        // The "id" extra "42" must reach both endpoints as content_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockInContentDetailActivity.class).putExtra("id", "42");
        ClockInContentDetailActivity activity = Robolectric.buildActivity(ClockInContentDetailActivity.class, intent).setup().get();
        ListView list = activity.listview;
        assertTrue(await(() -> shows(list, "ran 5 km") && shows(list, "well done")));
        assertTrue(shows(list, "Early Run"));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/PunchCard/showComment") && r.contains("content_id=42")));

        TestApp.click(activity.findViewById(R.id.comment));
        // Only the start of the comment screen is checked; that screen is never run.
        assertEquals(CommonCommentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The callback is a static field that the detail screen is expected to have set on the
        // comment tap. Calling it sends "bravo" as if the comment screen had succeeded.
        CommonCommentActivity.commentCallBack.onCommentSuccess("bravo", "", "", 0, null);
        assertTrue(await(() -> server.count("/mag/circle/v1/PunchCard/contentAddComment") > 0));
        // This takes the first contentAddComment request the server recorded.
        String sent = server.requests.stream().filter(r -> r.startsWith("/mag/circle/v1/PunchCard/contentAddComment")).findFirst().get();
        assertTrue(sent, sent.contains("content_id=42") && sent.contains("content=bravo"));
        // A count above 1 means comments were requested again after the send, on top of the
        // initial load.
        assertTrue(await(() -> server.count("/mag/circle/v1/PunchCard/showComment") > 1));
    }
}
