/*
 * Opens VideoSearchActivity through the class UrlSchemeProxy maps to videoSearch, against a
 * LocalServer prepared by site(), and checks the recommended rows and then the search hits. Rows
 * are read from the adapter wrapped inside the list's HeaderViewListAdapter. The same adapter
 * serves both stages, so its count is awaited at each.
 */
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
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().site();
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchShowsTheVideosWhoseTitleHoldsTheKeyword() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("videoSearch"));
        VideoSearchActivity activity = Robolectric.buildActivity(VideoSearchActivity.class, start).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Before any keyword is typed, the list holds the two recommended videos from the site
        // answer.
        assertTrue(TestApp.await(() -> rows.getCount() == 2));
        View row = rows.getView(0, null, list);
        assertEquals("江边烟花彩排", ((TextView) row.findViewById(butterknife.R.id.title)).getText().toString());
        assertEquals("阿敏", ((TextView) row.findViewById(R.id.source)).getText().toString());

        ((EditText) activity.findViewById(R.id.short_search_edit)).setText("烟花");
        // Typing into the search box brings up the clear button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_clear).getVisibility());
        // Clicking short_search_cancel runs the search for the typed word, and the title above the
        // list then names that word.
        activity.findViewById(R.id.short_search_cancel).performClick();
        assertEquals("与“烟花”相关的", ((TextView) activity.findViewById(R.id.reecommend_title)).getText().toString());
        // only the video whose title holds the word: 白云山骑行 is left out
        assertTrue(TestApp.await(() -> rows.getCount() == 1));
        assertEquals("江边烟花彩排", ((TextView) rows.getView(0, null, list).findViewById(butterknife.R.id.title)).getText().toString());
    }
}
