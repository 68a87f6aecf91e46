/*
 * Drives circle screens against the full canned site data, signed in as the site's first user. One
 * test joins a circle and checks the joined label on a fresh screen; another likes a post and
 * checks the new count on the post and on its likers page. A third builds a circle-tree row by
 * hand from the same site data and checks that tapping it returns that circle's id. The join and
 * like tests count server requests to prove each tap sent exactly one call.
 */
package net.duohuo.magappx.circle.show;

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
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.circle.PraiseMemberActivity;
import net.duohuo.magappx.circle.circle.dataview.CircleListRightDataView;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 阿敏 on the site's circles: each circle opens with its own posts, a join is kept so the circle
 * opens joined afterwards, and a like is kept so the post and its likers page count it.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJoinAndLikeTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // site() serves the canned data from site.json, whose top-level keys are request paths, as
        // the tree test below reads them.
        server = new LocalServer().site();
        TestApp.init(false);
        // Signing in after init keeps the user from being wiped by setup, and join and like need a
        // signed-in token.
        logInAmy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 阿敏 of site.json, signed in with her token. */
    public static void logInAmy() {
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 1;
        user.name = "阿敏";
        user.token = "token1";
        user.commit();
    }

    /**
     * Builds and runs one activity through its lifecycle with a single string extra; name is the
     * extra's key, not the screen's title.
     */
    static <T extends Activity> T open(Class<T> screen, String name, String value) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(name, value)).setup().get();
    }

    @Test
    public void aCircleShowsItsOwnPostsAndAJoinIsKept() throws Exception {
        ShowListActivity circle = open(ShowListActivity.class, "circleId", "2");
        View root = circle.getWindow().getDecorView();
        assertTrue(await(() -> shows(root, "新开的早茶店，虾饺很正") && shows(root, "加入")));
        // A post from another circle must not appear, so the list is filtered by circleId 2.
        assertFalse(shows(root, "今早江边的日出，太美了 #江边日落#"));
        TestApp.click(circle.findViewById(R.id.navi_action_third));
        // Once the data has loaded, the third nav action must not raise the "loading, try again
        // later" toast.
        assertFalse("数据加载中，请稍后再试...".equals(ShadowToast.getTextOfLatestToast()));

        TestApp.click(root.findViewById(R.id.add));
        // Exactly one circleAttention call is expected; a second call would show a double-fired
        // tap.
        assertTrue(await(() -> server.count("/mag/circle/v1/show/circleAttention") == 1));
        // A brand-new screen for the same circle must read "已加入" (joined), so the join has to be
        // kept by the server and not only in the first screen's views.
        View again = open(ShowListActivity.class, "circleId", "2").getWindow().getDecorView();
        assertTrue(await(() -> shows(again, "已加入")));
    }

    @Test
    public void aLikeIsKeptAndTheLikersPageCountsIt() throws Exception {
        View post = open(ShowDetailActivity.class, "id", "1").findViewById(R.id.comment_bar);
        // Post 1 starts with 3 likes in the site data, so a kept like must raise it to 4 on a
        // fresh screen.
        assertTrue(await(() -> "3".contentEquals(((TextView) post.findViewById(R.id.zan_number)).getText())));
        TestApp.click(post.findViewById(R.id.applauds_icon));
        assertTrue(await(() -> server.count("/mag/circle/v1/show/contentAddApplaud") == 1));

        View again = open(ShowDetailActivity.class, "id", "1").findViewById(R.id.comment_bar);
        assertTrue(await(() -> "4".contentEquals(((TextView) again.findViewById(R.id.zan_number)).getText())));
        // The likers page takes the post id 1 under the extra named circle_id and must total the
        // same 4.
        View likers = open(PraiseMemberActivity.class, "circle_id", "1").getWindow().getDecorView();
        assertTrue(await(() -> shows(likers, "共4人点赞")));
    }

    @Test
    public void aCircleTreeItemPicksItsCircle() throws Exception {
        JSONObject item;
        try (InputStream in = LocalServer.class.getResourceAsStream("/site.json")) {
            // Takes the circle tree's first group and its second circle (index 1), whose id is
            // expected back as "3".
            item = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("/mag/circle/v1/Circle/circleTree")
                    .getJSONArray("list").getJSONObject(0).getJSONArray("circle_list").getJSONObject(1);
        }
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        CircleListRightDataView row = new CircleListRightDataView(picker);
        // The catObj flag isChoose true is what this test sets so that the row's tap answers the
        // host activity with a result.
        row.set("catObj", new JSONObject().fluentPut("isChoose", true));
        row.setData(JSON.parseObject(item.toJSONString(), CircleListRightItem.class));
        TestApp.click(row.getRootView().findViewById(R.id.item_view));
        // The tapped row's circle id comes back to the host in the result intent's circleId extra.
        assertEquals("3", shadowOf(picker).getResultIntent().getStringExtra("circleId"));
    }
}
