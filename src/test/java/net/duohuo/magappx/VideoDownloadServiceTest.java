/*
 * Checks what VideoDownloadService writes for a video url. setUp starts the local site server,
 * registers a cloud server on it, and starts the app without a user. stored() starts the service
 * with the url in its "video" extra, waits for the file named after the url's MD5 under
 * DCIM/Camera in the external files dir, and returns its bytes. One test compares them with a file
 * shipped under stubs/server/files, the other with bytes put into the cloud's files map.
 */
package net.duohuo.magappx;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import net.duohuo.core.util.FileUtil;
import net.duohuo.magappx.common.util.MD5Encoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash ad's video that the download service stores holds the bytes the site serves: a file
 * shipped with the site, or one a user uploaded to the cloud under that key.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadServiceTest {
    LocalServer server;
    QiniuServer cloud;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().site();
        cloud = new QiniuServer();
        server.cloud(cloud);
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        cloud.stop();
        server.stop();
    }

    byte[] stored(String url) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDownloadService.class).putExtra("video", new String[] {url});
        // The service is created and started with start id 1; the file is polled for below rather
        // than assumed written when startCommand returns.
        Robolectric.buildService(VideoDownloadService.class, intent).create().startCommand(0, 1);
        // The name depends only on the url: VIDEO_, then MD5Encoder's hash of the whole url
        // string, then .mp4, so the same url always maps to the same file.
        File file = new File(FileUtil.getExternalFilesDir() + "/DCIM/Camera/VIDEO_" + MD5Encoder.encode(url) + ".mp4");
        // The check is length above zero rather than existence, since a file still being written
        // can exist while empty.
        assertTrue(await(() -> file.length() > 0));
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void theSplashVideoHoldsTheServedFile() throws Exception {
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/splash-16x9.mp4").toPath()),
                stored("http://video.site.example/files/splash-16x9.mp4"));
    }

    @Test
    public void aFileTheCloudKeepsComesFirst() throws Exception {
        byte[] uploaded = {0, 0, 0, 8, 'f', 'r', 'e', 'e'};
        // The key equals the path of the url passed below, without its leading slash, so the
        // stored bytes must be these and not a site file.
        cloud.files.put("video/20261214/up.mp4", uploaded);
        assertArrayEquals(uploaded, stored("https://cdn.qiniu.example/video/20261214/up.mp4"));
    }
}
