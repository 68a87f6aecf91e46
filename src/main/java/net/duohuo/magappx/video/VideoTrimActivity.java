/*
 * Builds its screen in code: a preview filling the free height, a range label, start and end bars
 * on a 0 to 1000 scale, and a done button. The video's length is read once in onCreate, and both
 * bars map to milliseconds through it. done passes the chosen range, in microseconds, to trim on a
 * worker thread. Back on the UI thread it then returns the new file's path or shows a failure
 * toast.
 */
package net.duohuo.magappx.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;

import java.nio.ByteBuffer;

import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.video.util.Config;

/**
 * Cuts a part out of a video ("key_video_editer_path"): two bars set the start and the end, done
 * copies that part into a new file and returns it as "result" with its "duration" in seconds.
 */
public class VideoTrimActivity extends MagBaseActivity {
    private String videoPath;
    /**
     * The length in ms from the file's metadata; it is 0 when the file can't be read, which makes
     * every range show as 0s - 0s.
     */
    private long durationMs;
    private SeekBar startBar;
    private SeekBar endBar;
    private TextView rangeV;
    private VideoView previewV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        Bitmap frame = null;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            frame = retriever.getFrameAtTime(0);
            retriever.release();
        } catch (Exception e) {
            durationMs = 0;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        previewV = new VideoView(this);
        previewV.setVideoPath(videoPath);
        // The video view draws nothing until it is moved to a time: its first frame shows till then.
        previewV.setBackground(frame == null ? null : new BitmapDrawable(getResources(), frame));
        // Zero height with weight 1 gives the preview whatever height the label, bars and button
        // leave.
        layout.addView(previewV, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        rangeV = new TextView(this);
        layout.addView(rangeV);
        startBar = new SeekBar(this);
        endBar = new SeekBar(this);
        startBar.setMax(1000);
        endBar.setMax(1000);
        // The end bar starts at the top, so the first range is the whole video.
        endBar.setProgress(1000);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The start never passes the end.
                if (startBar.getProgress() > endBar.getProgress()) {
                    // Puts the bar being dragged back onto the other one, so the start never
                    // exceeds the end. The setProgress call re-enters this method, where the check
                    // then passes.
                    seekBar.setProgress(seekBar == startBar ? endBar.getProgress() : startBar.getProgress());
                }
                // The still frame is only needed until the first seek.
                previewV.setBackground(null);
                // Either bar seeks to the start, so moving the end bar still shows the start
                // frame.
                previewV.seekTo((int) startMs());
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startBar.setOnSeekBarChangeListener(listener);
        endBar.setOnSeekBarChangeListener(listener);
        layout.addView(startBar);
        layout.addView(endBar);
        Button doneV = new Button(this);
        doneV.setText("完成");
        doneV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        layout.addView(doneV);
        setContentView(layout);
        showRange();
    }

    private long startMs() {
        // Scales progress to ms. For example, a 90,000 ms video at progress 250 gives 90,000 × 250
        // / 1000 = 22,500 ms. Multiplying first keeps the precision that dividing first would
        // lose.
        return durationMs * startBar.getProgress() / 1000;
    }

    private long endMs() {
        return durationMs * endBar.getProgress() / 1000;
    }

    private void showRange() {
        // Shows whole seconds, rounded down: 22,500 ms shows as 22s.
        rangeV.setText(startMs() / 1000 + "s - " + endMs() / 1000 + "s");
    }

    private void done() {
        // Builds a new name on each tap from the current time in ms, so an earlier result is not
        // overwritten.
        final String out = Config.VIDEO_STORAGE_DIR + "trim_" + System.currentTimeMillis() + ".mp4";
        // The range is captured on the UI thread before the task starts, so later bar moves change
        // neither the cut nor the duration reported.
        final long startMs = startMs();
        final long endMs = endMs();
        ThreadWorker.execute(new Task<Void, Void, Void>(this) {
            Exception error;

            @Override
            public void doInBackground() {
                try {
                    // Converts ms to µs for the extractor.
                    trim(videoPath, out, startMs * 1000, endMs * 1000);
                } catch (Exception e) {
                    // The error is kept for doInUI, which runs afterwards on the UI thread and
                    // must not return a result when trimming failed.
                    error = e;
                }
            }

            @Override
            public void doInUI(Void transfer, Integer what) {
                if (error != null) {
                    showToast("视频剪辑失败");
                    return;
                }
                JSONArray result = new JSONArray();
                result.add(out);
                // Reuses the incoming intent, so the caller also gets its own extras back,
                // including the source path.
                Intent intent = getIntent();
                intent.putExtra("result", result.toJSONString());
                // Whole seconds of the chosen range: 22,500 to 67,500 ms gives 45. The file itself
                // may begin earlier, at a sync frame.
                intent.putExtra("duration", String.valueOf((endMs - startMs) / 1000));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Copies the samples of every track between the two times (in µs) into a new mp4, without
     * re-encoding; the cut starts at the sync frame at or before the start, its first sample at time 0.
     */
    static void trim(String src, String dst, long startUs, long endUs) throws Exception {
        // Creates the output folder first, so the muxer can open the file in it.
        new java.io.File(dst).getParentFile().mkdirs();
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(src);
        MediaMuxer muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int trackCount = extractor.getTrackCount();
        int[] tracks = new int[trackCount];
        // Starts at 1 MiB and grows to the largest max input size that any track reports, so one
        // buffer holds every sample read.
        int bufferSize = 1024 * 1024;
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            extractor.selectTrack(i);
            // Keeps the muxer track number for each extractor track, because the loop writes each
            // sample to its own track's mapping.
            tracks[i] = muxer.addTrack(format);
            if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                // Rotation applies to the whole file; when several tracks report one, the last one
                // wins.
                muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
            }
            if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            }
        }
        ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Moves every selected track back to the sync frame at or before the start, so the cut
        // begins on a frame that decodes on its own.
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        // start must come after every addTrack and orientation call.
        muxer.start();
        long firstUs = -1;
        while (true) {
            info.size = extractor.readSampleData(buffer, 0);
            // Stops at the end of the data, where the size is negative, or at the first sample
            // from any track that lies past the end time.
            if (info.size < 0 || extractor.getSampleTime() > endUs) {
                break;
            }
            if (firstUs < 0) {
                // The first sample's time becomes the new zero: with the sync frame at 20,000,000
                // µs, a sample at 21,000,000 µs is written at 1,000,000.
                firstUs = extractor.getSampleTime();
            }
            info.offset = 0;
            // Clamped at 0, so a track whose samples begin a little before the first one read does
            // not get a negative time.
            info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - firstUs);
            info.flags = extractor.getSampleFlags();
            muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
            extractor.advance();
        }
        // stop finishes writing the file; release then frees the muxer and afterwards the
        // extractor.
        muxer.stop();
        muxer.release();
        extractor.release();
    }
}
