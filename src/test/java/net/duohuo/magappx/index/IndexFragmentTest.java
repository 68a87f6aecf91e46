/*
 * Tests the home tab built from server config. The stub answers the site page config, whose
 * default index entry links to channel 5, and that channel's operative_config module list.
 * openHome loads the page config through ConfigService, waits for the index_fragment section,
 * starts IndexTabActivity, and polls for the ChannelIndexListFragment nested inside IndexFragment.
 * It returns that fragment's topbox, whose children are the drawn modules. Tests that need other
 * modules re-answer the channel endpoint before calling openHome. They check what the modules show
 * with shows(), and what a tap starts through Robolectric's record of started activities. One test
 * reroutes the page-config URL to a dead port to check that the load fails once and is not
 * retried.
 */
package net.duohuo.magappx.index;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.show.ShowListActivity;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.info.ChannelIndexListFragment;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab: the server's page config names the index page (a channel), whose operative config
 * lists the modules the home tab draws with the registered data views.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    LocalServer server;
    /**
     * Set by openHome; tests read the next started activity from its shadow.
     */
    IndexTabActivity activity;

    @Before
    public void setUp() throws Exception {
        // Default stubs: a page config with one default index entry pointing at channel_id=5, and
        // a channel config with an icon_navigation, an unknown module type and a three-picture
        // comb_pic_box.
        server = new LocalServer()
                .answer("/mag/index/v2/index/pages", "{\"success\":true,\"fragment_key\":\"k2\",\"option_list\":{\"list\":[]},"
                        + "\"index_fragment\":[{\"uniqid\":\"u1\",\"name\":\"Home\",\"is_default\":\"1\",\"link\":\"magapp://channelList?channel_id=5\"}]}")
                .answer("/mag/info/v3/channel/channelConfigById", "{\"success\":true,\"data\":{\"channel_name\":\"Home\",\"info_config\":[],\"operative_config\":["
                        + "{\"_type\":\"icon_navigation\",\"line\":1,\"line_item_count\":4,\"items\":[{\"title\":\"Events\",\"link\":\"magapp://activitylist\"},{\"title\":\"Jobs\",\"link\":\"magapp://jobslist\"}]},"
                        + "{\"_type\":\"no_such_module\",\"title\":\"x\"},"
                        + "{\"_type\":\"comb_pic_box\",\"style\":3,\"items\":[{\"pic\":\"http://p.example/1.jpg\",\"link\":\"magapp://showList?circle_id=3\"},"
                        + "{\"pic\":\"http://p.example/2.jpg\",\"link\":\"magapp://showList?circle_id=4\"},{\"pic\":\"http://p.example/3.jpg\",\"link\":\"magapp://showList?circle_id=6\"}]}]}}");
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeTabShowsTheModulesOfTheServersConfig() throws Exception {
        ViewGroup topBox = openHome();
        // The channel config arrives asynchronously, so the test waits for the first module view
        // before counting.
        assertTrue(await(() -> topBox.getChildCount() > 0));
        // Recorded requests are path-plus-query strings; this checks that the channel id taken
        // from the index entry's link was sent.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/info/v3/channel/channelConfigById") && r.contains("channel_id=5")));
        // two known modules and the spacer; the unknown type is skipped
        assertEquals(3, topBox.getChildCount());

        GridView icons = topBox.findViewById(R.id.icon_grid);
        // The icon_navigation in the stub has two items, and index 1 is the "Jobs" item.
        assertEquals(2, icons.getAdapter().getCount());
        assertTrue(shows(icons.getAdapter().getView(1, null, icons), "Jobs"));

        // The comb_pic_box's first picture; its stubbed link carries circle_id=3.
        View firstPic = topBox.findViewById(R.id.rl_first_pic);
        TestApp.click(firstPic);
        // Robolectric records the started Intent instead of launching it, so the target and extras
        // can be inspected.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ShowListActivity.class.getName(), next.getComponent().getClassName());
        // The extras' string form is also the failure message, so a wrong link prints what was
        // passed.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("circle_id=3"));
    }

    @Test
    public void homeTabShowsTextNavigationAndTextComponent() throws Exception {
        // Re-answering before openHome replaces the default module list for this test only.
        server.answer("/mag/info/v3/channel/channelConfigById", "{\"success\":true,\"data\":{\"channel_name\":\"Home\",\"info_config\":[],\"operative_config\":["
                + "{\"_type\":\"text_navigation\",\"items\":[{\"title\":\"News\",\"link\":\"magapp://showList?circle_id=8\"},{\"title\":\"Deals\",\"link\":\"magapp://jobslist\"}]},"
                + "{\"_type\":\"text_component\",\"title_show\":true,\"title\":\"Notice\",\"items\":[{\"title\":\"Opening hours\",\"des\":\"9 to 5\"}]}]}}");
        ViewGroup topBox = openHome();
        assertTrue(await(() -> topBox.getChildCount() > 0));
        // As in the first test, two drawn modules give three top-box children.
        assertEquals(3, topBox.getChildCount());

        // Child 0 is the text_navigation and child 1 the text_component; the component's item
        // title and des are expected joined by a newline in one TextView.
        assertTrue(shows(topBox.getChildAt(0), "Deals"));
        assertTrue(shows(topBox.getChildAt(1), "Notice"));
        assertTrue(shows(topBox.getChildAt(1), "Opening hours\n9 to 5"));
        // text_box holds rows; the first child of its first row is the "News" link, whose link
        // carries circle_id=8.
        ViewGroup links = topBox.getChildAt(0).findViewById(R.id.text_box);
        TestApp.click(((ViewGroup) links.getChildAt(0)).getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(String.valueOf(next.getExtras()).contains("circle_id=8"));
    }

    @Test
    public void homeTabShowsWeatherPictureLineGoodsAndJobModules() throws Exception {
        // One module of each of four kinds: weather, picture line, shop goods and job identity.
        server.answer("/mag/info/v3/channel/channelConfigById", "{\"success\":true,\"data\":{\"channel_name\":\"Home\",\"info_config\":[],\"operative_config\":["
                + "{\"_type\":\"weather_module\",\"weather_info\":{\"weather\":\"Sunny\",\"temp_v2\":\"21\",\"temperature_low\":\"15\",\"temperature_high\":\"25\"}},"
                + "{\"_type\":\"pic_line_scroll\",\"title_show\":true,\"title\":\"Places\",\"items\":[{\"pic\":\"http://p.example/1.jpg\",\"link\":\"magapp://showList?circle_id=9\"}]},"
                + "{\"_type\":\"mag_shop_recommend_goods\",\"title_show\":true,\"title\":\"Shop\",\"items\":[{\"title\":\"Tea\",\"price_show\":\"9.90\",\"view_link\":\"magapp://jobslist\"}]},"
                + "{\"_type\":\"job_identity\",\"user_title\":\"My job hunt\",\"role\":{\"user_role\":\"1\",\"delivery_count\":\"3\"}}]}}");
        ViewGroup topBox = openHome();
        assertTrue(await(() -> topBox.getChildCount() > 0));

        assertTrue(shows(topBox, "Sunny"));
        // Low and high temperatures 15 and 25 are expected formatted as "15~25°C"; the current
        // temp_v2 is not part of that text.
        assertTrue(shows(topBox, "15~25°C"));
        assertTrue(shows(topBox, "Places"));
        assertTrue(shows(topBox, "9.90"));
        assertTrue(shows(topBox, "My job hunt"));
        // delivery_count 3 is expected above its label in a single TextView.
        assertTrue(shows(topBox, "3\n投递记录"));
        // pic_box holds the pic_line_scroll pictures; the only one links to circle_id=9.
        ViewGroup pics = topBox.findViewById(R.id.pic_box);
        TestApp.click(pics.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(String.valueOf(next.getExtras()).contains("circle_id=9"));
    }

    @Test
    public void homeTabShowsTheNoticeBarAndTheHotVideos() throws Exception {
        server.answer("/mag/info/v3/channel/channelConfigById", "{\"success\":true,\"data\":{\"channel_name\":\"Home\",\"info_config\":[],\"operative_config\":["
                + "{\"_type\":\"rolling_notice\",\"source\":0,\"count\":1,\"items\":[{\"title\":\"Road works on Main St\",\"link\":\"magapp://jobslist\"}]},"
                + "{\"_type\":\"circle_small_video_recommend\",\"show\":true,\"title_show\":true,\"title\":\"Hot videos\",\"top_blank\":\"1\","
                + "\"items\":[{\"id\":\"1\",\"title\":\"a cat\",\"link\":\"magapp://jobslist\"}]}]}}");
        ViewGroup topBox = openHome();
        // Waits for both the notice bar and the video module, in that order.
        assertTrue(await(() -> topBox.getChildCount() >= 2));
        assertTrue(shows(topBox.getChildAt(0), "Road works on Main St"));
        assertTrue(shows(topBox.getChildAt(1), "Hot videos"));
        androidx.recyclerview.widget.RecyclerView videos = topBox.getChildAt(1).findViewById(R.id.recyclerview);
        // The one stubbed video item gives an adapter of one.
        assertEquals(1, videos.getAdapter().getItemCount());
    }

    @Test
    public void homeTabShowsIconsWithoutALineCountAndASingleIconCard() throws Exception {
        // Two icon_components, one without line and line_item_count and one with three lines of
        // four, around a single-item icon_and_text_component.
        server.answer("/mag/info/v3/channel/channelConfigById", "{\"success\":true,\"data\":{\"channel_name\":\"Home\",\"info_config\":[],\"operative_config\":["
                + "{\"_type\":\"icon_component\",\"items\":[{\"title\":\"Events\",\"link\":\"magapp://activitylist\"}]},"
                + "{\"_type\":\"icon_and_text_component\",\"show\":true,\"items\":[{\"title\":\"Clinic\",\"link\":\"magapp://jobslist\"}]},"
                + "{\"_type\":\"icon_component\",\"line\":3,\"line_item_count\":4,\"items\":[{\"title\":\"Bus\",\"link\":\"magapp://activitylist\"}]}]}}");
        ViewGroup topBox = openHome();
        assertTrue(await(() -> topBox.getChildCount() >= 3));
        // no line count set: the default two rows of icons, not a pager of no height
        assertTrue(topBox.getChildAt(0).findViewById(R.id.viewpager).getLayoutParams().height > 0);
        // three lines of four: four columns
        assertEquals(4, ((GridView) ((ViewGroup) topBox.getChildAt(2).findViewById(R.id.viewpager)).getChildAt(0)).getNumColumns());
        // one card: a tap on the empty right one is ignored
        TestApp.click(topBox.getChildAt(1).findViewById(R.id.right_box));
    }

    @Test
    public void homeTabShowsTheTitleOfASingleSlide() throws Exception {
        // One pic_slide item whose title is to be shown outside the picture.
        server.answer("/mag/info/v3/channel/channelConfigById", "{\"success\":true,\"data\":{\"channel_name\":\"Home\",\"info_config\":[],\"operative_config\":["
                + "{\"_type\":\"pic_slide\",\"showTypeSelect\":\"1\",\"style\":2,\"titleShow\":true,\"title_show_outside\":\"true\","
                + "\"picItems\":[{\"title\":\"River run\",\"link\":\"magapp://jobslist\",\"picArr\":[{\"url\":\"http://p.example/1.jpg\"}]}]}]}}");
        ViewGroup topBox = openHome();
        assertTrue(await(() -> topBox.getChildCount() > 0));
        assertTrue(shows(topBox, "River run"));
    }

    @Test
    public void aPageConfigThatCannotBeReachedIsAskedOnceAndItsTaskToldOfTheError() throws Exception {
        // Counts how often the page-config URL is requested, so a retry would show as a count
        // above one.
        AtomicInteger asked = new AtomicInteger();
        // The current URL rewriter is kept so every other URL can still be passed to it.
        Net.UrlChange local = Net.urlChange;
        // the page config's host is down: nothing listens on that port
        Net.setUrlChange(url -> {
            if (url.contains("/index/v2/index/pages")) {
                asked.incrementAndGet();
                // Port 1 on the loopback address has no listener, so the connection fails at once.
                return "http://127.0.0.1:1/pages";
            }
            // All other URLs go through the saved rewriter unchanged.
            return local.onChange(url);
        });
        // A one-element array lets the anonymous Task write a flag the test can read.
        boolean[] error = {false};
        // Only onError is overridden; the test waits for it to be called.
        Ioc.get(ConfigService.class).loadPageTask(new Task<Result>() {
            @Override
            public void onError() {
                error[0] = true;
            }
        });
        assertTrue(await(() -> error[0]));
        // no retry follows, however long it is waited for
        await(() -> asked.get() > 1);
        assertEquals(1, asked.get());
    }

    /** Loads the site's page config, starts the index and waits for its home channel page: its top box. */
    ViewGroup openHome() throws Exception {
        ConfigService config = Ioc.get(ConfigService.class);
        // loadPage() starts the fetch; the keyed call below reads the loaded section and is polled
        // until it returns something.
        config.loadPage();
        assertTrue(await(() -> config.loadPage("index_fragment") != null));
        // The activity is built only once the index_fragment section is available.
        activity = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        ChannelIndexListFragment[] page = {null};
        // The assignment inside the lambda keeps the found fragment, and polling continues until
        // its view exists, because topbox lives in that view.
        assertTrue(await(() -> (page[0] = channelPage(activity)) != null && page[0].getView() != null));
        return page[0].getView().findViewById(R.id.topbox);
    }

    /**
     * Looks for IndexFragment among the activity's fragments and returns the first
     * ChannelIndexListFragment among its children, or null while none exists yet, which suits
     * polling.
     */
    static ChannelIndexListFragment channelPage(IndexTabActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof ChannelIndexListFragment) return (ChannelIndexListFragment) child;
                }
            }
        }
        return null;
    }

    /** A visible view under v shows the text. */
    public static boolean shows(View v, String text) {
        // A view that is not VISIBLE returns false without its subtree being searched; ancestors
        // above v are not checked.
        if (v.getVisibility() != View.VISIBLE) return false;
        // contentEquals needs the whole text to match, so a TextView containing more than the text
        // does not count.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first search; the first match anywhere below ends it.
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
