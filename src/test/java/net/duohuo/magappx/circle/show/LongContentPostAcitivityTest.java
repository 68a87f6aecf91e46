package net.duohuo.magappx.circle.show;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.facebook.drawee.view.SimpleDraweeView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.QiniuServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.circle.show.story.model.RoleModel;
import net.duohuo.magappx.circle.show.story.viewmodel.StoryRoleViewModel;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A long article: its paragraphs come from the composer's text, a paragraph's picture goes up
 * through the app's uploader, and the preview's article is published.
 */
@RunWith(RobolectricTestRunner.class)
public class LongContentPostAcitivityTest {
    /**
     * PUBLISH is also a prefix of articlePublishGet, which is why publish requests are matched
     * with a trailing space below.
     */
    static final String PUBLISH = "/mag/circle/v1/show/articlePublish";
    static final String UPLOAD = "/core/attachment/attachment/uploadQiNiuPicNew";
    LocalServer server;
    QiniuServer cloud;
    LongContentPostAcitivity activity;
    RecyclerView paragraphs;

    @Before
    public void setUp() throws Exception {
        // articlePublishGet turns paid posting off with is_open_pay -1; the upload answer's aid 91
        // and url are what a successful picture later carries into the publish request.
        server = new LocalServer()
                .answer("/mag/circle/v1/show/articlePublishGet", "{\"success\":true,\"pay_config\":{\"is_open_pay\":-1},\"data\":{},\"list\":[]}")
                .answer(UPLOAD, "{\"success\":true,\"data\":{\"aid\":\"91\",\"url\":\"http://pic.example/91.jpg\"}}")
                .answer(PUBLISH, "{\"success\":true,\"link\":\"\"}");
        TestApp.init(false);
        ShowListActivityTest.login();
        cloud = ShowPostUploadTest.cloud(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongContentPostAcitivity.class)
                .putExtra("circleId", "7").putExtra("predata", "{\"richContent\":[{\"content\":\"first words\"}]}");
        activity = Robolectric.buildActivity(LongContentPostAcitivity.class, intent).setup().get();
        paragraphs = activity.findViewById(R.id.recyclerview);
        // The first paragraph's row must exist before any test looks up its add button.
        await(() -> paragraphs.findViewHolderForAdapterPosition(1) != null);
    }

    @After
    public void tearDown() {
        cloud.stop();
        server.stop();
    }

