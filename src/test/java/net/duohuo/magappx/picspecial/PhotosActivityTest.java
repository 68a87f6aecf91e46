/*
 * Opens gallery 8 against a LocalServer whose picsDetail answer is built per test. open() splices
 * the purchase fields into an answer that has two pictures in list and one in tryList, waits for
 * the title and returns the total counter. The counter then shows which list the activity pages: 2
 * for a free gallery, 1 for a trial. The music test records every MediaPlayer created and checks
 * that music turned on stops when the activity stops and plays again after it comes back.
 */
package net.duohuo.magappx.picspecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A gallery: its pictures page by page; a paid gallery the user has not bought shows only its
 * trial pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosActivityTest {
    /**
     * The first %s is the description and the second is the picture number in the url;
     * String.format renders an int passed to %s as its decimal text.
     */
    static final String PIC = "{\"desc\":\"%s\",\"pic\":{\"url\":\"http://img.example/%s.jpg\"}}";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        TestApp.init(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * purchase is a raw JSON fragment inserted between the title and the list, so it must be whole
     * member pairs with no leading or trailing comma.
     */
    TextView open(String purchase) throws Exception {
        // list holds pictures one and two and tryList only picture one, so the total shows which
        // list is paged.
        server.answer("/mag/info/v1/pics/picsDetail", "{\"success\":true,\"data\":{\"title\":\"Lake\"," + purchase
                + ",\"list\":[" + String.format(PIC, "one", 1) + "," + String.format(PIC, "two", 2) + "],\"tryList\":[" + String.format(PIC, "one", 1) + "]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotosActivity.class).putExtra("galleryId", "8");
        PhotosActivity activity = Robolectric.buildActivity(PhotosActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        assertTrue(TestApp.await(() -> "Lake".contentEquals(title.getText())));
        // The galleryId extra goes out as pics_content_id=8.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("picsDetail?pics_content_id=8")));
        // Both lists start with picture "one", so its description shows in either case.
        assertEquals("one", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // The counter text reads " / N", where N is the number of pictures being paged.
        return activity.findViewById(R.id.tv_photo_total);
    }

    @Test
    public void freeGalleryOpensWithAllItsPictures() throws Exception {
        assertEquals(" / 2", open("\"free\":true").getText().toString());
    }

    @Test
    public void paidGalleryNotBoughtShowsOnlyTheTrial() throws Exception {
        // The gallery is not free and cannot be viewed, but trial is open, so only tryList's one
        // picture counts.
        assertEquals(" / 1", open("\"free\":false,\"canView\":false,\"isOpenTrySee\":true").getText().toString());
    }

    @Test
    public void musicTurnedOnPlaysAgainWhenTheUserComesBack() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // The listener collects every player created, since the activity keeps its players to
        // itself.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Every source reports 60000 ms of duration and a preparation delay of 0, so preparing
        // completes without waiting and playing can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        server.answer("/mag/info/v1/pics/picsDetail", "{\"success\":true,\"data\":{\"title\":\"Lake\",\"free\":true,"
                + "\"music\":\"http://music.example/lake.mp3\",\"list\":[" + String.format(PIC, "one", 1) + "]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotosActivity.class).putExtra("galleryId", "8");
        ActivityController<PhotosActivity> controller = Robolectric.buildActivity(PhotosActivity.class, intent).setup();
        TextView title = controller.get().findViewById(R.id.tv_title);
        assertTrue(TestApp.await(() -> "Lake".contentEquals(title.getText())));
        TestApp.click(controller.get().findViewById(R.id.iv_music));
        assertTrue(TestApp.await(() -> players.stream().anyMatch(MediaPlayer::isPlaying)));
        // Pausing and stopping must leave no player playing, checked at once without polling.
        controller.pause().stop();
        assertTrue(players.stream().noneMatch(MediaPlayer::isPlaying));
        // Coming back through restart, start and resume must start playback again; this is awaited
        // because it may not happen at once.
        controller.restart().start().resume();
        assertTrue(TestApp.await(() -> players.stream().anyMatch(MediaPlayer::isPlaying)));
    }
}
