/*
 * Robolectric tests drive the voice lesson page against a local site server and a FloatViewService
 * built by hand. Each test creates the service, registers its binder for the page's bindService,
 * and builds the page for lesson 33. It then waits for the service start the page requests and
 * delivers that intent itself through startCommand. Playback is checked through the service's
 * mMediaPlayer, and the page's state through the head view's drawables and texts.
 */
package net.duohuo.magappx.specialcolumn;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.show.CircleJoinAndLikeTest;
import net.duohuo.magappx.specialcolumn.floatingview.FloatViewService;
import net.duohuo.magappx.specialcolumn.floatingview.FloatingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A bought audio lesson of the site's column: the lesson the player service prepares plays, the
 * head shows its times, and its play button pauses and plays it; the floating player's 下一个 plays
 * the next lesson and the page shows it, and its 关闭 shows the head 播放 and 00:00 and removes the
 * player's notification; the page opened again for the lesson playing shows 暂停, and for the lesson
 * closed plays it again.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCourseDetailActivityTest {
    /**
     * Serves the site's API answers; a new one is made for each test and stopped after it.
     */
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().site();
        TestApp.init(false);
        CircleJoinAndLikeTest.logInAmy();
        // Every source the shadow player opens reports a duration of 60000 ms and no preparation
        // delay, so a prepared lesson is 60 seconds long and the head's total time reads 01:00.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // the player's turning cover and wave repeat forever: frames must not move the clock past the lesson's end
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Runs after each test, including ones whose asserts failed, so the next test's server
        // starts fresh.
        server.stop();
    }

    @Test
    public void aPreparedLessonPlaysAndTheFloatingNextPlaysTheNextOne() throws Exception {
        String view = "/mag/info/v1/column/contentView";
        // Lesson 33 is viewable and bought, and its list holds 33 then 34, so the floating
        // player's next has a lesson to go to.
        server.answer(view, "{\"success\":true,\"data\":{\"id\":\"33\",\"can_view\":true,\"has_buy\":1,\"audio\":\"http://audio.site.example/33.mp3\",\"audio_list\":[\"33\",\"34\"]}}");
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<FloatViewService> service = Robolectric.buildService(FloatViewService.class).create();
        // Robolectric hands this binder to any bindService for the service's component; without it
        // the page's bind gets no binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatViewService.class), service.get().onBind(null));
        Intent intent = new Intent(app, VoiceCourseDetailActivity.class).putExtra("contentId", "33");
        View head = Robolectric.buildActivity(VoiceCourseDetailActivity.class, intent).setup().get().headDataView.getRootView();
        // mBinder is static on the page; the wait needs both the bind to have connected and a
        // start request to be recorded.
        assertTrue(await(() -> VoiceCourseDetailActivity.mBinder != null && shadowOf(app).peekNextStartedService() != null));
        // Robolectric records started services without running them, so the recorded intent is
        // delivered here by hand with start id 1.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        ImageView play = head.findViewById(R.id.play);

        assertTrue(await(() -> service.get().mMediaPlayer.isPlaying()));
        // While the lesson plays, the head's button shows the stop icon; after a pause it shows
        // the play icon.
        assertEquals(R.drawable.paycolumn_icon_stop, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The total time fills in once the player is prepared, so it is awaited rather than read
        // at once: 60000 ms shows as 01:00.
        assertTrue(await(() -> "01:00".contentEquals(((TextView) head.findViewById(R.id.all_time)).getText())));
        TestApp.click(play);
        assertFalse(service.get().mMediaPlayer.isPlaying());
        assertEquals(R.drawable.paycolumn_icon_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        TestApp.click(play);
        assertTrue(service.get().mMediaPlayer.isPlaying());

        // The content view is answered anew before next is tapped, so the service's load of the
        // next lesson gets lesson 34 and its title.
        server.answer(view, "{\"success\":true,\"data\":{\"id\":\"34\",\"title\":\"饮茶的规矩\",\"can_view\":true,\"has_buy\":1,\"audio\":\"http://audio.site.example/34.mp3\",\"audio_list\":[\"34\"]}}");
        TestApp.click(FloatingView.get().getView().findViewById(R.id.next));
        // object is the service's current lesson as JSON; its id turns to 34 once the next lesson
        // is loaded.
        assertTrue(await(() -> "34".equals(service.get().object.getString("id")) && service.get().mMediaPlayer.isPlaying()));
        assertEquals("饮茶的规矩", ((TextView) head.findViewById(butterknife.R.id.title)).getText().toString());
        TestApp.click(FloatingView.get().getView().findViewById(R.id.close));
        // After the close, the head shows the play icon, begin time 00:00, and no notification
        // remains.
        assertEquals(R.drawable.paycolumn_icon_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals("00:00", ((TextView) head.findViewById(R.id.begin_time)).getText().toString());
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void theLessonOpenedAgainWhileItPlaysShowsPause() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<FloatViewService> service = Robolectric.buildService(FloatViewService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatViewService.class), service.get().onBind(null));
        Intent intent = new Intent(app, VoiceCourseDetailActivity.class).putExtra("contentId", "33");
        View head = null;
        // The page is built twice for the same lesson while it plays; each delivery of the start
        // uses its own start id (1, then 2).
        for (int start = 1; start <= 2; start++) {
            head = Robolectric.buildActivity(VoiceCourseDetailActivity.class, intent).setup().get().headDataView.getRootView();
            assertTrue(await(() -> shadowOf(app).peekNextStartedService() != null));
            service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, start);
            assertTrue(await(() -> service.get().mMediaPlayer.isPlaying()));
        }
        // head is the second page's, so the pause icon shows that a page opened for the playing
        // lesson reads the service's state.
        assertEquals(R.drawable.paycolumn_icon_stop, shadowOf(((ImageView) head.findViewById(R.id.play)).getDrawable()).getCreatedFromResId());
        // the floating player is one for the app: closed, it leaves none to the next test
        TestApp.click(FloatingView.get().getView().findViewById(R.id.close));
    }

    @Test
    public void theLessonOpenedAgainAfterTheFloatingClosePlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<FloatViewService> service = Robolectric.buildService(FloatViewService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatViewService.class), service.get().onBind(null));
        Intent intent = new Intent(app, VoiceCourseDetailActivity.class).putExtra("contentId", "33");
        // Each pass closes the floating player, so the second page opens a lesson that is no
        // longer playing and must start it again.
        for (int start = 1; start <= 2; start++) {
            Robolectric.buildActivity(VoiceCourseDetailActivity.class, intent).setup();
            assertTrue(await(() -> shadowOf(app).peekNextStartedService() != null));
            service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, start);
            // Unlike the other waits, this one allows mMediaPlayer to be null, since the second
            // pass follows a close.
            assertTrue(await(() -> service.get().mMediaPlayer != null && service.get().mMediaPlayer.isPlaying()));
            TestApp.click(FloatingView.get().getView().findViewById(R.id.close));
        }
    }

    @Test
    public void aLessonPausedByTheUserStaysPausedWhenAnotherAppGivesTheAudioBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<FloatViewService> service = Robolectric.buildService(FloatViewService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatViewService.class), service.get().onBind(null));
        Intent intent = new Intent(app, VoiceCourseDetailActivity.class).putExtra("contentId", "33");
        View head = Robolectric.buildActivity(VoiceCourseDetailActivity.class, intent).setup().get().headDataView.getRootView();
        assertTrue(await(() -> shadowOf(app).peekNextStartedService() != null));
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        assertTrue(await(() -> service.get().mMediaPlayer.isPlaying()));
        // The user pauses before any loss of focus.
        TestApp.click(head.findViewById(R.id.play));
        // Focus changes are sent straight to the service's listener: a short loss, then the focus
        // is given back.
        service.get().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        service.get().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // A lesson the user paused stays paused when the focus returns.
        assertFalse(service.get().mMediaPlayer.isPlaying());
        // a lesson that was playing when a call took the audio plays on once it is given back
        TestApp.click(head.findViewById(R.id.play));
        service.get().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // The short loss pauses the lesson that was playing.
        assertFalse(service.get().mMediaPlayer.isPlaying());
        service.get().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.get().mMediaPlayer.isPlaying());
        TestApp.click(FloatingView.get().getView().findViewById(R.id.close));
    }
}
