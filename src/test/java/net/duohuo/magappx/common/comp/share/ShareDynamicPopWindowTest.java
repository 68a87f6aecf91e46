/*
 * Opens a post detail screen against a served showView answer and opens its share panel from the
 * second navigation action. It collects the item views of the platform and other boxes and matches
 * them by their R.id.des label. The test checks the labels, that a platform share sends no share
 * callback, and that the share-word item copies the bracketed title and url. It also checks that
 * report starts the web page with post 5's report url. items() reopens the panel on each call, so
 * item() always works on the latest popup.
 */
package net.duohuo.magappx.common.comp.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.common.web.CommonWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A post's share panel: the platforms and actions it lists; a platform share is cancelled by the
 * Umeng stand-in (nothing reported), the share word goes to the clipboard, report opens the report page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDynamicPopWindowTest {
    LocalServer server;
    ShowDetailActivity post;

    @Before
    public void setUp() throws Exception {
        // The share data's title and url feed the clipboard check, and post id 5 feeds the report
        // check.
        server = new LocalServer().answer("/mag/circle/v4/show/showView", "{\"success\":true,\"is_join_pcircle\":true,"
                + "\"show\":{\"id\":5,\"content\":\"hi\",\"sharedata\":{\"title\":\"Cat\",\"url\":\"https://s.example/5\"},\"user\":{\"id\":8,\"name\":\"ann\"}},"
                + "\"circle\":{\"id\":7,\"name\":\"Cats\",\"style_type\":\"normal\"}}");
        TestApp.init(true);
        Ioc.get(SiteConfig.class).ksw_app_key = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("id", "5");
        post = Robolectric.buildActivity(ShowDetailActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    List<View> items() throws Exception {
        // The click sits inside the wait because the detail may still be loading. It repeats until
        // the latest popup is a showing ShareDynamicPopWindow, and only the latest popup is looked
        // at.
        assertTrue(TestApp.await(() -> {
            TestApp.click(post.findViewById(R.id.navi_action_second));
            PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p instanceof ShareDynamicPopWindow && p.isShowing();
        }));
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<View> items = new ArrayList<>();
        // Platform items come first, then the other actions, each in layout order.
        for (int box : new int[]{R.id.plat_box, R.id.other_box}) {
            ViewGroup g = pop.getContentView().findViewById(box);
            for (int i = 0; i < g.getChildCount(); i++) items.add(g.getChildAt(i));
        }
        return items;
    }

    View item(String name) throws Exception {
        for (View v : items()) {
            if (name.equals(((TextView) v.findViewById(R.id.des)).getText().toString())) return v;
        }
        // No item has that label; the label becomes the failure message.
        throw new AssertionError(name);
    }

    @Test
    public void panelSharesCopiesAndReports() throws Exception {
        List<String> names = new ArrayList<>();
        for (View v : items()) names.add(((TextView) v.findViewById(R.id.des)).getText().toString());
        // containsAll lets the panel list more items; the full name list is shown on failure.
        assertTrue(names.toString(), names.containsAll(List.of("私信", "微信", "QQ", "举报")));

        TestApp.click(item("微信"));
        // The sleep gives background work time to post its result before the looper is drained,
        // since idle runs only work that is already posted.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The platform share ended without success, so no callback request may reach the server.
        assertEquals(0, server.count("/mag/index/v1/index/shareCallBack"));

        // item() goes through items(), which clicks the action again and reopens the panel after
        // the previous choice.
        TestApp.click(item("口令"));
        ClipboardManager cm = (ClipboardManager) post.getSystemService(Context.CLIPBOARD_SERVICE);
        // The title goes in brackets, followed directly by the url with no separator.
        assertEquals("【Cat】https://s.example/5", cm.getPrimaryClip().getItemAt(0).getText().toString());

        TestApp.click(item("举报"));
        Intent report = shadowOf(post).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("url"), report.getStringExtra("url").contains("mag/index/v1/index/report?type="));
        // type_value carries the post id 5.
        assertTrue(report.getStringExtra("url").contains("type_value=5"));
    }
}
