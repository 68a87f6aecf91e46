/*
 * Tests topic pages against the LocalServer's site() data, signed in through
 * CircleJoinAndLikeTest. sendWithTopic posts through ShowPostActivity with a topic picked in
 * SearchTopicActivity and keeps that activity in post. tearDown needs post to stop its draft
 * timer. The tests reach a topic's page three ways: through a UrlScheme link, by starting
 * ShowTopicIndexActivity directly, or through the clickable topic span on a post's detail page.
 * Each then looks for the expected posts in the page's fragments.
 */
package net.duohuo.magappx.circle.show;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.view.ShowTopApplaudFragment;
import net.duohuo.magappx.circle.show.view.ShowTopicNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A topic's page as the site's topic list, or a post's #topic# link, opens it: its 最新 and 最赞 tabs
 * list the posts that name the topic.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowTopicContentListActivityTest {
    LocalServer server;
    /**
     * Set only by sendWithTopic; tearDown reads it to stop the draft timer.
     */
    ShowPostActivity post;

    @Before
    public void setUp() throws Exception {
        // Serves the site's shared data, where topic 12 and post 1 come from.
        server = new LocalServer().site();
        TestApp.init(false);
        CircleJoinAndLikeTest.logInAmy();
    }

    @After
    public void tearDown() {
        // post stays null in tests that never send, and those have no timer to stop.
        if (post != null) {
            post.saveDraftUtil.cancleTimer();
        }
        server.stop();
    }

    /** 阿敏 sends a text post to 江边跑团 with 江边日落 picked as its topic. */
    void sendWithTopic(String text) throws Exception {
        // the site's config opens topics
        Ioc.get(SiteConfig.class).refresh();
        // The topic tool is only expected once the refreshed config reports topics as open ("1").
        assertTrue(await(() -> "1".equals(Ioc.get(SiteConfig.class).global_is_open_topic)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPostActivity.class)
                .putExtra("circle_id", "1").putExtra("circleTitle", "江边跑团");
        post = Robolectric.buildActivity(ShowPostActivity.class, intent).setup().get();
        // Waits until the post screen has asked for the circle's types before settling and using
        // its tools.
        await(() -> server.count("/mag/circle/v1/show/circleTypeClass") > 0);
        ShowListActivityTest.settle();
        // 话题 → #江边日落# in the topic picker
        TestApp.click(ShowPostUploadTest.tool(post, ShowPostActivity.TYPE_TOPIC));
        // The topic tool starts the picker; the picker's result is fed straight back to the post.
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        SearchTopicActivity picker = Robolectric.buildActivity(SearchTopicActivity.class, pick).setup().get();
        ListView topics = picker.findViewById(R.id.listview);
        // The picker must list the topic before its row can be clicked.
        assertTrue(await(() -> ShowDetailActivityTest.shows(topics, "#江边日落#")));
        TestApp.click(ShowDetailActivityTest.row(topics, "#江边日落#").findViewById(R.id.icon_name_item_line));
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ((EditText) post.findViewById(R.id.content)).append(text);
        TestApp.click(post.findViewById(R.id.navi_action_text));
        // RESULT_OK on the post screen is taken as the send having finished.
        assertTrue(await(() -> shadowOf(post).getResultCode() == Activity.RESULT_OK));
    }

    /** 阿敏 sends a text post with 江边日落 picked as its topic: the topic's page lists it. */
    @Test
    public void aPostSentWithATopicIsListedOnThatTopicsPage() throws Exception {
        sendWithTopic("晚霞映在江面");

        // the topic list's row link
        UrlScheme.toUrl(post, "magapp://topicContentList?topic_id=12");
        ShowTopicContentListActivity page = Robolectric.buildActivity(ShowTopicContentListActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        // A one-element array lets the wait's lambda keep the list it found for the checks that
        // follow.
        ListView[] newest = {null};
        assertTrue(await(() -> (newest[0] = ShowGroupAndTopicListTest.list(page.getSupportFragmentManager())) != null
                && ShowDetailActivityTest.shows(newest[0], "晚霞映在江面")));

        ((ViewPager) page.findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(1);
        assertTrue(await(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShowTopApplaudFragment
                && ShowDetailActivityTest.has(f.getView(), "晚霞映在江面"))));
    }

    /** With 阿敏's post sent to 江边日落 after the sunrise post, the topic page's 最早 lists the sunrise post first. */
    @Test
    public void theTopicsEarliestTabListsItsPostsOldestFirst() throws Exception {
        sendWithTopic("晚霞映在江面");
        // Opens topic 12's page directly by its topicId extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowTopicIndexActivity.class).putExtra("topicId", "12");
        ShowTopicIndexActivity topic = Robolectric.buildActivity(ShowTopicIndexActivity.class, intent).setup().get();
        ListView[] earliest = {null};
        // The earliest tab is the ShowTopicNewFragment whose sort_type argument is "2". The wait
        // holds until its list has exactly the two posts: the sunrise post from the site data and
        // the one just sent.
        assertTrue(await(() -> topic.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShowTopicNewFragment && f.getView() != null
                && "2".equals(f.getArguments().getString("sort_type")) && (earliest[0] = f.getView().findViewById(R.id.listview)) != null && ShowGroupAndTopicListTest.rows(earliest[0]) == 2)));
        // Row 0 must be the older sunrise post and row 1 the newer post, which checks oldest-first
        // order.
        assertTrue(ShowDetailActivityTest.has(ShowGroupAndTopicListTest.row(earliest[0], 0), "今早江边的日出"));
        assertTrue(ShowDetailActivityTest.has(ShowGroupAndTopicListTest.row(earliest[0], 1), "晚霞映在江面"));
    }

    /** On the sunrise post's page, a touch on #江边日落# opens that topic's page (site.json's topic 12) with its posts. */
    @Test
    public void aPostsTopicLinkOpensTheTopicsPage() throws Exception {
        // Post 1 from the site data, which names the topic in its content.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("id", "1");
        ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, intent).setup().get();
        assertTrue("the page shows #江边日落#", await(() -> ShowDetailActivityTest.shows(detail.listview, "#江边日落#")));
        TextView content = (TextView) ShowDetailActivityTest.find(detail.listview, R.id.content);
        Spanned text = (Spanned) content.getText();
        // getSpans covers exactly the characters of the topic text, and exactly one clickable span
        // must lie over them.
        int at = text.toString().indexOf("#江边日落#");
        ClickableSpan[] link = text.getSpans(at, at + "#江边日落#".length(), ClickableSpan.class);
        assertEquals("links over #江边日落#", 1, link.length);
        link[0].onClick(content);

        Intent open = shadowOf(detail).getNextStartedActivity();
        // When nothing was started, the toast text is compared instead, so the failure shows what
        // the app reported.
        assertEquals(ShowTopicIndexActivity.class.getName(), open == null ? ShadowToast.getTextOfLatestToast() : open.getComponent().getClassName());
        assertEquals("12", open.getStringExtra("topicId"));
        ShowTopicIndexActivity topic = Robolectric.buildActivity(ShowTopicIndexActivity.class, open).setup().get();
        ListView[] newest = {null};
        // The page counts as loaded once its title is the topic's name and its newest list shows
        // the sunrise post.
        assertTrue(await(() -> "江边日落".equals(topic.titleV.getText().toString())
                && (newest[0] = ShowGroupAndTopicListTest.list(topic.getSupportFragmentManager())) != null
                && ShowDetailActivityTest.shows(newest[0], "今早江边的日出")));
    }
}
