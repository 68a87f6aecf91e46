/*
 * Shows a single image from the "url" extra and closes it after SHOW_TIME milliseconds or on a
 * tap. A main-thread Runnable redraws the countdown every 100 ms from the elapsed wall-clock time.
 * finish() stops the ticks and runs the static destroy callback once. It then clears the callback,
 * so whoever sets it must set it again before each launch.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.FlashPicCountDownView;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 闪图查看:倒计时结束或点击后销毁
 */
public class FlashPicAcitivity extends MagBaseActivity {
    /**
     * Display time in milliseconds. Elapsed time divided by this gives progress; 2500 ms elapsed
     * gives 0.25.
     */
    static final int SHOW_TIME = 10000;
    /**
     * Static and single-slot: only the last callback set before finish() runs, and finish() clears
     * it afterwards.
     */
    public static FlashPicDestoryCallback flashPicDestoryCallback;
    /**
     * Bound to the main looper, so tick can touch countDownV directly.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    long start;
    FlashPicCountDownView countDownV;

    public interface FlashPicDestoryCallback {
        void callback();
    }

    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Measured from start rather than by counting ticks, so late ticks don't stretch the
            // 10-second display.
            float progress = (System.currentTimeMillis() - start) / (float) SHOW_TIME;
            // Clamped for the view. At 10050 ms progress is 1.005, so the view shows 1 and the
            // screen finishes.
            countDownV.setProgress(Math.min(progress, 1));
            if (progress >= 1) {
                finish();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_pic);
        FrescoImageView picV = findViewById(R.id.pic);
        String url = getIntent().getStringExtra("url");
        picV.loadView(url != null && url.startsWith("/") ? "file://" + url : url, R.color.black);
        picV.setOnClickListener(v -> finish());
        countDownV = findViewById(R.id.count_down);
        // start must be set before the first tick is posted, or progress would be computed against
        // zero.
        start = System.currentTimeMillis();
        handler.post(tick);
    }

    @Override
    public void finish() {
        // Removes a pending tick, so a tap followed by a late tick can't call finish() again.
        handler.removeCallbacks(tick);
        if (flashPicDestoryCallback != null) {
            flashPicDestoryCallback.callback();
            flashPicDestoryCallback = null;
        }
        super.finish();
    }
}
