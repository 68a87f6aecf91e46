/*
 * Checks that MainActivity passes its stop and resume on to the video view it holds. A counting
 * subclass of MagVideoView replaces the screen's videoView after setup. The controller then drives
 * pause, stop, restart, start and resume, and the counts are read. The overrides only count, so
 * none of the real player's stop or resume work runs.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.aliyun.player.aliyunplayer.widget.MagVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The one-video screen: leaving it stops its player, and coming back starts it again.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The player of the screen, counting what the screen asks of it. */
    static class Player extends MagVideoView {
        int stops;
        int resumes;

        /**
         * A null attribute set is passed, as for a view built in code.
         */
        Player(Context context) {
            super(context, null);
        }

        @Override
        public void onStop() {
            stops++;
        }

        @Override
        public void onResume() {
            resumes++;
        }
    }

    @Before
    public void setUp() {
        TestApp.init(false);
    }

    @Test
    public void leavingTheScreenStopsThePlayerAndComingBackStartsIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Player player = new Player(controller.get());
        // The player is swapped in after setup, so the resume that setup itself performs is not
        // counted; only the calls below are.
        controller.get().videoView = player;
        controller.pause().stop();
        assertEquals(1, player.stops);
        // Restart, start and resume together must reach the player exactly once, so a count of 1
        // also rules out a second resume.
        controller.restart().start().resume();
        assertEquals(1, player.resumes);
    }
}
