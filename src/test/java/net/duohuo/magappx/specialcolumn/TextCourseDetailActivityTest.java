/*
 * Opens text lesson 5 against a LocalServer whose detail answer keeps the lesson unbought and
 * gives a price and a pay url. The purchase test follows buy, the pay page, return and the user's
 * "paid" confirmation. That confirmation only triggers a second detail request, and the lock stays
 * because the server answer does not change. The other tests cover a failed detail answer, which
 * shows the fixed not-found text, and a comment whose success callback is fired by hand and must
 * then appear in the list.
 */
package net.duohuo.magappx.specialcolumn;

import static net.duohuo.magappx.circle.show.ShowDetailActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.common.activity.CommonCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A paid text lesson of a column: what the server says about the purchase decides; the user's
 * "paid" answer after the pay page only asks the server again. A comment sent shows in its list.
 */
@RunWith(RobolectricTestRunner.class)
public class TextCourseDetailActivityTest {
    static final String VIEW = "/mag/info/v1/column/contentView";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The same answer is served to every detail request in a test, so a second fetch reports
        // the same purchase state; contentList is empty.
        server = new LocalServer().answer(VIEW, "{\"success\":true,\"data\":{\"title\":\"Lesson 1\",\"has_buy\":-1,"
                + "\"price_str\":\"9.90\",\"buy_url\":\"https://pay.example/buy?id=5\",\"user\":{\"name\":\"Teacher\"}},"
                + "\"column\":{\"title\":\"Column\"},\"contentList\":[]}");
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void paidLessonStaysLockedWhileTheServerSaysNotBought() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextCourseDetailActivity.class).putExtra("contentId", "5");
        ActivityController<TextCourseDetailActivity> controller = Robolectric.buildActivity(TextCourseDetailActivity.class, intent).setup();
        TextCourseDetailActivity activity = controller.get();
        // The title and buy views live in the header data view, so they are looked up from its
        // root rather than from the activity.
        View head = activity.specialColumnTextHeadDataView.getRootView();
        TextView title = head.findViewById(R.id.title);
        assertTrue(TestApp.await(() -> "Lesson 1".contentEquals(title.getText())));
        // The contentId extra goes out as id=5.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(VIEW + "?id=5")));
        // the lesson shows, not the "not found" state
        assertTrue(!activity.findViewById(R.id.list_empty_text).isShown());
        assertEquals(View.VISIBLE, head.findViewById(R.id.buy_layout).getVisibility());
        // price_str is shown unchanged in buy_des.
        assertEquals("9.90", ((TextView) head.findViewById(R.id.buy_des)).getText().toString());

        head.findViewById(R.id.buy).performClick();
        // The started intent should carry the buy_url host.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertNotNull(pay);
        assertTrue(pay.toUri(0).contains("pay.example"));

        // Pausing and resuming, as on return from the pay page, brings up a dialog whose positive
        // button is the user's "paid" answer.
        controller.pause().resume();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // That answer only asks the server again, so the detail count goes from 1 to 2.
        assertTrue(TestApp.await(() -> server.count(VIEW) == 2));
        // The main looper is idled so the second answer is applied before the lock is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, head.findViewById(R.id.buy_layout).getVisibility());
    }

    @Test
    public void aLessonTheServerCannotFindSaysSo() throws Exception {
        // A failed answer whose msg "gone" is not what the screen shows.
        server.answer(VIEW, "{\"success\":false,\"msg\":\"gone\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextCourseDetailActivity.class).putExtra("contentId", "6");
        TextCourseDetailActivity activity = Robolectric.buildActivity(TextCourseDetailActivity.class, intent).setup().get();
        View notFound = activity.emptyTextV;
        assertTrue(TestApp.await(() -> notFound.isShown()));
        // The activity shows its own fixed not-found sentence, not the server's msg.
        assertEquals("内容找不到了，请查看其它精彩内容", ((TextView) notFound).getText().toString());
    }

    @Test
    public void aSentCommentShowsInTheLessonsList() throws Exception {
        server.answer("/mag/info/v1/column/commentReply", "{\"success\":true,\"comment\":{\"id\":12,\"content\":\"醒狮真精神\","
                + "\"pubdate_str\":\"刚刚\",\"user\":{\"id\":7,\"name\":\"u7\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextCourseDetailActivity.class).putExtra("contentId", "5");
        TextCourseDetailActivity activity = Robolectric.buildActivity(TextCourseDetailActivity.class, intent).setup().get();
        // Before any comment the list shows the "no replies yet" placeholder.
        assertTrue(TestApp.await(() -> shows(activity.listV, "暂无回复")));
        TestApp.click(activity.findViewById(R.id.comment));
        // The static callback is invoked as the comment page would on success; the click on the
        // comment button must have set it first, or this call fails.
        CommonCommentActivity.commentCallBack.onCommentSuccess("醒狮真精神", "", "", 0, null);
        assertTrue(TestApp.await(() -> shows(activity.listV, "醒狮真精神")));
    }
}
