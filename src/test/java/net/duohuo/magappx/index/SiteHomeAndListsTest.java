/*
 * Checks screens against the full sample site that LocalServer.site() serves. Each test opens one
 * screen through Robolectric, usually from an Intent with the extras that screen reads, and polls
 * with IndexFragmentTest.shows until the expected Chinese text appears. Tests that need a
 * signed-in user call CircleJoinAndLikeTest.logInAmy first; the others run as a guest. Some tests
 * also count requests on the stub to confirm that an action reached the server. The home test
 * repeats the sequence of IndexFragmentTest.openHome inline: load the page config, start the
 * index, find the channel page.
 */
package net.duohuo.magappx.index;

import static net.duohuo.magappx.TestApp.await;
import static net.duohuo.magappx.index.IndexFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;


import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatApplyActivity;
import net.duohuo.magappx.chat.activity.NotifyActivity;
import net.duohuo.magappx.chat.activity.SystemNotifyActivity;
import net.duohuo.magappx.circle.show.CircleJoinAndLikeTest;
import net.duohuo.magappx.common.activity.RollingNoticeActivity;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.info.ChannelIndexListFragment;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.video.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the site serves on its home and lists: the home has a two-picture banner and its six text
 * links in two rows, each video shows its album's other videos, a shared post shows the post it
 * shares, a notice list is titled with its category, and each kind of notice lists its own once (the
 * system notices where none is asked for, its own kind to a guest too); a guest opens a merchant's
 * home with its 店铺; a chat application agreed to stays agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteHomeAndListsTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Serves the canned site's whole set of endpoints, not a single answer.
        server = new LocalServer().site();
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHomeHasABannerAndSixTextLinksInTwoRows() throws Exception {
        ConfigService config = Ioc.get(ConfigService.class);
        config.loadPage();
        assertTrue(await(() -> config.loadPage("index_fragment") != null));
        IndexTabActivity index = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        ChannelIndexListFragment[] page = {null};
        assertTrue(await(() -> (page[0] = IndexFragmentTest.channelPage(index)) != null && page[0].getView() != null));
        ViewGroup top = page[0].getView().findViewById(R.id.topbox);
        // Waits for both a slide item and one of its slide titles, so the banner has been bound
        // and not just inflated.
        assertTrue(await(() -> top.findViewById(R.id.pic_slide_item) != null && shows(top, "江边绿道夜跑")));
        ViewGroup links = top.findViewById(R.id.text_box);
        assertEquals(2, links.getChildCount());
        // The first row holds four links, so the second holds the remaining two of the six.
        assertEquals(4, ((ViewGroup) links.getChildAt(0)).getChildCount());
        assertTrue(shows(links.getChildAt(1), "美食分享"));
    }

    @Test
    public void eachVideoShowsItsAlbumsOtherVideos() throws Exception {
        // Each call opens one video; both videos 31 and 32 are expected to list 晨跑十公里 among their
        // album's others.
        assertTrue(albumShows("31", "老街早茶探店", "晨跑十公里"));
        assertTrue(albumShows("32", "江边烟花彩排", "晨跑十公里"));
    }

    /** Whether the page of that video shows its album with those other videos. */
    boolean albumShows(String id, String... others) throws Exception {
        // The stub counts requests over the whole test, so the count before opening lets the next
        // wait see this video's own request.
        long asked = server.count("/mag/circle/v1/video/videoDetail2");
        Activity video = Robolectric.buildActivity(VideoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("contentId", id)).setup().get();
        ListView list = video.findViewById(R.id.listview);
        assertTrue(await(() -> server.count("/mag/circle/v1/video/videoDetail2") > asked));
        // the album box is one of the list's headers
        return await(() -> {
            // Header views are indexed from 0 in the adapter, so getView on those indices returns
            // the headers.
            for (int i = 0; i < ((HeaderViewListAdapter) list.getAdapter()).getHeadersCount(); i++) {
                View header = list.getAdapter().getView(i, null, list);
                // The album's name and the first two other videos must all be inside the same
                // header.
                if (shows(header, "江边影像") && shows(header, others[0]) && shows(header, others[1])) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void eachNoticeListShowsItsOwnKindOnce() throws Exception {
        // The @ list and the system list both need a signed-in user.
        CircleJoinAndLikeTest.logInAmy();
        View at = Robolectric.buildActivity(NotifyActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class)
                .putExtra("code", "at").putExtra("title", "@我的")).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> shows(at, "老周 @了你")));
        // A comment notice must not leak into the @ list.
        assertFalse(shows(at, "阿敏 评论了你的动态"));
        View system = Robolectric.buildActivity(SystemNotifyActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> shows(system, "欢迎加入岭南社区，发帖前请先阅读版规")));
        assertFalse(shows(system, "阿敏 评论了你的动态"));
        // the index counts what the user has not been answered yet
        String[] answer = {null};
        // Reads the notify index directly through Net, and keeps the raw body to parse below.
        Net.url("https://app.example/mag/user/v3/UserNotify/userNotifyIndex").get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                answer[0] = result.plain();
            }
        });
        assertTrue(await(() -> answer[0] != null));
        JSONArray kinds = JSON.parseObject(answer[0]).getJSONObject("data").getJSONArray("notifyList");
        // The expected text carries all three counts, so a failure prints them together.
        assertEquals("at 0, comment 2, system 0", "at " + kinds.getJSONObject(0).getIntValue("count") + ", comment " + kinds.getJSONObject(1).getIntValue("count")
                + ", system " + JSON.parseObject(answer[0]).getJSONObject("data").getIntValue("system_notify_count"));
    }

    @Test
    public void aSharedPostShowsThePostItShares() throws Exception {
        // A plain Activity serves only as the starting point for UrlScheme.toUrl; the Intent it
        // records is then built into its own activity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        UrlScheme.toUrl(home, "magapp://newFeedsList");
        Intent page = shadowOf(home).getNextStartedActivity();
        Activity feeds = Robolectric.buildActivity(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page).setup().get();
        ListView list = feeds.findViewById(R.id.listview);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 4));
        // Scrolling near the end makes the list lay out the lower rows, where the shared post is.
        list.setSelection(list.getAdapter().getCount() - 2);
        assertTrue(await(() -> shows(list, "周末去试试！") && shows(list, "@老周 新开的早茶店，虾饺很正")));
    }

    @Test
    public void aNoticeListIsTitledWithItsCategory() throws Exception {
        // catId "2" is expected to be titled 本地资讯.
        RollingNoticeActivity notices = Robolectric.buildActivity(RollingNoticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), RollingNoticeActivity.class)
                .putExtra("catId", "2")).setup().get();
        assertTrue(await(() -> "本地资讯".contentEquals(((TextView) notices.findViewById(R.id.navi_title)).getText())));
    }

    @Test
    public void aGuestsNoticeListShowsItsOwnKind() throws Exception {
        // No log-in: the list is opened as a guest.
        View applaud = Robolectric.buildActivity(NotifyActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class)
                .putExtra("code", "applaud").putExtra("title", "点赞")).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> shows(applaud, "老周 赞了你的动态")));
        // A list of one kind must not show another kind's notices.
        assertFalse(shows(applaud, "老周 @了你"));
    }

    @Test
    public void aGuestOpensAMerchantsHomeWithItsShop() throws Exception {
        View home = Robolectric.buildActivity(UserHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class)
                .putExtra("userId", "5")).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> shows(home, "老街茶楼") && shows(home, "店铺")));
    }

    @Test
    public void anAgreedChatApplicationStaysAgreed() throws Exception {
        CircleJoinAndLikeTest.logInAmy();
        // Waits until an agree button is shown, then taps it.
        View list = Robolectric.buildActivity(ChatApplyActivity.class).setup().get().findViewById(R.id.listview);
        assertTrue(await(() -> list.findViewById(R.id.tv_agree) != null && list.findViewById(R.id.tv_agree).getVisibility() == View.VISIBLE));
        TestApp.click(list.findViewById(R.id.tv_agree));
        // Exactly one agree request is expected.
        assertTrue(await(() -> server.count("/mag/user/v1/UserRelation/applyAgree") == 1));
        // A new activity reloads from the server, so the row must stay without its agree button.
        View again = Robolectric.buildActivity(ChatApplyActivity.class).setup().get().findViewById(R.id.listview);
        assertTrue(await(() -> shows(again, "老周") && !shows(again, "同意")));
    }
}
