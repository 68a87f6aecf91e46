/*
 * Drives the WebChromeClient that LyWebView installs on itself, read back through its Robolectric
 * shadow. It answers two geolocation prompts through the dialog the client shows. Each callback
 * records "origin allow retain" as one string, so the final list shows both the order and the
 * content of the answers.
 */
package net.duohuo.magappx.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.specialcolumn.ColumnShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The web view as a page uses it: a page that asks for the position gets it only when the user
 * allows it, and the answer is not remembered.
 */
@RunWith(RobolectricTestRunner.class)
public class LyWebViewTest {

    @Test
    public void pageGetsThePositionOnlyWhenTheUserAllowsIt() {
        TestApp.init(false);
        ColumnShareActivity activity = Robolectric.buildActivity(ColumnShareActivity.class).setup().get();
        // Reading the client off the shadow tests the one LyWebView set, not one built by the
        // test.
        WebChromeClient chrome = shadowOf(new LyWebView(activity)).getWebChromeClient();
        final List<String> answers = new ArrayList<>();
        chrome.onGeolocationPermissionsShowPrompt("https://a.example", (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        // Running queued main-thread work still yields no answer, because the prompt waits on the
        // dialog's buttons.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answers.toString(), answers.isEmpty());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        chrome.onGeolocationPermissionsShowPrompt("https://b.example", (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both entries end in false for retain, so neither choice is kept for later. The order
        // shows the denial for a.example landed before the grant for b.example.
        assertEquals(List.of("https://a.example false false", "https://b.example true false"), answers);
    }
}
