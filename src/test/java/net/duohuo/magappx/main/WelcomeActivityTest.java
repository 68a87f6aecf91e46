/*
 * Tests the launcher screen using the real application from the manifest, with a local server
 * answering the index pages config with fragment_key k1 and empty lists. The first test accepts
 * the consent dialog and checks the stored flag. It then waits for the splash to start
 * IndexTabActivity, and builds the index from that intent to see it add fragments. The second test
 * checks that the voice button starts muted and shows voice after one tap. IndexScreenTest also
 * uses awaitNextActivity.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: the real application from the manifest, the launcher screen, and the app's
 * server on this machine answering the page config.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer("/mag/index/v2/index/pages",
                "{\"success\":true,\"fragment_key\":\"k1\",\"index_fragment\":{\"list\":[]},\"option_list\":{\"list\":[]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The splash counts down on a worker thread in real seconds, so the main looper is idled until
     * the next screen is started.
     */
    static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        // At most 100 rounds, each idling 100 ms of looper time and sleeping 50 ms of real time,
        // so about 5 seconds of real time. Returns null if nothing was started, and callers assert
        // on that.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
            // The sleep lets the worker thread's real clock advance, which idling the looper alone
            // does not do.
            Thread.sleep(50);
        }
        return next;
    }

    @Test
    public void firstStartAsksForConsentThenOpensTheIndex() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Consent stores isOk=true in the "is_user_commit" preferences, mode 0 (private).
        assertTrue(activity.getSharedPreferences("is_user_commit", 0).getBoolean("isOk", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent next = awaitNextActivity(activity);
        assertNotNull(next);
        assertEquals(IndexTabActivity.class.getName(), next.getComponent().getClassName());
        // At least one request for the pages config shows the index config was fetched before the
        // index opened.
        assertTrue(server.count("/mag/index/v2/index/pages") > 0);
        assertTrue(activity.isFinishing());

        IndexTabActivity index = Robolectric.buildActivity(IndexTabActivity.class, next).setup().get();
        // idle runs the pending main-thread tasks, so the fragments are added before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(index.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void theVoiceButtonShowsMutedAsTheVideoStartsAndTheFirstTapShowsVoice() {
        // Unlike the first test, this one calls TestApp.init(false) before building the screen.
        TestApp.init(false);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ImageView voice = activity.findViewById(R.id.voice);
        assertEquals(R.drawable.openscreen_icon_mute, shadowOf(voice.getDrawable()).getCreatedFromResId());
        TestApp.click(voice);
        assertEquals(R.drawable.openscreen_icon_voice, shadowOf(voice.getDrawable()).getCreatedFromResId());
    }
}