    /** The first paragraph's picture, picked in the album and sent up. */
    void pickPicture() throws Exception {
        // The add button lives in the core library's resources, hence net.duohuo.core.R rather
        // than the app's R.
        TestApp.click(paragraphs.findViewHolderForAdapterPosition(1).itemView.findViewById(net.duohuo.core.R.id.add));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PicPickAlbumActivity.class.getName(), pick.intent.getComponent().getClassName());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cat.png");
        // A real 40 by 30 PNG is written to the cache so the upload path has a readable file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        JSONArray result = new JSONArray();
        result.add(picture.getAbsolutePath());
        // The album returns its choice as a JSON array of file paths under the "result" key, and
        // one path is sent back here.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("result", result.toJSONString()));
        await(() -> server.count(UPLOAD) > 0);
    }

    @Test
    public void anArticleWithAPictureIsPreviewedAndPublished() throws Exception {
        pickPicture();
        // An upload state of 2 marks a finished upload; the failed-upload test expects 0.
        await(() -> activity.list.get(1).getIntValue("upload") == 2);
        ((EditText) paragraphs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).setText("My cat");
        TestApp.click(activity.findViewById(R.id.navi_action_text));
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PreViewActivity.class.getName(), preview.intent.getComponent().getClassName());

        // The preview is built from the composer's own intent, and its publish tap only sets an OK
        // result that is fed back to the composer, which then sends the publish call.
        PreViewActivity page = Robolectric.buildActivity(PreViewActivity.class, preview.intent).setup().get();
        TestApp.click(page.findViewById(R.id.navi_action_text));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(activity).receiveResult(preview.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        // The trailing space matches articlePublish itself and not articlePublishGet, which shares
        // the prefix.
        await(() -> server.count(PUBLISH + " ") > 0);
        String sent = URLDecoder.decode(server.requests.stream().filter(r -> r.startsWith(PUBLISH + " ")).findFirst().orElse(""), "UTF-8");
        // The decoded body must carry the title, circle 7, the predata text, and the uploaded aid
        // 91 both inside the content and as pics.
        assertTrue(sent, sent.contains("title=My cat") && sent.contains("circle_id=7") && sent.contains("first words")
                && sent.contains("\"91\"") && sent.contains("pics=91"));
        assertTrue(await(() -> activity.isFinishing()));
    }

    @Test
    public void thePreviewOpensAtItsTitleAndLoadsThePhonesPicture() throws Exception {
        pickPicture();
        await(() -> activity.list.get(1).getIntValue("upload") == 2);
        ((EditText) paragraphs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).setText("My cat");
        TestApp.click(activity.findViewById(R.id.navi_action_text));
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        // visible() attaches the window so the preview is laid out and its scroll position is
        // real.
        PreViewActivity page = Robolectric.buildActivity(PreViewActivity.class, preview).setup().visible().get();
        ShowListActivityTest.settle();

        assertEquals(0, page.findViewById(R.id.scrollView).getScrollY());
        // The preview is expected to show the phone's local copy of the picture, not the uploaded
        // URL, so its file URI is compared with the Fresco controller's text.
        String file = Uri.fromFile(new File(activity.list.get(1).getString("loca_pic"))).toString();
        SimpleDraweeView picture = page.findViewById(R.id.linearlayout).findViewById(R.id.pic);
        assertTrue(picture.getController().toString(), picture.getController().toString().contains("uri=" + file + ","));
    }

    @Test
    public void aNewArticleStartsWithAParagraphToWriteIn() throws Exception {
        // Without predata the composer still offers a paragraph at position 1 with an add button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongContentPostAcitivity.class).putExtra("circleId", "7");
        LongContentPostAcitivity fresh = Robolectric.buildActivity(LongContentPostAcitivity.class, intent).setup().get();
        RecyclerView list = fresh.findViewById(R.id.recyclerview);
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(net.duohuo.core.R.id.add) != null));
    }

    @Test
    public void aStoryKeepsTheTypedLineAndTheLineBeingModifiedWhenARoleGoes() throws Exception {
        RoleModel ann = new RoleModel();
        ann.name = "Ann";
        // The role list is filled through the activity's shared view model before the story editor
        // opens, so the strip starts with Ann.
        StoryRoleViewModel roles = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(StoryRoleViewModel.class);
        roles.getRoleList().setValue(new ArrayList<>(Collections.singletonList(ann)));
        activity.toEditStory();
        ShowListActivityTest.settle();
        View story = activity.getSupportFragmentManager().findFragmentById(R.id.story_box).getView();
        RecyclerView strip = story.findViewById(R.id.list);
        RecyclerView lines = story.findViewById(R.id.recyclerView);
        View send = story.findViewById(R.id.send);
        EditText input = ((View) send.getParent()).findViewById(R.id.edit);
        // Strip position 2 is Ann here and position 1 the narrator, so "hi" is Ann's line and
        // "bye" later the narrator's.
        TestApp.click(strip.findViewHolderForAdapterPosition(2).itemView);
        input.setText("hi");
        TestApp.click(send);
        ShowListActivityTest.settle();
        // a line typed but not yet sent stays when the story list is scrolled
        input.setText("bye");
        for (int y : new int[]{1, 80, 150}) {
            // One down at y 1 and moves to 80 and 150 drag the story list, which must not clear
            // the unsent text.
            lines.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 1, y, 0));
        }
        assertEquals("bye", input.getText().toString());
        TestApp.click(strip.findViewHolderForAdapterPosition(1).itemView);
        TestApp.click(send);
        ShowListActivityTest.settle();

        // the narrator's line is being modified when Ann, and so her line before it, is removed
        TestApp.click(lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text));
        // Choosing modify in the line's popup marks the narrator's line as the one being edited.
        TestApp.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.modify));
        // Emptying the roles removes Ann and her line; "the end" then replaces the modified
        // narrator line, so the saved story holds that one line.
        roles.getRoleList().setValue(new ArrayList<>());
        input.setText("the end");
        TestApp.click(send);
        TestApp.click(story.findViewById(R.id.navi_action_text));
        // The story is read from the second-to-last entry of the composer's list.
        JSONArray saved = com.alibaba.fastjson.JSON.parseArray(activity.list.get(activity.list.size() - 2).getString("story"));
        assertEquals(1, saved.size());
        assertEquals("the end", saved.getJSONObject(0).getString("text"));
    }

    @Test
    public void aFailedUploadLeavesTheParagraphToItsText() throws Exception {
        // A later answer for the same path replaces the one set in setUp.
        server.answer(UPLOAD, "{\"success\":false}");
        pickPicture();
        ShowListActivityTest.settle();
        assertEquals(0, activity.list.get(1).getIntValue("upload"));

        ((EditText) paragraphs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).setText("My dog");
        TestApp.click(activity.findViewById(R.id.navi_action_text));
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only the text paragraph reaches the preview, so a picture that failed to upload is
        // dropped.
        JSONArray content = com.alibaba.fastjson.JSON.parseObject(preview.getStringExtra("data")).getJSONArray("content");
        assertEquals(1, content.size());
        assertEquals("first words", content.getJSONObject(0).getString("content"));
    }
}
