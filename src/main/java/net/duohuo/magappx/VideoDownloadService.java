/*
 * Downloads videos whose remote URLs arrive in the video string-array extra of each start intent.
 * A URL already recorded as a VideoBean in DhDB is skipped. The others are saved under DCIM/Camera
 * in the external files directory, and a VideoBean linking the remote URL to the local path is
 * stored when the download task reports its result. onBind returns null, so the service is used
 * only by starting it.
 */
package net.duohuo.magappx;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magappx.common.util.MD5Encoder;

public class VideoDownloadService extends Service {

    DhDB db;

    @Override
    public void onCreate() {
        super.onCreate();
        db = Ioc.get(DhDB.class);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts the sticky service with nothing
        // pending; no download starts then.
        if (intent == null) {
            return Service.START_STICKY;
        }
        String pathArray[]= intent.getStringArrayExtra("video");
        downLoad(startId, pathArray);
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void downLoad(int start, String[] array) {
        for(int i = 0; i < array.length; i++) {
            // The remotePath lookup is what skips repeats, and a record exists only once a
            // download task has returned its result.
            VideoBean video = db.queryFrist(VideoBean.class, "remotePath=?", array[i]);
            if(video == null) {
                downloadVideo(array[i]);
            }
        }
    }

    private void downloadVideo(final String remotePath) {
        File dir = FileUtil.getExternalFilesDir();
        String name;
        try {
            // The file name comes from MD5Encoder applied to the URL; if that throws, the last 10
            // characters of the URL are used instead.
            name= MD5Encoder.encode(remotePath);
        } catch (Exception e) {
            name = remotePath.substring(remotePath.length() - 10 , remotePath.length());
        }
        String filePath = dir + "/DCIM/Camera"
                + "/VIDEO_" + name + ".mp4";

        File path = new File(dir + "/DCIM/Camera");
        if (!path.exists()) {
            path.mkdirs();
        }
        final File file = new File(filePath);
        // An existing file at the target path is deleted so the download starts from an empty
        // file.
        if (file.exists()) {
            file.delete();
        }
        final String videoName = filePath;
        Net net = Net.url(remotePath);
        net.showProgress(false);
        net.download(filePath, new Task() {
            @Override
            public void onResult(Object obj) {
                VideoBean video = new VideoBean();
                video.remotePath = remotePath;
                video.localPath = videoName;
                db.save(video);
            }
        });
    }

}
