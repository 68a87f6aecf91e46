/*
 * Watches the MediaStore external images table and reports new screenshots to a listener. Set the
 * callback with setListener; startListen records a start time and registers a ContentObserver, and
 * stopListen unregisters it. On each change, handle looks only at the newest image added since
 * startTime and moves startTime past it once it has been reported.
 */
package net.duohuo.magappx.common.listener;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * 监听媒体库新增的截图(文件名或路径含 screenshot), 回调其路径
 */
public class ScreenShotListenManager {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private final Context context;
    private OnScreenShotListener listener;
    private ContentObserver observer;
    private long startTime;

    private ScreenShotListenManager(Context context) {
        // Keeps the application context so that the manager does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // Stored in seconds, because MediaStore keeps DATE_ADDED in seconds.
        startTime = System.currentTimeMillis() / 1000;
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                handle();
            }
        };
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) context.getContentResolver().unregisterContentObserver(observer);
        observer = null;
    }

    private void handle() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                MediaStore.Images.Media.DATE_ADDED + ">=?", new String[]{String.valueOf(startTime)}, MediaStore.Images.Media.DATE_ADDED + " desc")) {
            // Only the first row, the newest by DATE_ADDED, is checked; older rows added in the
            // same window are not reported.
            if (c != null && c.moveToFirst()) {
                String path = c.getString(0);
                if (path != null && path.toLowerCase().contains("screenshot") && listener != null) {
                    // Moves the window past this image so that repeated change callbacks do not
                    // report it again; for example, a startTime of 100 and a screenshot added at
                    // 105 give a new startTime of 106.
                    startTime = c.getLong(1) + 1;
                    listener.onShot(path);
                }
            }
        } catch (Exception e) {
        }
    }
}
