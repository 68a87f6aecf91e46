/*
 * Loads a forum's filter options from forumClassified into FilterActivity and checks how they are
 * laid out and what is handed back. The setUp answer has four options. Three become rows of
 * choices, and the fourth, Order, becomes a sheet opened from order_box. On submit, the picks come
 * back in a firstJson extra that maps each option key to the chosen value; a firstJsonStr extra
 * seeds earlier picks.
 */
package net.duohuo.magappx.circle.forum;

import static net.duohuo.magappx.TestApp.await;
import static net.duohuo.magappx.circle.forum.ForumListFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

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

/**
 * A forum's filter: the first three options are rows of choices (four a row, more behind "more"),
 * the rest are order sheets; the picks go back to the forum.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Area has five choices, so at four per row the first row holds All through North, and
        // South sits alone in a second, hidden row.
        server = new LocalServer().answer("/mag/circle/v1/forum/forumClassified", "{\"success\":true,\"select_option_list\":["
                + "{\"key\":\"area\",\"title\":\"Area\",\"choices\":[{\"name\":\"All\",\"value\":\"\"},{\"name\":\"East\",\"value\":\"e\"},"
                + "{\"name\":\"West\",\"value\":\"w\"},{\"name\":\"North\",\"value\":\"n\"},{\"name\":\"South\",\"value\":\"s\"}]},"
                + "{\"key\":\"kind\",\"title\":\"Kind\",\"choices\":[{\"name\":\"Rent\",\"value\":\"r\"}]},"
                + "{\"key\":\"size\",\"title\":\"Size\",\"choices\":[{\"name\":\"Big\",\"value\":\"b\"}]},"
                + "{\"key\":\"order\",\"title\":\"Order\",\"choices\":[{\"name\":\"Newest\",\"value\":\"new\"},{\"name\":\"Hottest\",\"value\":\"hot\"}]}]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void offersTheChoicesAndHandsBackThePicks() throws Exception {
        // fid and sortid are passed through unchanged to the forumClassified request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("fid", "3").putExtra("sortid", "4");
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        View bottom = activity.findViewById(R.id.bottom);
        await(() -> withText(bottom, "East") != null);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/forum/forumClassified") && r.contains("fid=3") && r.contains("sortid=4")));
        assertNotNull(withText(bottom, "Kind"));
        assertEquals(View.VISIBLE, withText(bottom, "North").getVisibility());
        View south = withText(bottom, "South");
        // South itself is not hidden; its parent row is GONE until the more button is tapped.
        assertEquals(View.GONE, ((View) south.getParent()).getVisibility());
        TestApp.click(withText(bottom, "更多"));
        assertEquals(View.VISIBLE, ((View) south.getParent()).getVisibility());

        TestApp.click(withText(bottom, "East"));
        // The order option is not a row of choices: tapping its box opens a dialog sheet, which is
        // read from the latest dialog's decor view.
        TestApp.click(bottom.findViewById(R.id.order_box));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestApp.click(withText(sheet, "Hottest"));
        assertEquals("Hottest", ((TextView) bottom.findViewById(R.id.order_text)).getText().toString());

        TestApp.click(activity.findViewById(R.id.submit));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result maps keys to choice values, not names: East gives e and Hottest gives hot.
        JSONObject picked = JSON.parseObject(shadowOf(activity).getResultIntent().getStringExtra("firstJson"));
        assertEquals("e", picked.getString("area"));
        assertEquals("hot", picked.getString("order"));
    }

    @Test
    public void anEarlierOrderNoLongerOfferedFallsBackToTheFirst() throws Exception {
        // The earlier pick's order value, replies, is not among this forum's order choices.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("fid", "3").putExtra("sortid", "4")
                .putExtra("firstJsonStr", "{\"order\":\"replies\"}");
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        View bottom = activity.findViewById(R.id.bottom);
        assertTrue(await(() -> withText(bottom, "East") != null));
        // With no matching choice, the order text falls back to the first one, Newest.
        assertEquals("Newest", ((TextView) bottom.findViewById(R.id.order_text)).getText().toString());
    }
}
