/*
 * Opens the video at the given path with one MediaMetadataRetriever, which is kept for the
 * fragment's life and released in onDestroy. The bar runs from 0 to 1000 as a fraction of
 * duration. Each move fetches the nearest sync frame and keeps it in frame, and onClickSave
 * compresses that frame to a new JPEG in the cache dir.
 */
package net.duohuo.magappx.video.fragment;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Picks the cover of a video from its own frames: the bar moves through the video ("duration" in
 * ms, "key_video_editer_path") and the frame at that time is shown; saving writes it as a JPEG.
 */
public class VideoSectionCoverFragment extends Fragment implements IPhotoFragmentCallback {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private ImageView frameV;
    private SeekBar seekBar;
    private Bitmap frame;
    private boolean hasVideo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        frameV = new ImageView(inflater.getContext());
        frameV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        layout.addView(frameV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        seekBar = new SeekBar(inflater.getContext());
        layout.addView(seekBar);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Accepts duration stored as either a long or an int. If the key holds an int, getLong
        // falls back to the int value. If the key is absent, both calls give 0.
        final long duration = args.getLong("duration", args.getInt("duration", 0));
        String path = args.getString("key_video_editer_path");
        try {
            retriever.setDataSource(path);
            // hasVideo is false when the path is missing or cannot be read. That makes showFrame a
            // no-op, so frame stays null.
            hasVideo = true;
        } catch (Exception e) {
            hasVideo = false;
        }
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: a duration of 60000 and progress 250 give a frame time of 15000 ms.
                showFrame(duration * progress / 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        showFrame(0);
        return layout;
    }

    private void showFrame(long timeMs) {
        if (!hasVideo) {
            return;
        }
        // getFrameAtTime takes microseconds, hence the * 1000. OPTION_CLOSEST_SYNC returns the
        // nearest key frame rather than the exact time, and the call may return null.
        frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        frameV.setImageBitmap(frame);
    }

    /**
     * The title's arrow shows or hides the frame bar, as the album cover shows or hides its grid.
     */
    @Override
    public void switchStyle() {
        seekBar.setVisibility(seekBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the saved frame's path, or "" when there is no frame.
     */
    @Override
    public String onClickSave() {
        if (frame == null) {
            return "";
        }
        // Each save writes a new timestamped file and returns that file's absolute path.
        File file = new File(requireContext().getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            retriever.release();
        } catch (Exception e) {
        }
    }
}
