/*
 * Runs screens against a LocalServer loaded with site(), with the user logged in through
 * CircleJoinAndLikeTest.logInAmy. open starts an activity with one string extra and returns its
 * decor view, which shows then searches for a text. The tests check that user 2's friend feed and
 * home show different posts, and that following from a home raises the fans count from 0 to 1 on a
 * second open. They also check that the fans row opens FansFollowsActivity, that a gallery hides
 * vip_box, and that two lessons show their own titles, the paid one with its price. The last test
 * follows a video link read from site.json to a showListVideo request.
 */
package net.duohuo.magappx.main.user;

import static net.duohuo.magappx.TestApp.await;
import static net.duohuo.magappx.index.IndexFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.FansFollowsActivity;
import net.duohuo.magappx.circle.show.CircleJoinAndLikeTest;
import net.duohuo.magappx.picspecial.PhotosActivity;
import net.duohuo.magappx.specialcolumn.TextCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.VideoCourseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the site serves to 阿敏: a user's 好友动态 lists the posts of those he follows, a home lists its
 * own user's posts and counts its fans and follows as they are kept (his fans open), the free gallery opens
 * without the VIP mask, each column lesson answers its own (a paid one stays unbought), and the
 * video home's link opens the player on its video.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteFeedAndLessonsTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().site();
        TestApp.init(false);
        CircleJoinAndLikeTest.logInAmy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call builds a new activity, so opening the same screen twice loads it twice.
     */
    static View open(Class<? extends Activity> screen, String name, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(name, value);
        return Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView();
    }

    @Test
    public void aUsersFriendActivityListsThePostsOfThoseHeFollows() throws Exception {
        View feed = open(FriendDynamicActivity.class, "userId", "2");
        assertTrue(await(() -> shows(feed, "今早江边的日出，太美了 #江边日落#")));
        // Checked only after the followed user's post has shown, so the list has loaded when the
        // user's own post is found to be missing.
        assertFalse(shows(feed, "新开的早茶店，虾饺很正"));
    }

    @Test
    public void eachHomeListsItsOwnUsersPosts() throws Exception {
        View zhou = open(UserHomeActivity.class, "userId", "2");
        assertTrue(await(() -> shows(zhou, "新开的早茶店，虾饺很正")));
        // Like the feed test, the absent post is checked after the await, once the home's list has
        // loaded.
        assertFalse(shows(zhou, "今早江边的日出，太美了 #江边日落#"));
    }

    @Test
    public void aHomeCountsTheFollowsKeptAndItsFansOpen() throws Exception {
        View zhou = open(UserHomeActivity.class, "userId", "2");
        // On this home the follow view holds the fans count, which is 0 before the click, and
        // attend holds the follows count.
        assertTrue(await(() -> zhou.findViewById(R.id.follow) != null && "0".equals(((TextView) zhou.findViewById(R.id.follow)).getText().toString())));
        assertEquals("1", ((TextView) zhou.findViewById(R.id.attend)).getText().toString());
        // Clicking edit_info_layout on another user's home sends fansAdd, which is the request
        // awaited next.
        zhou.findViewById(R.id.edit_info_layout).performClick();
        assertTrue(await(() -> server.count("/mag/user/v1/UserRelation/fansAdd") > 0));
        // A fresh open reads the counts again, so seeing 1 shows that the server kept the follow.
        View again = open(UserHomeActivity.class, "userId", "2");
        assertTrue(await(() -> again.findViewById(R.id.follow) != null && "1".equals(((TextView) again.findViewById(R.id.follow)).getText().toString())));
        again.findViewById(R.id.follow_layout).performClick();
        // The start of the fans screen is read from the application's shadow rather than from an
        // activity's shadow.
        Intent fans = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FansFollowsActivity.class.getName(), fans.getComponent().getClassName());
    }

    @Test
    public void theFreeGalleryOpensWithoutTheVipMask() throws Exception {
        View gallery = open(PhotosActivity.class, "galleryId", "1");
        assertTrue(await(() -> shows(gallery, "傍晚的江边")));
        assertEquals(View.GONE, gallery.findViewById(R.id.vip_box).getVisibility());
    }

    @Test
    public void eachLessonAnswersItsOwnAndAPaidOneStaysUnbought() throws Exception {
        View free = open(VideoCourseDetailActivity.class, "contentId", "32");
        assertTrue(await(() -> shows(free, "端午前的起龙仪式")));
        View paid = open(TextCourseDetailActivity.class, "contentId", "11");
        // The paid lesson must show both its title and the price 9.90, which the test takes as the
        // lesson staying unbought.
        assertTrue(await(() -> shows(paid, "第一讲：骑楼的由来") && shows(paid, "9.90")));
    }

    @Test
    public void theVideoHomesLinkOpensThePlayerOnItsVideo() throws Exception {
        String link;
        // The link is read from the site.json resource next to LocalServer, from the first item of
        // the first list under videoHome, so the test follows whatever link that data holds.
        try (InputStream in = LocalServer.class.getResourceAsStream("/site.json")) {
            link = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("/mag/circle/v1/video/videoHome")
                    .getJSONArray("list").getJSONObject(0).getJSONArray("list").getJSONObject(0).getString("link");
        }
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        UrlScheme.toUrl(home, link);
        Intent player = shadowOf(home).getNextStartedActivity();
        // The started activity's class is taken from the intent and then built, because the player
        // class is whatever the link resolves to.
        Robolectric.buildActivity(Class.forName(player.getComponent().getClassName()).asSubclass(Activity.class), player).setup();
        // A showListVideo request with content_id=31 shows that the player asked for the linked
        // video.
        assertTrue(await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/showListVideo") && r.contains("content_id=31"))));
    }
}
