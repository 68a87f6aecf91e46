/*
 * Exercises the screens that hand a taken photo or a picked video back to their caller. Each
 * screen is started through open(), which sets the target class on the given extras and runs
 * setup(), and results are read through Robolectric's result code and intent. Files come from a
 * TemporaryFolder rule, so each test gets fresh files that are removed afterwards. Before
 * VideoTrimActivity is opened, the media shadows are given the clip's duration and one video
 * track.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;

import net.duohuo.magapp.R;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.video.videoedit.VideoEditerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The taken photo / picked video on its way back to the composer: the photo preview returns the
 * photo, the editor's done returns the video as "result" with mediatype 2, trim returns its range.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPickTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void setUp() {
        TestApp.init(true);
    }

    /**
     * Reuses the caller's Intent, so its extras are kept and only the component is set.
     */
    static <T extends Activity> T open(Class<T> c, Intent extras) {
        return Robolectric.buildActivity(c, extras.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    @Test
    public void photoPreviewReturnsThePhoto() throws Exception {
        File photo = dir.newFile("frame.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 4x4 JPEG is written, so the preview has a decodable image to show.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        VideoPreviewActivity preview = open(VideoPreviewActivity.class, new Intent().putExtra("path", photo.getPath()).putExtra("name", ""));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.pic).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.next).getVisibility());
        // On the photo preview, concat finishes the screen with RESULT_OK and hands the same path
        // back.
        TestApp.click(preview.findViewById(R.id.concat));
        ShadowActivity shadow = shadowOf(preview);
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(photo.getPath(), shadow.getResultIntent().getStringExtra("path"));
    }

    @Test
    public void editorDoneReturnsTheVideoAndTrimReturnsItsRange() throws Exception {
        String video = dir.newFile("clip.mp4").getPath();
        // duration goes in as the string 12 and comes back unchanged in the editor's result.
        VideoEditerActivity editor = open(VideoEditerActivity.class, new Intent().putExtra("key_video_editer_path", video).putExtra("duration", "12"));
        TestApp.click(editor.findViewById(R.id.complete));
        Intent done = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // result is a JSON array of paths that holds only the edited file.
        assertEquals("[\"" + video + "\"]", done.getStringExtra("result"));
        assertEquals("12", done.getStringExtra("duration"));
        assertEquals(2, done.getIntExtra("mediatype", 0));

        // 10000 ms of metadata makes a 10 s clip for the trim screen.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), MediaFormat.createVideoFormat("video/avc", 16, 16), new byte[4096]);
        VideoTrimActivity trim = open(VideoTrimActivity.class, new Intent().putExtra("key_video_editer_path", video));
        // The trim screen's parts are reached by child index under the content root: 1 is the
        // range text, 2 the seek bar and 4 the done button.
        ViewGroup bars = (ViewGroup) ((ViewGroup) trim.findViewById(android.R.id.content)).getChildAt(0);
        ((SeekBar) bars.getChildAt(2)).setProgress(250);
        // With progress 250 the range starts at 2 s. The end stays at the full 10 s length.
        assertEquals("2s - 10s", ((TextView) bars.getChildAt(1)).getText().toString());
        bars.getChildAt(4).performClick();
        assertTrue(TestApp.await(trim::isFinishing));
        Intent trimmed = shadowOf(trim).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(trim).getResultCode());
        assertEquals("7", trimmed.getStringExtra("duration"));
        // The path in result must name a file that exists after trimming.
        assertTrue(new File(JSON.parseArray(trimmed.getStringExtra("result")).getString(0)).exists());
    }

    @Test
    public void trimDoneCopiesOffTheMainThreadThenHandsTheClipOn() throws Exception {
        String video = dir.newFile("long.mp4").getPath();
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "180000");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), MediaFormat.createVideoFormat("video/avc", 16, 16), new byte[4096]);
        VideoTrimActivity trim = open(VideoTrimActivity.class, new Intent().putExtra("key_video_editer_path", video));
        ViewGroup bars = (ViewGroup) ((ViewGroup) trim.findViewById(android.R.id.content)).getChildAt(0);
        bars.getChildAt(4).performClick();
        // Right after the click the activity is not yet finishing, which shows the copy runs off
        // the main thread. The finish is then awaited.
        assertFalse(trim.isFinishing());
        assertTrue(TestApp.await(trim::isFinishing));
        // No seek bar was moved, so the whole 180000 ms clip is kept and comes back as 180
        // seconds.
        assertEquals("180", shadowOf(trim).getResultIntent().getStringExtra("duration"));
    }
}
