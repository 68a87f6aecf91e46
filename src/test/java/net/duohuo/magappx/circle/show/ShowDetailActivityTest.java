/*
 * Robolectric tests driving ShowDetailActivity against a LocalServer that answers the post view
 * and comment endpoints with canned JSON. setUp logs in, opens the screen for post id 5 and waits
 * until the comments request has gone out and the "nice one" comment is drawn, so each test starts
 * with the head and the comments loaded. Tests that need another post re-answer VIEW and call
 * initHead to reload the head, or build a fresh activity when a picture must be present from the
 * first load. The static helpers walk the list adapter's rows off-screen and are reused by the
 * other test classes in this package.
 */
package net.duohuo.magappx.circle.show;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.FileOutputStream;

import net.duohuo.magappx.TestApp;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.model.InputBean;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.start.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A post's page: ShowDetailActivity loads the post, then its comments; the comment bar applauds.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailActivityTest {
    /**
     * Requests are matched by prefix against this path, so query parameters such as content_id can
     * be checked with contains.
     */
    static final String VIEW = "/mag/circle/v4/show/showView";
    /**
     * Format template: %d fills applaud_count and %s is spliced verbatim just before
     * comment_count, so any extra field must end with a comma, e.g. String.format(POST, 3,
     * "\"type\":2,"). comment_count is 1, which the composer test expects to become 2.
     */
    static final String POST = "{\"success\":true,\"is_join_pcircle\":true,"
            + "\"show\":{\"id\":5,\"content\":\"hello circle\",\"applaud_count\":%d,%s\"comment_count\":1,\"sharedata\":{\"title\":\"t\"},\"user\":{\"id\":8,\"name\":\"ann\"}},"
            + "\"circle\":{\"id\":7,\"name\":\"Cats\",\"style_type\":\"normal\"}}";
    /**
     * Started fresh in setUp and stopped in tearDown, so each test's answers are its own.
     */
    LocalServer server;
    /**
     * Tests that need a different first load replace this with a newly built activity.
     */
    ShowDetailActivity activity;

    /** Whether a row or header of the list, as the list would draw it, has the text. */
    public static boolean shows(ListView list, String text) {
        // Asks the adapter for every position with a null convertView, so each row and header is
        // inflated fresh even when it is not on screen; nothing depends on the list having been
        // laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (has(list.getAdapter().getView(i, null, list), text)) {
                return true;
            }
        }
        return false;
    }

    /** The first row of the list, as the list would draw it, that has the text. */
    static View row(ListView list, String text) {
        // Returns the matching row itself so a second check can be run inside it; returns null
        // when no row matches, which has treats as false.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (has(v, text)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Returns the first view with this id found in any adapter row, in position order, or null
     * when no row contains it.
     */
    static View find(ListView list, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // findViewById also matches the row's own id, not only its descendants.
            View v = list.getAdapter().getView(i, null, list).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /**
     * Depth-first search in which a view counts only if it and every view on the path down to it
     * are VISIBLE, so GONE or INVISIBLE subtrees are skipped whole. Matching is by substring, so
     * "nice one" is also found inside a reply line that quotes it.
     */
    static boolean has(View v, String text) {
        // The null check lets a null from row flow straight into a false result.
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Before
    public void setUp() throws Exception {
        // Two comments: the second replies to the first and carries reply_info and reply_content,
        // which the reply test relies on.
        server = new LocalServer()
                .answer(VIEW, String.format(POST, 3, ""))
                .answer("/mag/circle/v2/show/showCommentv2", "{\"success\":true,\"list\":[{\"id\":11,\"content\":\"nice one\",\"user\":{\"id\":9,\"name\":\"bob\"}},"
                        + "{\"id\":13,\"content\":\"agreed\",\"reply_info\":\"bob\",\"reply_content\":\"nice one\",\"user\":{\"id\":10,\"name\":\"cat\"}}]}");
        // TestApp.init runs before login, and login before the activity is built, so the screen
        // starts with a signed-in user.
        TestApp.init(false);
        ShowListActivityTest.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("id", "5");
        // setup() drives the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(ShowDetailActivity.class, intent).setup().get();
        // Waits on both the request count and the drawn text, since the request can be counted
        // before its answer reaches the list.
        await(() -> server.count("/mag/circle/v2/show/showCommentv2") > 0 && shows(activity.listview, "nice one"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensThePostWithItsComments() {
        // content_id=5 shows the intent's "id" extra is what the screen sends as content_id.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(VIEW) && r.contains("content_id=5")));
        assertTrue(shows(activity.listview, "hello circle"));
        assertTrue(shows(activity.listview, "nice one"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFirstCommentShowsOnTheFirstScreen() throws Exception {
        // Lets a fixed number of await polls pass so layout finishes before child positions are
        // read.
        ShowListActivityTest.settle();
        View shown = null;
        // Scans the laid-out children, not the adapter, so only what fits on the 360x640dp screen
        // set by the qualifiers counts; the last matching child wins.
        for (int i = 0; i < activity.listview.getChildCount(); i++) {
            if (has(activity.listview.getChildAt(i), "nice one")) {
                shown = activity.listview.getChildAt(i);
            }
        }
        // A bottom edge within the list's height means the first comment is fully on the first
        // screen.
        assertTrue(shown != null && shown.getBottom() <= activity.listview.getHeight());
    }

    @Test
    public void aReplyShowsTheCommentItAnswersAndAPlainCommentShowsNoReply() {
        // The reply row must show the replied-to user and that comment's text joined by a
        // separator character.
        assertTrue(has(row(activity.listview, "agreed"), "bob\uff1anice one"));
        // A plain comment must not contain that separator anywhere in its drawn row.
        assertFalse(has(row(activity.listview, "nice one"), "\uff1a"));
    }

    @Test
    public void aLongPostShowsItsParagraphs() throws Exception {
        // "\"type\":2," marks the post as long, and the replace swaps its content for a string
        // holding a JSON array of two text paragraphs; the triple backslashes keep the inner
        // quotes escaped inside the JSON string.
        server.answer(VIEW, String.format(POST, 3, "\"type\":2,").replace("\"content\":\"hello circle\"",
                "\"content\":\"[{\\\"type\\\":\\\"text\\\",\\\"content\\\":\\\"first paragraph\\\"},{\\\"type\\\":\\\"text\\\",\\\"content\\\":\\\"second paragraph\\\"}]\""));
        // initHead requests VIEW again and rebuilds the head from the new answer.
        activity.initHead();
        await(() -> shows(activity.listview, "second paragraph"));
        assertTrue(shows(activity.listview, "first paragraph"));
        assertTrue(shows(activity.listview, "second paragraph"));
    }

    @Test
    public void aLinkedPostWithoutItsAuthorShowsItsTitle() throws Exception {
        // rel_article_info is given with a title but no author.
        server.answer(VIEW, String.format(POST, 3, "\"rel_article_info\":{\"type\":\"show\",\"title\":\"river run\"},"));
        activity.initHead();
        // The await result itself is asserted, so a timeout fails here.
        assertTrue(await(() -> shows(activity.listview, "river run")));
    }

    @Test
    public void applaudSendsThePostIdAndCountsUp() throws Exception {
        // Starts at 3, the applaud_count setUp answered with.
        TextView count = activity.findViewById(R.id.zan_number);
        assertEquals("3", count.getText().toString());
        // Re-answers the post with 4 before the click, so the count reads 4 whether the screen
        // adds one itself or reloads the post.
        server.answer(VIEW, String.format(POST, 4, ""));
        TestApp.click(activity.findViewById(R.id.applauds_icon));
        await(() -> count.getText().toString().equals("4"));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/contentAddApplaud") && r.contains("content_id=5")));
        assertEquals("4", count.getText().toString());
    }

    @Test
    public void commentFromTheComposerIsSentAndListed() throws Exception {
        server.answer("/mag/circle/v2/show/contentAddComment", "{\"success\":true,\"comment\":{\"id\":12,\"content\":\"great\",\"user\":{\"id\":9,\"name\":\"me\"}}}");
        // The click only starts CommonCommentActivity; that screen is not built here.
        TestApp.click(activity.findViewById(R.id.comment));
        assertEquals(CommonCommentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        InputBean bean = new InputBean();
        bean.setContent("great");
        // Invokes the composer's static success callback with content "great", as if the user had
        // submitted it there.
        CommonCommentActivity.commonCommentCallBack.onCommentSuccess(bean);
        await(() -> shows(activity.listview, "great"));
        // orElse("") keeps a missing request from throwing, and the string is passed as the
        // assertion message so a failure shows what was sent.
        String sent = server.requests.stream().filter(r -> r.startsWith("/mag/circle/v2/show/contentAddComment")).findFirst().orElse("");
        assertTrue(sent, sent.contains("content_id=5") && sent.contains("content=great"));
        assertTrue(shows(activity.listview, "great"));
        // The count moves from the post's comment_count of 1 to 2 once the comment is added.
        assertEquals("2", ((TextView) activity.findViewById(R.id.comment_number)).getText().toString());
    }

    @Test
    public void votingSendsTheOptionOnceOnly() throws Exception {
        // Two options with one vote each; option 22 is the second, which the first click below is
        // expected to pick.
        server.answer(VIEW, String.format(POST, 3, "\"vote_content\":{\"content_id\":\"5\",\"title\":\"Best?\",\"count\":2,"
                + "\"options\":[{\"id\":21,\"num\":1,\"option_text\":\"tea\"},{\"id\":22,\"num\":1,\"option_text\":\"coffee\"}]},"));
        activity.initHead();
        await(() -> shows(activity.listview, "Best?"));
        TestApp.click(find(activity.listview, R.id.progressbar_match_support_two));
        // Waits for the vote request, then settles so its answer is applied before the second
        // click.
        await(() -> server.count("/mag/circle/v1/show/addVote") > 0);
        ShowListActivityTest.settle();
        // A click on the other option after voting must not send a second vote, so the count stays
        // at 1.
        TestApp.click(find(activity.listview, R.id.progressbar_match_support_one));
        ShowListActivityTest.settle();
        assertEquals(1, server.count("/mag/circle/v1/show/addVote"));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/show/addVote") && r.contains("content_id=5") && r.contains("option_id=22")));
    }

    @Test
    public void paidCirclePostIsLockedForNonMembers() throws Exception {
        // The user is made a non-member of a paid circle, and create_user and fans_count are
        // inserted into the circle right after its name.
        server.answer(VIEW, String.format(POST, 3, "").replace("\"is_join_pcircle\":true", "\"is_join_pcircle\":false")
                .replace("\"name\":\"Cats\",", "\"name\":\"Cats\",\"create_user\":\"ann\",\"fans_count\":\"9\","));
        activity.initHead();
        await(() -> activity.findViewById(R.id.payment_lock_layout).getVisibility() == View.VISIBLE);
        // Advances the main looper clock by one second so delayed main-thread tasks run before
        // visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.comment_bar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.payment_info_layout).getVisibility());
        assertEquals("Cats", ((TextView) activity.findViewById(R.id.circle_name)).getText().toString());
        // The info line is built from create_user "ann" and fans_count "9".
        assertEquals("ann 创建，已有9成员", ((TextView) activity.findViewById(R.id.circle_info)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {Start.ImageMemory.class, Start.ImageCode.class}, instrumentedPackages = "com.facebook.imagepipeline.core")
    public void thePostsPictureOpensInThePager() throws Exception {
        // A single square 96x96 picture, used to check that the pager fits it rather than cropping
        // it.
        server.answer(VIEW, String.format(POST, 3, "\"pics_arr\":[{\"url\":\"https://app.site.example/files/icon1.png\",\"width\":96,\"height\":96}],"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("id", "5");
        // A fresh activity is built so the pictured post is what its first request loads.
        activity = Robolectric.buildActivity(ShowDetailActivity.class, intent).setup().get();
        await(() -> shows(activity.listview, "nice one"));
        assertTrue(shows(activity.listview, "nice one"));
        TestApp.click(find(activity.listview, R.id.pic_box).findViewById(R.id.single_pic_layout));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPagerActivity.class.getName(), open.getComponent().getClassName());
        // The pager receives the picture URLs in the "pics" string array extra, first picture
        // first.
        assertEquals("https://app.site.example/files/icon1.png", open.getStringArrayExtra("pics")[0]);
        PhotoPagerActivity pager = Robolectric.buildActivity(PhotoPagerActivity.class, open).setup().get();
        // Pages in the pager are tagged by position, so tag 0 is the first picture's page.
        View page = ((ViewGroup) pager.findViewById(R.id.pager_view)).findViewWithTag(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.image_item_nomal).getVisibility());
        // the square picture is shown whole on the portrait screen, its sides not cut off
        PhotoDraweeView photo = page.findViewById(R.id.image_item_nomal);
        assertTrue(await(() -> photo.getHierarchy().hasImage()));
        RectF drawn = new RectF();
        photo.getHierarchy().getActualImageBounds(drawn);
        // The view is taller than wide on the portrait screen, and a non-empty image rectangle was
        // drawn.
        assertTrue(photo.getHeight() > photo.getWidth() && drawn.width() > 0);
        // Bounds inside the view on all four sides mean the picture is fitted whole; toShortString
        // becomes the failure message.
        assertTrue(drawn.toShortString(), drawn.left >= 0 && drawn.right <= photo.getWidth() && drawn.top >= 0 && drawn.bottom <= photo.getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {Start.ImageMemory.class, Start.ImageCode.class}, instrumentedPackages = "com.facebook.imagepipeline.core")
    public void aFirstLongPressOnAQrPictureOffersToReadTheCode() throws Exception {
        // Writes a real 300px QR code PNG to a temp file so the pager has a decodable code to
        // offer reading.
        File qr = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            EncodingHandler.createQRImage("https://app.site.example/u/1", 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Uri.fromFile gives a file URI, so the picture loads from local disk instead of the
        // network.
        server.answer(VIEW, String.format(POST, 3, "\"pics_arr\":[{\"url\":\"" + Uri.fromFile(qr) + "\",\"width\":300,\"height\":300}],"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("id", "5");
        activity = Robolectric.buildActivity(ShowDetailActivity.class, intent).setup().get();
        await(() -> shows(activity.listview, "nice one"));
        TestApp.click(find(activity.listview, R.id.pic_box).findViewById(R.id.single_pic_layout));
        PhotoPagerActivity pager = Robolectric.buildActivity(PhotoPagerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        PhotoDraweeView photo = ((ViewGroup) pager.findViewById(R.id.pager_view)).findViewWithTag(0).findViewById(R.id.image_item_nomal);
        assertTrue(await(() -> photo.getHierarchy().hasImage()));
        // The long press should open a dialog; its decor view is searched for the read-the-code
        // option text.
        photo.performLongClick();
        assertTrue(await(() -> has(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "识别图中二维码")));
    }
}
