package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import net.duohuo.magapp.R;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shooting screen: in video mode it offers the recording speeds and the countdown, which a
 * photo-only opening leaves out.
 */
@RunWith(RobolectricTestRunner.class)
public class ShotVideoActivityTest {

    @Before
    public void setUp() {
        TestApp.init(true);
    }

    static ShotVideoActivity open(Intent extras) {
        return Robolectric.buildActivity(ShotVideoActivity.class, extras.setClass(RuntimeEnvironment.getApplication(), ShotVideoActivity.class)).setup().get();
    }

    @Test
    public void videoModeOffersSpeedsAndCountdownPhotoModeDoesNot() {
        ShotVideoActivity video = open(new Intent());
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_speed).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.count_down).getVisibility());

        ShotVideoActivity photo = open(new Intent().putExtra("onlyPic", "true"));
        assertEquals(View.GONE, photo.findViewById(R.id.ll_speed).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.count_down).getVisibility());
    }
}
