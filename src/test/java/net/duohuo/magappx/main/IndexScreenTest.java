/*
 * Checks the index screen's layout as a new user first sees it. The test accepts the welcome
 * dialog, builds IndexTabActivity from the intent the welcome screen starts, and idles the main
 * looper. It then draws the whole window and compares the window positions of the content frame
 * and the tab bar.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The index as a new user first sees it: after consent the screen is drawn with its content above
 * and its tab bar below, each with room on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexScreenTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().site();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void afterConsentTheIndexShowsItsContentAboveItsTabBar() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        IndexTabActivity index = Robolectric.buildActivity(IndexTabActivity.class,
                WelcomeActivityTest.awaitNextActivity(welcome)).setup().get();
        // Two seconds of looper time let posted layout work run before anything is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View screen = index.getWindow().getDecorView();
        // Drawing the decor view into a bitmap forces a full draw pass. The bitmap's pixels are
        // not inspected.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));

        View content = index.findViewById(R.id.content_frame);
        ViewGroup tabs = index.findViewById(R.id.tabs);
        // getLocationInWindow writes the top y into at[1], and contentBottom is that top plus the
        // height. For example, top 0 and height 1700 give 1700, so the tab bar must start at 1700
        // or lower and end within the screen height.
        int[] at = new int[2];
        content.getLocationInWindow(at);
        int contentBottom = at[1] + content.getHeight();
        tabs.getLocationInWindow(at);
        assertTrue(content.getHeight() > screen.getHeight() / 2);
        assertTrue(tabs.getHeight() > 0);
        assertTrue(at[1] >= contentBottom);
        assertTrue(at[1] + tabs.getHeight() <= screen.getHeight());
        // The fourth tab having a width above zero shows that the last tab was laid out with room.
        assertEquals(4, tabs.getChildCount());
        assertTrue(tabs.getChildAt(3).getWidth() > 0);
    }
}
