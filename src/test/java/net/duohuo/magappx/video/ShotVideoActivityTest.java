/*
 * Builds ShotVideoActivity under TestApp.init(true) and checks how the intent's extras and the
 * recorder drive its controls. open sets the activity class on the given intent, so its extras
 * reach the screen. Two tests swap the screen's mShortVideoRecorder for Recorder through
 * reflection after setup; from then on, calls from the screen reach that object. One of them steps
 * through a section by calling the screen's own callbacks in order.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.Stack;

import net.duohuo.magapp.R;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The shooting screen: in video mode it offers the recording speeds and the countdown, which a
 * photo-only opening leaves out; its camera switch and sections, on a recorder that records.
 */
@RunWith(RobolectricTestRunner.class)
public class ShotVideoActivityTest {

    @Before
    public void setUp() {
        TestApp.init(true);
    }

    /**
     * setClass changes the given intent itself, so extras put on it beforehand are kept.
     */
    static ShotVideoActivity open(Intent extras) {
        return Robolectric.buildActivity(ShotVideoActivity.class, extras.setClass(RuntimeEnvironment.getApplication(), ShotVideoActivity.class)).setup().get();
    }

    @Test
    public void videoModeOffersSpeedsAndCountdownPhotoModeDoesNot() {
        ShotVideoActivity video = open(new Intent());
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_speed).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.count_down).getVisibility());

        // onlyPic is passed as the string "true", not as a boolean extra.
        ShotVideoActivity photo = open(new Intent().putExtra("onlyPic", "true"));
        assertEquals(View.GONE, photo.findViewById(R.id.ll_speed).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.count_down).getVisibility());
    }

    /** A recorder whose sections begin, which notes the camera asked for and saves nothing. */
    static class Recorder extends PLShortVideoRecorder {
        /**
         * Holds the last facing passed to switchCamera, or null if it was never called.
         */
        PLCameraSetting.CAMERA_FACING_ID camera;

        @Override
        public boolean beginSection() {
            // Returning true reports that the section began.
            return true;
        }

        @Override
        public void switchCamera(PLCameraSetting.CAMERA_FACING_ID id) {
            camera = id;
        }

        @Override
        public void concatSections(PLVideoSaveListener listener) {
        }
    }

    @Test
    public void firstSwitchTurnsFromTheBackToTheFrontCamera() {
        ShotVideoActivity shot = open(new Intent());
        Recorder recorder = new Recorder();
        // The field is replaced after setup, so the click on rotate reaches this recorder.
        ReflectionHelpers.setField(shot, "mShortVideoRecorder", recorder);
        TestApp.click(shot.findViewById(R.id.rotate));
        assertEquals(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT, recorder.camera);
    }

    @Test
    public void releaseAfterTheTotalLimitEndsNoSecondSection() {
        ShotVideoActivity shot = open(new Intent());
        ReflectionHelpers.setField(shot, "mShortVideoRecorder", new Recorder());
        shot.startCameraPreview();
        // The section begins, reports 15000 recorded out of 15000, and completes, reaching the
        // total limit before the release.
        shot.beginShort();
        shot.onSectionRecording(15000, 15000, 1);
        shot.onRecordCompleted();
        // An ACTION_UP on the slider at 0,0 with time 0 stands for the finger lifting after the
        // limit.
        shot.findViewById(R.id.video_camera_slider).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Stack<Double> sections = ReflectionHelpers.getField(shot, "mDurationVideoStack");
        // Only the one section recorded before the limit may be on the stack.
        assertEquals(1, sections.size());
    }
}
