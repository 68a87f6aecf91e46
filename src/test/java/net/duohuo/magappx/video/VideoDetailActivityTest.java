/*
 * Drives VideoDetailActivity against a LocalServer that answers the detail path with canned JSON,
 * then checks what the page shows and which requests it sends. Each test goes through open(),
 * which registers the detail answer with the given info fields, starts the activity with contentId
 * 21 and waits until its model is set. After that, the tests read the activity's own fields and
 * views. setUp builds a new server for each test and tearDown stops it, so answers and requests
 * from one test never reach the next.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * A video's detail page: info from videoDetail2, its comments, applauding it; paid videos stay locked.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    /**
     * Requests are matched on this path by prefix, so any query string after it still counts.
     */
    static final String DETAIL = "/mag/circle/v1/video/videoDetail2";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * info is spliced raw into the info object after its fixed fields. It must therefore be
     * key-value pairs with no braces and no leading or trailing comma: "\"is_free\":true" gives
     * ...\"duration\":30,\"is_free\":true}. The answer is registered before the activity is built,
     * so it is in place when the page asks for it.
     */
    VideoDetailActivity open(String info) throws Exception {
        server.answer(DETAIL, "{\"success\":true,\"comment_count\":2,\"applaud_count\":5,\"info\":{\"video_content_id\":\"21\",\"title\":\"Sea\",\"source\":\"Ann\",\"duration\":30," + info + "},"
                + "\"list\":[{\"video_content_id\":\"22\",\"title\":\"Lake\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("contentId", "21");
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // Later checks read views that are filled from the detail reply, so the test holds until
        // model is set and fails if it never is.
        assertTrue(TestApp.await(() -> activity.model != null));
        return activity;
    }

    @Test
    public void freeVideoShowsItsInfoCommentsAndTakesAnApplaud() throws Exception {
        VideoDetailActivity activity = open("\"is_free\":true,\"video_url\":\"https://v.example/21.mp4\"");
        // The contentId extra must reach the server as video_content_id.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(DETAIL) && r.contains("video_content_id=21")));
        View top = activity.videoDetailTopDataView.getRootView();
        assertEquals("Sea", ((TextView) top.findViewById(R.id.video_title)).getText().toString());
        assertEquals(View.GONE, activity.vipBoxV.getVisibility());
        // Comments come from a separate showCommentv2 request keyed by content_id, so that request
        // is awaited rather than checked at once.
        assertTrue(TestApp.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/video/showCommentv2") && r.contains("content_id=21"))));

        activity.findViewById(R.id.applauds_icon).performClick();
        assertTrue(TestApp.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/video/contentAddApplaud") && r.contains("21"))));
    }

    @Test
    public void paidVideoShowsThePayPanelInsteadOfPlaying() throws Exception {
        // is_free false together with is_need_order true is the case that shows the pay box with
        // the paid-content notice.
        VideoDetailActivity activity = open("\"is_free\":false,\"is_need_order\":true");
        assertEquals(View.VISIBLE, activity.vipBoxV.getVisibility());
        assertEquals("此视频为付费内容，请购买后查看", activity.vipToastTextV.getText().toString());
    }

    @Test
    public void overlayGrantedInSettingsMovesThePlayerToTheFloatingWindow() throws Exception {
        VideoDetailActivity activity = open("\"is_free\":true,\"video_url\":\"https://v.example/21.mp4\"");
        // navi_action_second opens a dialog. Its positive button starts a settings screen for a
        // result.
        TestApp.click(activity.findViewById(R.id.navi_action_second));
        TestApp.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The permission is granted only after the settings screen has started, as a user would
        // switch it there. The result still reads cancelled, so the activity has to check the
        // permission itself.
        ShadowSettings.setCanDrawOverlays(true);
        // The settings screen answers back (cancelled) whatever the user switched there.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // floatView 1 is the value the activity holds once the player has moved to the floating
        // window.
        assertEquals(1, activity.floatView);
    }
}
