/*
 * Exercises ThreadPostActivity, the thread post form, against a LocalServer with a user logged in
 * before each test. Each test first waits for the threadAddColumnInfoV2 form answer and lets the
 * app settle, then fills the form; publishing goes to a thread add endpoint, and either the result
 * or the forum list is checked afterwards. Other tests reach the form from BusinessListActivity
 * through ThreadSortActivity, or attach a picture through the album sheet and an activity result.
 * The last test adds two child accounts and checks the layout of the anonymous identity panel.
 * That test replaces setUp's server with one built from site() before logging in again.
 */
package net.duohuo.magappx.circle.forum;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import net.duohuo.core.net.Net;
import net.duohuo.magappx.TestApp;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.business.BusinessListActivity;
import net.duohuo.magappx.circle.show.CircleJoinAndLikeTest;
import net.duohuo.magappx.circle.show.ShowDetailActivityTest;
import net.duohuo.magappx.circle.show.ShowListActivityTest;
import net.duohuo.magappx.index.IndexFragmentTest;
import net.duohuo.magappx.main.login.AddAccountLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Posting a thread into a forum: ThreadPostActivity loads the forum's form, then sends title and
 * text blocks (an @ as a link to the user's home, still JSON); started from the sort picker, its
 * result goes on to the forum list, which reloads; a paragraph's picture goes up to the app's server
 * and the forum lists the thread with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadPostActivityTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Every test starts with this form answer, which has pay turned off; tests that need more
        // either call site() on this server or replace it.
        server = new LocalServer()
                .answer("/mag/circle/v1/forum/threadAddColumnInfoV2", "{\"success\":true,\"pay_config\":{\"is_open_pay\":-1},\"data\":{}}");
        TestApp.init(false);
        // setUp logs in after init, so the post form opens with a user present.
        ShowListActivityTest.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void publishSendsTitleAndTextToTheForum() throws Exception {
        // Both add paths get the same answer, since the filter below accepts a request sent to
        // either.
        for (String add : new String[]{"/mag/circle/v1/forum/threadAddV2", "/mag/circle/v1/Forum/threadAdd"}) {
            server.answer(add, "{\"success\":true,\"msg\":\"ok\",\"link\":\"\",\"sharedata\":{}}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreadPostActivity.class)
                .putExtra("fid", "3").putExtra("circleId", "7").putExtra("name", "Talk");
        ThreadPostActivity activity = Robolectric.buildActivity(ThreadPostActivity.class, intent).setup().get();
        // The form answer arrives asynchronously; settle then lets the app finish applying it
        // before the fields are filled.
        await(() -> server.count("/mag/circle/v1/forum/threadAddColumnInfoV2") > 0);
        ShowListActivityTest.settle();
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/forum/threadAddColumnInfoV2") && r.contains("fid=3")));

        ((EditText) activity.findViewById(butterknife.R.id.title)).setText("Hello");
        ((EditText) activity.findViewById(R.id.rich_content_box).findViewById(R.id.content)).setText("@老周 body text");
        // The mention is sent as an anchor to the mentioned user's userHome page, wrapped around
        // the @name, with the rest of the text unchanged, all inside a text block's JSON.
        TestApp.click(activity.findViewById(R.id.navi_action_text));
        // Publishing completes asynchronously, so the test waits for the result code before
        // reading the request.
        await(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);

        // The substring hreadAdd matches both threadAdd and threadAddV2, and the ColumnInfo check
        // leaves out the form request. Decoding turns the form-encoded body back into plain JSON.
        // orElse supplies an empty string, so a missing request fails the check below with the
        // request list as its message.
        String sent = URLDecoder.decode(server.requests.stream().filter(r -> r.contains("hreadAdd") && !r.contains("ColumnInfo")).findFirst().orElse(""), StandardCharsets.UTF_8);
        assertTrue(sent + server.requests, sent.contains("fid=3") && sent.contains("circle_id=7") && sent.contains("title=Hello")
                && sent.contains("{\"type\":\"text\",\"content\":\"<a href='magapp://userHome?username=老周'>@老周</a> body text\"}"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void postFromTheSortPickerHandsItsResultToTheForumList() throws Exception {
        // This test relies on site() for the forum, sort and post answers, on top of setUp's form
        // answer.
        server.site();
        String forum = "/mag/circle/v2/forum/forumView";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BusinessListActivity.class).putExtra("circleId", "3").putExtra("fid", "3");
        BusinessListActivity list = Robolectric.buildActivity(BusinessListActivity.class, open).setup().get();
        await(() -> server.count(forum) > 0);
        ShowListActivityTest.settle();
        // The float button opens the sort picker for a result, with request code 4104, which the
        // list later receives.
        TestApp.click(list.findViewById(R.id.floatButton));
        ShadowActivity.IntentForResult sort = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(4104, sort.requestCode);

        ThreadSortActivity picker = Robolectric.buildActivity(ThreadSortActivity.class, sort.intent).setup().get();
        ListView sorts = picker.findViewById(R.id.listview);
        assertTrue(await(() -> sorts.getAdapter() != null && sorts.getAdapter().getCount() > sorts.getHeaderViewsCount()));
        // Picking the first sort row starts the post form with FLAG_ACTIVITY_FORWARD_RESULT and
        // finishes the picker, so the form's result goes to the list rather than the picker.
        sorts.performItemClick(null, sorts.getHeaderViewsCount(), 0);
        Intent post = shadowOf(picker).getNextStartedActivity();
        assertEquals(ThreadPostActivity.class.getName(), post.getComponent().getClassName());
        assertTrue((post.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(picker.isFinishing());

        // Android hands the forwarded result of the post screen to the list under the picker's request.
        long before = server.count(forum);
        // receiveResult is passed the picker's intent, which matches the request the list made
        // when it started the picker.
        shadowOf(list).receiveResult(sort.intent, Activity.RESULT_OK, null);
        assertTrue(await(() -> server.count(forum) > before));
    }

    @Test
    public void aParagraphsPictureGoesUpAndTheForumListsTheThreadWithIt() throws Exception {
        server.site();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreadPostActivity.class)
                .putExtra("fid", "3").putExtra("circleId", "3").putExtra("name", "街坊论坛");
        ThreadPostActivity activity = Robolectric.buildActivity(ThreadPostActivity.class, intent).setup().get();
        await(() -> server.count("/mag/circle/v1/forum/threadAddColumnInfoV2") > 0);
        ShowListActivityTest.settle();
        ((EditText) activity.findViewById(butterknife.R.id.title)).setText("Old shelf");

        // the paragraph's picture: 相册 on its sheet, and a photo picked there
        TestApp.click(activity.findViewById(R.id.rich_content_box).findViewById(R.id.pic_upload));
        View album = ForumListFragmentTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        // The matched text view may not take clicks itself, so the walk goes up to its first
        // clickable ancestor.
        while (!album.isClickable()) {
            album = (View) album.getParent();
        }
        TestApp.click(album);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shelf.png");
        // A 40 by 30 RGB PNG is written to the cache dir so the upload has a real image file to
        // send.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The picked paths come back as a JSON array string under the result extra.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("result", "[\"" + photo.getAbsolutePath() + "\"]"));
        // Publishing waits until the picture upload request has gone out and the app has settled.
        await(() -> server.count("/core/attachment/attachment/uploadPicNew") > 0);
        ShowListActivityTest.settle();
        TestApp.click(activity.findViewById(R.id.navi_action_text));
        assertTrue(await(() -> server.count("/mag/circle/v1/Forum/threadAdd") > 0));

        // the forum's first thread shows the picture, which its address serves
        Intent forum = new Intent(RuntimeEnvironment.getApplication(), BusinessListActivity.class).putExtra("circleId", "3").putExtra("fid", "3");
        ListView list = Robolectric.buildActivity(BusinessListActivity.class, forum).setup().get().findViewById(R.id.listview);
        // A one-element array lets the lambda keep the row it drew, for use after the wait.
        View[] row = {null};
        // The first data row sits at position getHeaderViewsCount(); the wait ends once that row
        // shows the new title.
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount()
                && ForumListFragmentTest.withText(row[0] = list.getAdapter().getView(list.getHeaderViewsCount(), null, list), "Old shelf") != null));
        SimpleDraweeView picture = row[0].findViewById(R.id.pic);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // The picture's address is cut out of the controller's toString, from its uri= field up to
        // the next comma.
        String address = picture.getController().toString().replaceFirst(".*uri=([^,]+),.*", "$1");
        // Net.urlChange.onChange maps the address before it is fetched. ImageIO.read returns null
        // when what is served is not a readable image, so a non-null result shows the picture was
        // stored and is served.
        assertNotNull(address, ImageIO.read(new URL(Net.urlChange.onChange(address))));
    }

    /**
     * 阿敏 adds 老街茶楼 and 阿强单车行: 匿名发布's sheet, drawn before the identities come back, has
     * the panel's whole height already, keeps it when they come, and lies on the screen with each in reach.
     */
    @Test
    public void theIdentityPanelOpensWholeWithTwoChildAccounts() throws Exception {
        // setUp's server is stopped and replaced before logging in again, so every later endpoint
        // comes from site().
        server.stop();
        server = new LocalServer().site();
        CircleJoinAndLikeTest.logInAmy();
        // Each pair is a child account's name and password, entered in AddAccountLoginActivity;
        // the login screen finishing marks the account as added.
        for (String[] account : new String[][]{{"teahouse", "tea123"}, {"bikeshop", "bike123"}}) {
            AddAccountLoginActivity child = Robolectric.buildActivity(AddAccountLoginActivity.class).setup().get();
            ((EditText) child.findViewById(R.id.name)).setText(account[0]);
            ((EditText) child.findViewById(R.id.password)).setText(account[1]);
            TestApp.click(child.findViewById(R.id.login));
            assertTrue(await(child::isFinishing));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreadPostActivity.class)
                .putExtra("fid", "3").putExtra("circleId", "3").putExtra("name", "街坊论坛");
        ThreadPostActivity activity = Robolectric.buildActivity(ThreadPostActivity.class, intent).setup().get();
        await(() -> server.count("/mag/circle/v1/forum/threadAddColumnInfoV2") > 0);
        ShowListActivityTest.settle();

        // the tap, and the frame drawn before the identities come back
        activity.findViewById(R.id.niming).performClick();
        View window = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view at its current size forces a layout pass, so
        // getHeight reflects the opened panel.
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
        View sheet = activity.findViewById(R.id.panel);
        int opened = sheet.getHeight();
        ListView vests = sheet.findViewById(R.id.listview);
        // The second child account appearing in the list marks the identities as arrived.
        assertTrue(await(() -> vests.getAdapter() != null && ShowDetailActivityTest.shows(vests, "阿强单车行")));
        ShowListActivityTest.settle();
        // Loading the identities must leave the panel's height unchanged.
        assertEquals(opened, sheet.getHeight());
        // The panel's bottom must lie within its parent's height; the failure message shows the
        // top and height.
        assertTrue(sheet.getTop() + "+" + sheet.getHeight(), sheet.getBottom() <= ((View) sheet.getParent()).getHeight());
        // The last account must either be drawn already or be reachable by scrolling the list
        // down.
        assertTrue(IndexFragmentTest.shows(vests, "阿强单车行") || vests.canScrollVertically(1));
    }
}
