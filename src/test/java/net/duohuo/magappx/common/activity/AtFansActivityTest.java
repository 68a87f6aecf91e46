/*
 * Seeds the recent-@ cache with one user and launches the picker from a host activity through
 * UrlSchemeProxy to capture the app's own intent. fansList serves one fan. After the headers, the
 * picker's list holds four rows: a recent-section title, the cached user, a fans-section title and
 * the fan. Clicking the fan must finish with RESULT_OK, return the name and id, and rewrite the
 * cache with the pick ahead of the earlier entry.
 */
package net.duohuo.magappx.common.activity;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.IntentUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The @ picker: the recently picked first, then the user's fans; a pick comes back as atName and
 * atUerId and goes to the front of the recent ones.
 */
@RunWith(RobolectricTestRunner.class)
public class AtFansActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer("/mag/user/v1/UserRelation/fansList",
                "{\"success\":true,\"list\":[{\"user_id\":2,\"name\":\"Zhou\",\"status\":\"1\"}]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsRecentThenFansAndReturnsThePick() throws Exception {
        // A bare host activity that serves as the cache's context and records the started intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CacheUtils.putString(from, CacheUtils.addAtUsers, "[{\"userId\":5,\"name\":\"Lin\"}]");
        // The intent comes from the scheme proxy rather than being built by hand, so the picker
        // reads the extras the app really sends.
        UrlSchemeProxy.atFans(from).user_id("7").goForResult(IntentUtils.code_select_name_click);
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        AtFansActivity activity = Robolectric.buildActivity(AtFansActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // Counts data rows without header and footer views: 4 = two section titles + one recent
        // user + one fan. The await result isn't asserted; the checks below fail if the rows never
        // arrive.
        await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 4);
        // The user_id 7 given to the proxy must reach the fansList request.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/user/v1/UserRelation/fansList") && r.contains("user_id=7")));
        // The raw adapter includes header views, so top is the position of the first data row.
        int top = list.getHeaderViewsCount();
        ListAdapter rows = list.getAdapter();
        // A null convertView makes each getView call build a fresh row, so each check reads its
        // own view.
        assertEquals("最近@过的人", ((TextView) rows.getView(top, null, list).findViewById(R.id.title)).getText().toString());
        assertEquals("Lin", ((TextView) rows.getView(top + 1, null, list).findViewById(R.id.user_name)).getText().toString());
        assertEquals("我的粉丝", ((TextView) rows.getView(top + 2, null, list).findViewById(R.id.title)).getText().toString());

        // top + 3 is the fan, the fourth data row.
        TestApp.click(rows.getView(top + 3, null, list).findViewById(R.id.fans_item));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Zhou", shadowOf(activity).getResultIntent().getStringExtra("atName"));
        // The extra key is spelled "atUerId" and must match exactly; the value is user_id 2 as a
        // string.
        assertEquals("2", shadowOf(activity).getResultIntent().getStringExtra("atUerId"));
        // The cached JSON array must now hold two objects, Zhou first and Lin second.
        assertTrue(CacheUtils.getString(from, CacheUtils.addAtUsers).matches("\\[\\{.*\"name\":\"Zhou\".*\\},\\{.*\"name\":\"Lin\".*\\}\\]"));
    }
}
