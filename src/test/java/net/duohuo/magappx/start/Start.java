package net.duohuo.magappx.start;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.duohuo.magapp.chat.ChatServer;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.QiniuServer;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivityTest;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The start command (tools/start): the app's server, chat and cloud storage stand-ins on this machine, and the
 * app under Robolectric driven by the actions read from standard input. Run with plain java on the
 * test class path (surefire's fork does not hand standard input on). The phone's own part stands in
 * too: a gallery (two photos and a short video in the camera folder, listed by the media store,
 * with a decoder that shows a frame of any video) and a file received in WeChat and one in QQ.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.Decoder.class)
public class Start {
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String host = System.getProperty("start.host", "127.0.0.1");
        LocalServer server = new LocalServer(host, 0).site();
        ChatServer chat = new ChatServer(host, 0);
        server.chat(chat);
        QiniuServer cloud = new QiniuServer(host, 0);
        gallery();
        location();
        try {
            new Session(new PrintStream(System.out, true, "UTF-8"))
                    .run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
        } finally {
            cloud.stop();
            chat.halt();
            server.stop();
        }
    }

    /** The phone's files: photos and a video in the camera folder, files received in WeChat and QQ. */
    static void gallery() throws Exception {
        List<File> photos = new ArrayList<>();
        int[] colours = {0xff3399cc, 0xffee8833};
        for (int i = 0; i < colours.length; i++) {
            Bitmap photo = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colours[i]);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG, 100, png);
            photos.add(PicPickAlbumActivityTest.camera("IMG_" + (i + 1) + ".png", png.toByteArray()));
        }
        // decoded once here: the native graphics look their classes up on first use, which can fail in
        // a thread that the album interrupts (it cancels a row's decoding when the row is bound again)
        BitmapFactory.decodeFile(photos.get(0).getPath());
        byte[] sample = new byte[4096];
        File video = PicPickAlbumActivityTest.camera("VID_1.mp4", sample);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), MediaFormat.createVideoFormat("video/avc", 320, 180), sample);
        PicPickAlbumActivityTest.gallery(photos, Collections.singletonList(video));
        File wechat = new File(Environment.getExternalStorageDirectory(), "Tencent/MicroMsg/Download");
        File qq = new File(Environment.getExternalStorageDirectory(), "Tencent/QQfile_recv");
        wechat.mkdirs();
        qq.mkdirs();
        Files.write(new File(wechat, "route.pdf").toPath(), "%PDF-1.4 river route".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(qq, "list.txt").toPath(), "water, towel, head lamp".getBytes(StandardCharsets.UTF_8));
    }

    /** The phone's position: its GPS last fixed it by the river (read through Android's LocationManager). */
    static void location() {
        android.location.LocationManager manager = (android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(23.12);
        here.setLongitude(113.26);
        here.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        org.robolectric.Shadows.shadowOf(manager).simulateLocation(here);
    }

    /**
     * The phone's video decoder (the host decodes none): any video, the gallery's or a trimmed copy,
     * reads as 320x180 and 10 s and shows a frame at any time.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class Decoder extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
            frame.eraseColor(0xff2e7d32);
            return frame;
        }

        @Implementation
        @Override
        protected String extractMetadata(int keyCode) {
            if (keyCode == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) {
                return "320";
            }
            if (keyCode == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) {
                return "180";
            }
            return keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION ? "10000" : null;
        }
    }
}
