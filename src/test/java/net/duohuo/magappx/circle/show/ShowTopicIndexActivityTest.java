/*
 * Tests ShowTopicIndexActivity against a LocalServer that answers topicInfov2 with topic 12,
 * signed in through ShowListActivityTest. openTopic builds the page and waits for the topic's name
 * in the title, so both tests start from a loaded page. One test follows the topic and checks the
 * request and the follow icon. The other opens the topic's search, runs a search and closes it
 * with back.
 */
package net.duohuo.magappx.circle.show;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.duohuo.magappx.TestApp;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A topic's page: ShowTopicIndexActivity loads the topic and follows it; its 搜索 opens the topic's search.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowTopicIndexActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Only topicInfov2 is scripted; its name, Sunny days, is what openTopic waits for in the
        // title.
        server = new LocalServer().answer("/mag/circle/v1/Show/topicInfov2", "{\"success\":true,\"data\":"
                + "{\"id\":12,\"name\":\"Sunny days\",\"circle_id\":\"7\",\"circle_name\":\"Cats\",\"sharedata\":{\"title\":\"Sunny days\"}}}");
        TestApp.init(false);
        ShowListActivityTest.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensTheTopicAndFollowsIt() throws Exception {
        ShowTopicIndexActivity activity = openTopic();
        // The title view's id comes from butterknife's R, not the app's.
        TextView title = activity.findViewById(butterknife.R.id.title);
        // The page must have asked for the topic by the topicId extra passed in openTopic.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/Show/topicInfov2") && r.contains("topic_id=12")));
        assertEquals("Sunny days", title.getText().toString());

        // The action image in the navigation bar is the follow button, and it changes its own
        // drawable after following.
        TestApp.click(activity.findViewById(R.id.navi_action_img));
        // The wait's result is not checked here; the assertion after it checks that the follow
        // request was sent for topic 12.
        await(() -> server.count("/mag/circle/v1/show/attentionForTopic") > 0);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/attentionForTopic") && r.contains("topic_id=12")));
        ImageView follow = activity.findViewById(R.id.navi_action_img);
        // The shadow's resource id shows which drawable the follow button now uses.
        assertEquals(R.drawable.topic_details_icon_follow_b_f, shadowOf(follow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchOpensTheTopicsSearchWhoseSearchSearchesAndItsBackClosesIt() throws Exception {
        ShowTopicIndexActivity activity = openTopic();

        TestApp.click(activity.findViewById(R.id.search_box));
        Intent search = shadowOf(activity).getNextStartedActivity();
        // The search box starts TopicSearchActivity, which must receive topic 12.
        assertEquals(TopicSearchActivity.class.getName(), search.getComponent().getClassName());
        TopicSearchActivity page = Robolectric.buildActivity(TopicSearchActivity.class, search).setup().get();
        assertEquals("12", page.topicId);
        page.shortSearchEdit.setText("sunset");
        ArrayList<View> shown = new ArrayList<>();
        // Exactly one view shows the 搜索 text, and the separate search button is hidden, so the
        // text view is what runs the search.
        page.getWindow().getDecorView().findViewsWithText(shown, "搜索", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertEquals(View.GONE, page.findViewById(R.id.btn_search_click).getVisibility());
        TestApp.click(shown.get(0));
        // The first page loaded is the search URL with the topic and keyword, ending
        // show/search?topic_id=12&kw=sunset.
        assertTrue(page.loadHistoryUrls.get(0).endsWith("show/search?topic_id=12&kw=sunset"));
        // The navigation back button finishes the search page.
        TestApp.click(page.findViewById(R.id.icon_navi_back));
        assertTrue(page.isFinishing());
    }

    /** Topic 12's page, once its title has loaded. */
    private static ShowTopicIndexActivity openTopic() throws Exception {
        // The topic id travels as the topicId string extra that the page reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowTopicIndexActivity.class).putExtra("topicId", "12");
        ShowTopicIndexActivity activity = Robolectric.buildActivity(ShowTopicIndexActivity.class, intent).setup().get();
        TextView title = activity.findViewById(butterknife.R.id.title);
        await(() -> "Sunny days".equals(title.getText().toString()));
        return activity;
    }
}
