/*
 * Starts AudioService with an intent that names a track, binds to it and plays, then fires
 * "audioservice" on the shared EventBus and checks that playback has stopped. ShadowMediaPlayer
 * must know the url before the service prepares it. The main looper must be drained before play is
 * asked for.
 */
package net.duohuo.magappx.circle.show.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A post's audio stops when a page starts reading aloud: the detail and web screens fire
 * "audioservice" before the voice starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {

    @Test
    public void playingAudioStopsWhenAPageReadsAloud() throws Exception {
        TestApp.init(false);
        String url = "http://audio.example/a.mp3";
        // Registers a 10000 ms entry with no preparation delay for this data source, so the shadow
        // player can prepare the url.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioService.class).putExtra("id", "1").putExtra("url", url);
        ServiceController<AudioService> controller = Robolectric.buildService(AudioService.class, intent).create().startCommand(0, 1);
        AudioService.MyBinder binder = (AudioService.MyBinder) controller.get().onBind(intent);
        // Runs the main-thread work the service posted, so any asynchronous prepare has finished
        // before playMusic is called.
        shadowOf(Looper.getMainLooper()).idle();
        binder.playMusic();
        assertTrue(binder.isplaying());
        // No looper step runs between firing and the check, so the stop has to take effect while
        // fireEvent runs.
        Ioc.get(EventBus.class).fireEvent("audioservice");
        assertFalse(binder.isplaying());
        // Ends the service lifecycle that create() and startCommand() began.
        controller.destroy();
    }
}
