/*
 * Opens the search activity through the "search" scheme as a guest, with a LocalServer that
 * supplies one hot word, "bikes". The site's search url is set to a known value. A click on the
 * hot word should fill the search box, load the site url with the keyword in a visible web view,
 * and store the word so that a second opened search page lists it in its history. The cancel
 * button then closes the first page.
 */
package net.duohuo.magappx.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.SiteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The search page ("search" scheme): hot words from the server; a search opens the site's search
 * url with the keyword and is kept in the history shown next time.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexSearchActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Hot words come from hot_search_word_list in this tools response; the general list is
        // empty.
        server = new LocalServer().answer("/mag/config/v1/Tools/toolsDefaultGetFour",
                "{\"success\":true,\"list\":[],\"hot_search_word_list\":[{\"name\":\"bikes\"}]}");
        TestApp.init(false);
        // This is set after TestApp.init so the url the page builds starts with this known prefix,
        // which the url assertion matches.
        Ioc.get(SiteConfig.class).seekUrl = "https://app.example/mag/search";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    IndexSearchActivity open() {
        // The component comes from the scheme table, so the intent depends on "search" still
        // mapping to an activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlSchemeProxy.urlToActivity("search"));
        return Robolectric.buildActivity(IndexSearchActivity.class, intent).setup().get();
    }

    @Test
    public void hotWordSearchesTheSiteAndIsRemembered() throws Exception {
        IndexSearchActivity activity = open();
        // The back icon is hidden when the page is opened this way.
        assertEquals(View.GONE, activity.findViewById(R.id.icon_navi_back).getVisibility());
        ViewGroup hot = activity.hotSearchWordDataView.getRootView().findViewById(R.id.container);
        assertTrue(TestApp.await(() -> hot.getChildCount() == 1));
        assertEquals("bikes", ((TextView) hot.getChildAt(0)).getText().toString());

        hot.getChildAt(0).performClick();
        assertEquals("bikes", activity.shortSearchEdit.getText().toString());
        // The keyword is sent as keywords=bikes followed by a circle_tab parameter whose value the
        // test leaves open.
        assertTrue(activity.loadHistoryUrls.get(0).startsWith("https://app.example/mag/search?keywords=bikes&circle_tab="));
        assertEquals(View.VISIBLE, activity.webView.getVisibility());

        // A second page opened in the same process reads the history that the first search saved,
        // which holds exactly one entry.
        ViewGroup history = open().hotSearchHistoryDataView.getRootView().findViewById(R.id.container);
        assertEquals(1, history.getChildCount());
        assertEquals("bikes", ((TextView) history.getChildAt(0)).getText().toString());

        // Cancel is pressed on the first page, and that page finishes.
        activity.shortSearchCancel.performClick();
        assertTrue(activity.isFinishing());
    }
}
