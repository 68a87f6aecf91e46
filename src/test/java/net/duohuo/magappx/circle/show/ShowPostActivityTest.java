/*
 * Robolectric tests for ShowPostActivity, opened for circle 7 titled Cats after login. The server
 * answers the circle's post settings (circleTypeClass) and the publish endpoint ADD; flags under
 * user_publish_privacy turn tools and options on. Tests that need other settings re-answer
 * circleTypeClass, cancel the current activity's draft timer, build a new activity and wait for a
 * second settings request. tearDown cancels only the timer of the activity held in the field, so
 * replacement activities are mostly stored back into it.
 */
package net.duohuo.magappx.circle.show;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.TestApp;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.circle.AllCircleActivity;
import net.duohuo.magappx.index.IndexFragmentTest;
import net.duohuo.magappx.main.login.AddAccountLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Posting into a circle: ShowPostActivity as the circle's post menu opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowPostActivityTest {
    static final String ADD = "/mag/circle/v3/Show/contentAdd";
    LocalServer server;
    ShowPostActivity activity;

    @Before
    public void setUp() throws Exception {
        // is_open_pay -1 and show_sync_user_home "1" set the defaults the publish test expects,
        // including is_sync_home_page=1.
        server = new LocalServer()
                .answer("/mag/circle/v1/show/circleTypeClass", "{\"success\":true,\"pay_config\":{\"is_open_pay\":-1},\"user_publish_privacy\":{\"show_sync_user_home\":\"1\"},\"list\":[]}")
                .answer(ADD, "{\"success\":true,\"msg\":\"posted\",\"link\":\"\",\"sharedata\":{}}");
        TestApp.init(false);
        ShowListActivityTest.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPostActivity.class)
                .putExtra("circle_id", "7").putExtra("circleTitle", "Cats");
        activity = Robolectric.buildActivity(ShowPostActivity.class, intent).setup().get();
        // Waits for the settings request, then settles so its answer is applied before a test
        // starts.
        await(() -> server.count("/mag/circle/v1/show/circleTypeClass") > 0);
        ShowListActivityTest.settle();
    }

    @After
    public void tearDown() {
        // the draft autosave runs on a Timer thread every 15 s and would post into a later test's looper
        activity.saveDraftUtil.cancleTimer();
        server.stop();
    }

    @Test
    public void publishSendsTheTextToTheCircle() throws Exception {
        ((EditText) activity.findViewById(R.id.content)).setText("my first post");
        TestApp.click(activity.findViewById(R.id.navi_action_text));
        // The result code turns OK only after publishing has gone through.
        await(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        String sent = server.requests.stream().filter(r -> r.startsWith(ADD)).findFirst().orElse("");
        // The content is sent URL-encoded, with each space as %20.
        assertTrue(sent, sent.contains("circle_id=7") && sent.contains("content=my%20first%20post") && sent.contains("is_sync_home_page=1"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The toast shows the msg from the publish answer.
        assertEquals("posted", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Where the site lets a post change circle, the circle title opens the circle sheet; the circle
     * picked there carries the post on in that circle.
     */
    @Test
    public void pickingAnotherCircleMovesThePostThere() throws Exception {
        // can_change_circle 1 lets the circle title open the circle sheet; circleSearch answers
        // one circle, id 8, with a showList link.
        server.answer("/mag/circle/v1/show/circleTypeClass", "{\"success\":true,\"pay_config\":{\"is_open_pay\":-1},"
                + "\"user_publish_privacy\":{\"show_sync_user_home\":\"1\",\"can_change_circle\":1},\"list\":[]}")
                .answer("/mag/circle/v1/circle/circleSearch", "{\"success\":true,\"list\":[{\"id\":\"8\",\"name_str\":\"Dogs\","
                        + "\"link\":\"" + net.duohuo.magappx.UrlScheme.appcode + "://showList?circleId=8\"}]}");
        // The old activity's timer is cancelled before the field is replaced, since tearDown only
        // reaches the new one.
        activity.saveDraftUtil.cancleTimer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPostActivity.class)
                .putExtra("circle_id", "7").putExtra("circleTitle", "Cats");
        activity = Robolectric.buildActivity(ShowPostActivity.class, intent).setup().get();
        // More than 1, because setUp's activity already made one settings request.
        await(() -> server.count("/mag/circle/v1/show/circleTypeClass") > 1);
        ShowListActivityTest.settle();
        ((EditText) activity.findViewById(R.id.content)).setText("moving on");

        TestApp.click(activity.findViewById(R.id.titlelayout));
        // Started for a result, so the sheet's answer can be fed back under this request.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AllCircleActivity.class.getName(), pick.intent.getComponent().getClassName());
        AllCircleActivity sheet = Robolectric.buildActivity(AllCircleActivity.class, pick.intent).setup().get();
        ListView circles = sheet.findViewById(R.id.listview);
        await(() -> ShowDetailActivityTest.shows(circles, "Dogs"));
        assertTrue(!sheet.isFinishing());
        TestApp.click(ShowDetailActivityTest.find(circles, R.id.item));
        // The sheet stays open until a circle is tapped, then finishes with RESULT_OK.
        assertTrue(sheet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());

        // Feeds the sheet's result code and intent back to the poster as the answer to its
        // original request.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        // The poster answers by starting a new ShowPostActivity for circle 8, with predata
        // carrying the draft text.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8", next.getStringExtra("circle_id"));
        assertEquals("Dogs", next.getStringExtra("circleTitle"));
        assertTrue(next.getStringExtra("predata").contains("moving on"));
    }

    /** Six tools (图片 @ 话题 表情 投票 附件): five in the bar, and 更多 opens the row that holds 附件. */
    @Test
    public void theSixthToolIsReachedThroughMore() throws Exception {
        // Turns topics on in the shared SiteConfig before the new activity reads it.
        Ioc.get(SiteConfig.class).global_is_open_topic = "1";
        // open_vote_txt and open_attach turn on vote and attachment, making six tools in all.
        server.answer("/mag/circle/v1/show/circleTypeClass", "{\"success\":true,\"pay_config\":{\"is_open_pay\":-1},\"list\":[],"
                + "\"user_publish_privacy\":{\"open_vote_txt\":1,\"attach_config\":{\"open_attach\":1}}}");
        activity.saveDraftUtil.cancleTimer();
        // Reuses the setUp activity's intent, so only the settings change.
        activity = Robolectric.buildActivity(ShowPostActivity.class, activity.getIntent()).setup().get();
        await(() -> server.count("/mag/circle/v1/show/circleTypeClass") > 1);
        ShowListActivityTest.settle();
        assertTrue(activity.findViewById(R.id.more).isShown());
        TestApp.click(activity.findViewById(R.id.more));
        ShowListActivityTest.settle();
        // The first child of child_one is the attachment tool, and its child 1 is that tool's
        // label.
        ViewGroup attach = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.child_one)).getChildAt(0);
        assertEquals("附件", ((TextView) attach.getChildAt(1)).getText().toString());
        assertTrue(attach.isShown());
    }

    /** 阿敏 on the site adds 老街茶楼 as a child account: 匿名发布 offers it, and the post sent as it is published under its name. */
    @Test
    public void aPostSentAsAChildAccountIsPublishedUnderItsName() throws Exception {
        activity.saveDraftUtil.cancleTimer();
        // The canned server is replaced by the site-backed one before logging in.
        server.stop();
        server = new LocalServer().site();
        CircleJoinAndLikeTest.logInAmy();
        // The child account is added through the login screen; the screen finishing means it
        // succeeded.
        AddAccountLoginActivity child = Robolectric.buildActivity(AddAccountLoginActivity.class).setup().get();
        ((EditText) child.findViewById(R.id.name)).setText("teahouse");
        ((EditText) child.findViewById(R.id.password)).setText("tea123");
        TestApp.click(child.findViewById(R.id.login));
        assertTrue(await(child::isFinishing));

        // Circle 2 on the site server.
        activity = Robolectric.buildActivity(ShowPostActivity.class, new Intent(activity.getIntent()).putExtra("circle_id", "2")).setup().get();
        await(() -> server.count("/mag/circle/v1/show/circleTypeClass") > 0);
        ShowListActivityTest.settle();
        // The niming button is shown once the child account exists.
        assertTrue(activity.findViewById(R.id.niming).isShown());
        TestApp.click(activity.findViewById(R.id.niming));
        ListView vests = activity.findViewById(R.id.panel).findViewById(R.id.listview);
        assertTrue(await(() -> vests.getAdapter() != null && ShowDetailActivityTest.shows(vests, "老街茶楼")));
        // The child account is picked by its name in the panel's list.
        TestApp.click(ShowDetailActivityTest.row(vests, "老街茶楼").findViewById(R.id.item));
        ((EditText) activity.findViewById(R.id.content)).setText("凤爪到了");
        TestApp.click(activity.findViewById(R.id.navi_action_text));
        // Waits for the publish request to go out.
        assertTrue(await(() -> server.count(ADD) > 0));

        // The circle page's decor view is searched, so the head and every drawn row count.
        View circle = CircleJoinAndLikeTest.open(ShowListActivity.class, "circleId", "2").getWindow().getDecorView();
        assertTrue(await(() -> IndexFragmentTest.shows(circle, "凤爪到了") && IndexFragmentTest.shows(circle, "老街茶楼")));
    }

    /** Editing a post whose second picture can't be fetched keeps the first one instead of crashing. */
    @Test
    public void editingAPostWhosePictureFailsKeepsTheOthers() throws Exception {
        // Two pictures with aids 61 and 62; the second one's URL is the one that cannot be
        // fetched.
        server.answer("/mag/circle/v1/show/editContentDetail", "{\"success\":true,\"data\":{\"circle_id\":\"7\",\"content\":\"two pics\","
                + "\"pics_arr\":[{\"url\":\"https://app.site.example/files/river.png\",\"aid\":\"61\"},{\"url\":\"http://127.0.0.1:1/gone.jpg\",\"aid\":\"62\"}]}}");
        // The contentId extra opens the poster in edit mode, which loads editContentDetail.
        ShowPostActivity edit = Robolectric.buildActivity(ShowPostActivity.class, new Intent(activity.getIntent()).putExtra("contentId", "5")).setup().get();
        // Only the picture with aid 61 remains after the failed fetch.
        assertTrue(await(() -> edit.picUploadLayoutV.getPics().size() == 1));
        assertEquals("61", edit.picUploadLayoutV.getPics().get(0).aid);
    }

    /** A post carried over from a circle switch without goods: once a vote is added and deleted, 链接 takes taps again. */
    @Test
    public void aCarriedPostWithoutGoodsKeepsTheLinkTool() throws Exception {
        // Vote and link tools are turned on for this circle.
        server.answer("/mag/circle/v1/show/circleTypeClass", "{\"success\":true,\"pay_config\":{\"is_open_pay\":-1},\"list\":[],"
                + "\"user_publish_privacy\":{\"open_vote_txt\":1,\"open_link\":1}}");
        activity.saveDraftUtil.cancleTimer();
        // predata carries one text block and no goods, as a circle switch passes it on.
        activity = Robolectric.buildActivity(ShowPostActivity.class, new Intent(activity.getIntent())
                .putExtra("predata", "{\"richContent\":[{\"content\":\"moving on\",\"pic\":[]}]}")).setup().get();
        await(() -> server.count("/mag/circle/v1/show/circleTypeClass") > 1);
        ShowListActivityTest.settle();
        // Tools are found by their Integer tag matching the type constants.
        View vote = activity.toolList.stream().filter(v -> (Integer) v.getTag() == ShowPostActivity.TYPE_VOTE).findFirst().get();
        View link = activity.toolList.stream().filter(v -> (Integer) v.getTag() == ShowPostActivity.TYPE_LINK).findFirst().get();
        TestApp.click(vote);
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Returns a vote as the vote editor would, under VOTE_CREAT_CONENT.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().putExtra("VOTE_CREAT_CONENT", "{\"title\":\"where\",\"expire_time\":\"-1\"}"));
        TestApp.click(activity.findViewById(R.id.vote_delete));
        // Full alpha means the link tool is drawn as enabled again; the delta of 0 demands exactly
        // 1.
        assertEquals(1f, link.getAlpha(), 0f);
    }

    @Test
    public void emptyPostIsNotSent() throws Exception {
        // Publishing with nothing typed or picked.
        TestApp.click(activity.findViewById(R.id.navi_action_text));
        ShowListActivityTest.settle();
        assertEquals("请添加内容或图片!", ShadowToast.getTextOfLatestToast());
        // No publish request reached the server.
        assertEquals(0, server.count(ADD));
    }
}
