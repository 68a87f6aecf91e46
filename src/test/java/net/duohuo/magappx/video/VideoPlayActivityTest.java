/*
 * Runs VideoPlayActivity for contentId 11 against a LocalServer whose showListVideo answer holds
 * videos 11 and 12, then checks paging, the comment popup and the guest login path. The same
 * two-item answer serves each list request, so the player's list grows by two per request. The
 * guest test clears the stored token itself before starting the activity and registers a login
 * answer, so the list requests start only after LoginActivity succeeds.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.main.login.LoginActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;
import net.duohuo.magappx.video.videoplay.view.AliyunListPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The short video player: one video a page, and near the end of the list it asks the server for
 * the videos after the last one it has.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    static final String LIST = "/mag/circle/v1/show/showListVideo";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer(LIST, "{\"success\":true,\"list\":["
                + "{\"show\":{\"id\":11,\"video_url\":\"http://v.example/11.mp4\"}},"
                + "{\"show\":{\"id\":12,\"video_url\":\"http://v.example/12.mp4\"}}]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void playerShowsTheServersVideosAndAsksForMoreAfterTheLast() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("contentId", "11");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // At least two list requests are awaited: the first page and the one asked for after the
        // last video.
        assertTrue(TestApp.await(() -> server.count(LIST) >= 2));
        // The first request asks for page 1 from content 11. The next asks for page 2 from content
        // 12, the last id in the first answer.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(LIST) && r.contains("content_id=11") && r.contains("p=1")));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(LIST) && r.contains("content_id=12") && r.contains("p=2")));
        AliyunListPlayerView player = activity.findViewById(net.duohuo.magapp.R.id.list_video_player_view);
        // Two answers of two videos each give 4 items, and position 1 holds video 12.
        assertTrue(TestApp.await(() -> player.getmRecyclerViewAdapter().getItemCount() == 4));
        assertEquals("12", player.getContentId(1));
    }

    @Test
    public void theCommentPopupsBarOpensTheCommentInput() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("contentId", "11");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertTrue(TestApp.await(() -> activity.findViewById(R.id.ll_comment_detail) != null));
        TestApp.click(activity.findViewById(R.id.ll_comment_detail));
        View bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_pop_comment);
        // A positive height shows the popup bar was laid out, not only created, before it is
        // clicked.
        assertTrue(bar.getHeight() > 0);
        TestApp.click(bar);
        assertEquals(CommonCommentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestWhoLogsInAtTheHintGetsThePlayer() throws Exception {
        UserPreference user = Ioc.get(UserPreference.class);
        // An empty token, saved with commit, makes the user a guest for the activity started next.
        user.token = "";
        user.commit();
        server.answer("/mag/user/v1/user/login", "{\"success\":true,\"data\":{\"user_id\":7,\"token\":\"tk7\",\"name\":\"amy\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("contentId", "11");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        TestApp.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The hint dialog's positive button leads to LoginActivity, and no list request is made
        // before login.
        assertEquals(0, server.count(LIST));

        // LoginActivity is built separately, because Robolectric records started activities but
        // does not launch them.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.name)).setText("amy");
        ((EditText) login.findViewById(R.id.password)).setText("amy123");
        ((DhCheckBox) login.findViewById(R.id.iv_check)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        // A list request after the login answer shows the player went on to load its videos.
        assertTrue(TestApp.await(() -> server.count(LIST) > 0));
    }
}
