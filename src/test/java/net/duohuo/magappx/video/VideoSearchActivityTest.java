package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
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

/**
 * Video search ("videoSearch" scheme): recommended videos first, then the server's hits for a keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSearchActivityTest {
    static final String SEARCH = "/mag/circle/v1/video/videoSearch";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer(SEARCH, "{\"success\":true,\"list\":[{\"title\":\"Cat video\",\"source\":\"Tom\",\"duration\":75,\"link\":\"magapp://videoPlayer?id=3\"}]}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchShowsTheServersVideosForTheKeyword() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("videoSearch"));
        VideoSearchActivity activity = Robolectric.buildActivity(VideoSearchActivity.class, start).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(TestApp.await(() -> rows.getCount() == 1));
        View row = rows.getView(0, null, list);
        assertEquals("Cat video", ((TextView) row.findViewById(butterknife.R.id.title)).getText().toString());
        assertEquals("Tom", ((TextView) row.findViewById(R.id.source)).getText().toString());

        ((EditText) activity.findViewById(R.id.short_search_edit)).setText("cat");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_clear).getVisibility());
        activity.findViewById(R.id.short_search_cancel).performClick();
        assertTrue(TestApp.await(() -> server.requests.stream().anyMatch(r -> r.startsWith(SEARCH) && r.contains("keywords=cat"))));
        assertEquals("与“cat”相关的", ((TextView) activity.findViewById(R.id.reecommend_title)).getText().toString());
    }
}
