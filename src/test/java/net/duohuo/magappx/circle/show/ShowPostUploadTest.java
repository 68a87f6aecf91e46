/*
 * Drives a whole circle post in Robolectric against a local app server and a local cloud store.
 * setUp scripts the server's answers, signs in and starts the cloud through cloud(). The main test
 * walks the picture tool, album, editor and trimmer activities by hand: it builds each activity
 * from the intent the previous one started, then feeds each result back with receiveResult,
 * innermost first. At the end it checks what both servers recorded. A second test sends token
 * fetches to an unreachable port and expects a picture upload to be reported failed, and tool() is
 * also used by another test class in this package to find post tools.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.QiniuServer;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.attachment.activity.FileMineActivity;
import net.duohuo.magappx.attachment.activity.FileOperationActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivityTest;
import net.duohuo.magappx.common.dataview.model.PhotoInfo;
import net.duohuo.magappx.common.service.file.QiNiuUploader;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.video.VideoTrimActivity;
import net.duohuo.magappx.video.videoedit.VideoEditerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * A circle post with a video from the gallery (trimmed, with a cover) and two attachments: each
 * file goes to the cloud storage (Qiniu's stand-in), the app's server registers what the cloud
 * answered, and the post carries the ids it got back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowPostUploadTest {
    /**
     * Path of the post-submit request; it is scripted as an answer in setUp and later used to
     * count and find the submit request among the server's records.
     */
    static final String ADD = "/mag/circle/v3/Show/contentAdd";
    /**
     * Upload token that cloud() has the app's server return as the data of getQiNiuToken.
     */
    static final String TOKEN = "standin-ak:c3RhbmQtaW4:eyJzY29wZSI6ImxpbmduYW4xOSIsImRlYWRsaW5lIjoyMDAwMDAwMDAwLCJyZXR1cm5Cb2R5Ijoie1wia2V5XCI6XCIkKGtleSlcIixcImhhc2hcIjpcIiQoZXRhZylcIixcImRhdGFcIjp7XCJ3XCI6JChpbWFnZUluZm8ud2lkdGgpLFwiaFwiOiQoaW1hZ2VJbmZvLmhlaWdodCksXCJzaXplXCI6JChmc2l6ZSl9fSJ9";
    LocalServer server;
    QiniuServer cloud;

    @Before
    public void setUp() throws Exception {
        // Allowing pdf and txt attachments, up to 5, is what lets the two download files through.
        // The aids returned here (31 for pictures, 41 for the video, 51 for each attachment) are
        // the ids the final assertions look for in the submit request.
        server = new LocalServer()
                .answer("/mag/circle/v1/show/circleTypeClass", "{\"success\":true,\"pay_config\":{\"is_open_pay\":-1},\"list\":[],"
                        + "\"user_publish_privacy\":{\"attach_config\":{\"open_attach\":1,\"allow_type\":[\"pdf\",\"txt\"],\"max_num\":5}}}")
                .answer("/core/attachment/attachment/uploadQiNiuPicNew", "{\"success\":true,\"data\":{\"aid\":\"31\",\"url\":\"https://cdn.example/c.jpg\"}}")
                .answer("/core/attachment/Attachment/uploadQiNiuVideoNew", "{\"success\":true,\"video_aid\":\"41\",\"pic_aid\":\"42\"}")
                .answer("/core/attachment/attachment/uploadQiNiuAttach", "{\"success\":true,\"attach_aid\":\"51\",\"attach_url\":\"https://cdn.example/a\"}")
                .answer(ADD, "{\"success\":true,\"msg\":\"posted\",\"link\":\"\",\"sharedata\":{}}");
        // Order matters: the app is initialised and signed in before cloud() refreshes SiteConfig
        // through Ioc, which needs the initialised app.
        TestApp.init(false);
        ShowListActivityTest.login();
        cloud = cloud(server);
    }

    /**
     * The cloud storage on this machine: its stand-in, the upload token from the app's server and
     * the site config naming the upload host (after TestApp.init).
     */
    public static QiniuServer cloud(LocalServer server) throws Exception {
        // Both answers are registered before the refresh so that the reloaded config already names
        // the upload host and the token is ready for the first upload.
        server.answer("/core/attachment/attachment/getQiNiuToken", "{\"success\":true,\"data\":\"" + TOKEN + "\"}")
                .answer("/mag/index/v2/index/config", "{\"success\":true,\"data\":{\"qi_niu_upload_url\":\"http://upload.qiniu.com\"}}");
        QiniuServer cloud = new QiniuServer();
        Ioc.get(SiteConfig.class).refresh();
        // Uses the fourfold wait below; its result is not checked here, so cloud() returns either
        // way.
        await(() -> Ioc.get(SiteConfig.class).qiNiuUploadUrl != null);
        return cloud;
    }

    @After
    public void tearDown() {
        // The cloud is stopped as well as the app server, since each test's setUp starts a fresh
        // pair.
        cloud.stop();
        server.stop();
    }

    /** TestApp's wait, four times over: each upload goes through the cloud and the app's server. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        // Gives up only after four full TestApp waits in a row and returns true on the first one
        // that sees done; for example, a condition that turns true during the third wait returns
        // true without a fourth.
        for (int i = 0; i < 4; i++) {
            if (TestApp.await(done)) {
                return true;
            }
        }
        return false;
    }

    static Bitmap frame() {
        // A 32×18 frame with one solid colour; these dimensions come back as width=32 and
        // height=18 in the cover registration checked at the end.
        Bitmap frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff3366cc);
        return frame;
    }

    @Test
    public void videoAndAttachmentsReachTheCloudAndThePostCarriesTheirIds() throws Exception {
        // the gallery: two photos and a video
        File video = PicPickAlbumActivityTest.camera("v.mp4", new byte[64]);
        PicPickAlbumActivityTest.gallery(Arrays.asList(PicPickAlbumActivityTest.camera("p1.jpg", new byte[]{1}),
                PicPickAlbumActivityTest.camera("p2.jpg", new byte[]{2})), Arrays.asList(video));
        // A 10000 ms duration and one 32×18 AVC track with 4096 bytes of sample data give the
        // video something to report and read in the shadow media classes.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), MediaFormat.createVideoFormat("video/avc", 32, 18), new byte[4096]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPostActivity.class)
                .putExtra("circle_id", "7").putExtra("circleTitle", "Cats");
        // The post is opened for circle 7, and its title extra is shown as the circle name.
        ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, intent).setup().get();
        // tool() searches toolList, so the test waits until the tools have been filled in.
        await(() -> post.toolList.size() > 0);
        ((EditText) post.findViewById(R.id.content)).setText("river walk");

        // picture tool → album → the video, trimmed
        TestApp.click(tool(post, ShowPostActivity.TYPE_PIC));
        // The picture tool opens a dialog sheet. The second child of its first row is the entry
        // that starts the album, which the next started activity confirms.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        TestApp.click(((ViewGroup) sheet.getChildAt(0)).getChildAt(1));
        Intent albumIntent = shadowOf(post).getNextStartedActivityForResult().intent;
        PicPickAlbumActivity album = Robolectric.buildActivity(PicPickAlbumActivity.class, albumIntent).setup().get();
        GridView grid = album.findViewById(R.id.gridview);
        // Two photos plus one video make three items. The loop below finds the video by path,
        // because the test does not fix the album's order.
        assertTrue(await(() -> grid.getAdapter().getCount() == 3));
        int at = 0;
        while (!video.getPath().equals(((PhotoInfo) grid.getAdapter().getItem(at)).name)) {
            at++;
        }
        // Selecting the item and pressing pick starts the video editor for the selected video.
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
        TestApp.click(album.findViewById(R.id.pick));
        Intent editIntent = shadowOf(album).getNextStartedActivityForResult().intent;
        VideoEditerActivity editor = Robolectric.buildActivity(VideoEditerActivity.class, editIntent).setup().get();
        // Opens the trimmer from the editor.
        editor.videoTrimClick();
        Intent trimIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        VideoTrimActivity trim = Robolectric.buildActivity(VideoTrimActivity.class, trimIntent).setup().get();
        // In the trimmer's layout, child 2 is the SeekBar moved to 200 and child 4 confirms; after
        // confirming, the trimmer finishes with its result.
        ViewGroup bars = (ViewGroup) ((ViewGroup) trim.findViewById(android.R.id.content)).getChildAt(0);
        ((SeekBar) bars.getChildAt(2)).setProgress(200);
        bars.getChildAt(4).performClick();
        assertTrue(await(trim::isFinishing));
        Intent trimmed = shadowOf(trim).getResultIntent();
        // The trimmer's "result" extra is a JSON array whose first element is the trimmed clip's
        // path.
        String clip = JSON.parseArray(trimmed.getStringExtra("result")).getString(0);
        // Registers a frame at time 0 for the clip, so frames read from it by the shadow retriever
        // return this bitmap.
        ShadowMediaMetadataRetriever.addFrame(clip, 0, frame());
        // Results go back from the inside out. The editor gets the trimmer's, the album gets the
        // editor's, and the post gets the album's. Each step reads the result set by the step
        // before, so the order cannot change.
        shadowOf(editor).receiveResult(trimIntent, Activity.RESULT_OK, trimmed);
        shadowOf(album).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        shadowOf(post).receiveResult(albumIntent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // The video_complete view becoming visible is what the test takes as the end of the video
        // upload.
        View done = post.videoThumbnailV.findViewById(R.id.video_complete);
        assertTrue(await(() -> done.getVisibility() == View.VISIBLE));

        // cover: a frame of the clip
        TestApp.click(post.findViewById(R.id.set_cover));
        // The cover picker must be started with the trimmed clip, not the original video.
        Intent coverIntent = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(clip, coverIntent.getStringExtra("key_video_editer_path"));
        // A real JPEG of the frame is written to the cache directory and handed back as coverpath.
        File coverFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(coverFile)) {
            frame().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(post).receiveResult(coverIntent, Activity.RESULT_OK, new Intent().putExtra("coverpath", coverFile.getPath()));
        // The cover counts as done once exactly one picture registration has reached the server
        // and the video still shows as complete.
        assertTrue(await(() -> server.count("/core/attachment/attachment/uploadQiNiuPicNew") == 1 && done.getVisibility() == View.VISIBLE));

        // two attachments from the app's downloads
        File downloads = FileUtil.getDownloadDir();
        // A pdf and a txt file, both types allowed by setUp's attachment config, placed where
        // FileMineActivity lists downloads.
        Files.write(new File(downloads, "route.pdf").toPath(), "%PDF-route".getBytes());
        Files.write(new File(downloads, "notes.txt").toPath(), "bring water".getBytes());
        TestApp.click(tool(post, ShowPostActivity.TYPE_ATTACHMENT));
        Intent operationIntent = shadowOf(post).getNextStartedActivityForResult().intent;
        FileOperationActivity operation = Robolectric.buildActivity(FileOperationActivity.class, operationIntent).setup().get();
        // Child 2 of the container's first box opens the list of the app's own files.
        ViewGroup box = (ViewGroup) ((ViewGroup) operation.findViewById(R.id.container)).getChildAt(0);
        box.getChildAt(2).performClick();
        Intent mineIntent = shadowOf(operation).getNextStartedActivityForResult().intent;
        FileMineActivity mine = Robolectric.buildActivity(FileMineActivity.class, mineIntent).setup().get();
        ListView list = mine.findViewById(R.id.listview);
        // The list must show exactly the two files; each row's select icon is then clicked before
        // confirming.
        assertTrue(await(() -> list.getAdapter().getCount() == 2));
        for (int i = 0; i < 2; i++) {
            TestApp.click(list.getAdapter().getView(i, null, list).findViewById(R.id.iv_select));
        }
        TestApp.click(mine.findViewById(R.id.confirm));
        // Results return innermost first again: the file list's result goes to the operation
        // screen, then the operation screen's result goes to the post.
        shadowOf(operation).receiveResult(mineIntent, Activity.RESULT_OK, shadowOf(mine).getResultIntent());
        shadowOf(post).receiveResult(operationIntent, Activity.RESULT_OK, shadowOf(operation).getResultIntent());
        View attaching = post.showPostAttachMentLayout.findViewById(R.id.loading);
        // Attachments are done when two attach registrations have arrived and the loading view has
        // gone.
        assertTrue(await(() -> server.count("/core/attachment/attachment/uploadQiNiuAttach") == 2 && attaching.getVisibility() == View.GONE));

        TestApp.click(post.findViewById(R.id.navi_action_text));
        // The latest toast text serves as the failure message, so a rejected send shows why.
        assertTrue(ShadowToast.getTextOfLatestToast(), await(() -> server.count(ADD) == 1 && shadowOf(post).getResultCode() == Activity.RESULT_OK));

        // the cloud kept each file under the key the app registered with its server
        List<String> registered = server.requests.stream().filter(r -> r.startsWith("/core/attachment/")).collect(Collectors.toList());
        String videoKey = cloud.files.keySet().stream().filter(k -> k.startsWith("video/")).findFirst().get();
        // The cloud stored exactly the bytes of the trimmed clip file under its video/ key.
        assertArrayEquals(Files.readAllBytes(new File(clip).toPath()), cloud.files.get(videoKey));
        // The key appears URL-encoded in the registration, so "/" becomes %2F; for example video/x
        // is looked for as video_key=video%2Fx.
        assertTrue(registered.toString(), registered.stream().anyMatch(r -> r.contains("video_key=" + videoKey.replace("/", "%2F"))));
        // The txt attachment's stored bytes must equal what was written to notes.txt.
        assertArrayEquals("bring water".getBytes(), cloud.files.get(cloud.files.keySet().stream().filter(k -> k.endsWith(".txt")).findFirst().get()));
        assertEquals(2, cloud.files.keySet().stream().filter(k -> k.startsWith("attach/")).count());
        assertEquals(2, cloud.files.keySet().stream().filter(k -> k.startsWith("pic/")).count());
        // the cover's size is what the cloud measured
        assertTrue(registered.toString(), registered.stream().anyMatch(r -> r.startsWith("/core/attachment/attachment/uploadQiNiuPicNew") && r.contains("width=32") && r.contains("height=18")));
        // The submit request must carry the video id 41, the cover picture id 31 and the text,
        // whose space is encoded as %20.
        String sent = server.requests.stream().filter(r -> r.startsWith(ADD)).findFirst().get();
        assertTrue(sent, sent.contains("video=41") && sent.contains("pics=31") && sent.contains("river%20walk"));
        // The regex keeps only the attach_infos value, which is URL-decoded and parsed as a JSON
        // array. The server answers every attachment with aid 51, so both entries must carry it.
        assertEquals(2, JSON.parseArray(URLDecoder.decode(sent.replaceFirst(".*attach_infos=([^&]*).*", "$1"), "UTF-8"))
                .stream().filter(a -> "51".equals(((JSONObject) a).getString("aid"))).count());
    }

    @Test
    public void aPictureQueuedWhileTheTokenCannotBeFetchedIsReportedFailed() throws Exception {
        // The current URL changer is kept so that every URL except the token fetch still goes
        // through it. Port 1 on the loopback address is used for the token, so that fetch cannot
        // succeed.
        Net.UrlChange local = Net.urlChange;
        Net.setUrlChange(url -> url.contains("getQiNiuToken") ? "http://127.0.0.1:1/token" : local.onChange(url));
        // A bare picture whose url is a local camera file's path, uploaded directly without any
        // activity.
        RichContent.Pic pic = new RichContent.Pic();
        pic.isPic = true;
        pic.url = PicPickAlbumActivityTest.camera("p.jpg", new byte[]{1}).getPath();
        // A one-element array, so the anonymous callback can record the failure.
        boolean[] failed = {false};
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic media) {
            }

            @Override
            public void failed(RichContent.Pic media) {
                failed[0] = true;
            }
        });
        new QiNiuUploader().uploadPic(pic);
        // Passes only if the uploader calls failed within TestApp's wait.
        assertTrue(TestApp.await(() -> failed[0]));
    }

    /**
     * Finds the post tool whose tag is the given type. Integer.valueOf(type).equals(...) is false
     * for untagged views and for tags of other types. The loop throws AssertionError when no tool
     * matches, so a missing tool fails the calling test.
     */
    static View tool(ShowPostActivity post, int type) {
        for (View v : post.toolList) {
            if (Integer.valueOf(type).equals(v.getTag())) {
                return v;
            }
        }
        throw new AssertionError("no tool " + type);
    }
}
