/*
 * Checks the site's feature pack from end to end. setUp makes the local server answer the config
 * call with a pack time and the pack call with chatApply off and chat on, then starts the app with
 * a logged-in user. The test refreshes the site config and waits until the stored pack time
 * reaches 2. It then routes to chatApply and checks three things: the started page carries
 * authorize false, it opens with a dialog, and it finishes when the dialog's negative button is
 * tapped. tearDown stops the server and clears the static pack.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.chat.activity.ChatApplyActivity;
import net.duohuo.magappx.common.util.AppPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The site's feature pack: a page the site has not switched on opens to a notice and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAbilitySplitTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The config answer reports feature_pack_time 2, which the test later waits for in
        // AppPreference; the featurePack answer lists chatApply as 0 and chat as 1, so only the
        // apply page is off.
        server = new LocalServer()
                .answer("/mag/index/v2/index/config", "{\"success\":true,\"data\":{\"feature_pack_time\":2}}")
                .answer("/mag/index/v2/index/featurePack", "{\"success\":true,\"data\":{\"chatApply\":0,\"chat\":1}}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
        // the pack is static: later tests start from a site that lists nothing
        AppAbilitySplit.abilities = null;
    }

    @Test
    public void aPageTheSiteHasNotSwitchedOnIsRefused() throws Exception {
        Ioc.get(SiteConfig.class).refresh();
        // refresh does not block on the answers, so this polls the main looper in up to 250 rounds
        // of 20 ms until the preference holds the served pack time.
        assertTrue(TestApp.await(() -> Ioc.get(AppPreference.class).feature_pack_time == 2));
        // chat is 1 in the served pack, so judgeChat must still report true here.
        assertTrue(AppAbilitySplit.judgeChat());

        // Any started activity serves as the opener; the route's result is read as the next
        // activity started from its shadow.
        ChatApplyActivity opener = Robolectric.buildActivity(ChatApplyActivity.class).setup().get();
        UrlScheme.toUrl(opener, "magapp://chatApply");
        Intent next = shadowOf(opener).getNextStartedActivity();
        // The default of true makes this pass only if the route put an explicit false into the
        // intent.
        assertFalse(next.getBooleanExtra("authorize", true));
        ActivityController<ChatApplyActivity> page = Robolectric.buildActivity(ChatApplyActivity.class, next).setup();
        // The notice is the latest dialog Robolectric recorded while the page was being set up.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        TestApp.click(notice.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(page.get().isFinishing());
    }
}
