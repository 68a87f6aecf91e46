/*
 * Starts a LocalServer, runs TestApp.init, asks Fresco's pipeline for an image on an outside host,
 * and waits until the local server records a request for that path. The test passes only if the
 * pipeline's requests are redirected the same way as the app's own calls.
 */
package net.duohuo.magappx.common.net;

import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's image pipeline fetches a picture at the address Net's url hook gives, as the app's own
 * requests go.
 */
@RunWith(RobolectricTestRunner.class)
public class MagOkHttpNetworkFetcherTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        TestApp.init(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPictureIsFetchedFromTheHooksHost() throws Exception {
        // The returned data source is not kept; the test checks only that the request reaches the
        // server.
        Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri("https://cdn.site.example/pics/a.png"), null);
        // Matches on the path alone, since the request arrives at the local server without the
        // outside host.
        assertTrue(TestApp.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/pics/a.png"))));
    }
}
