package net.duohuo.magappx.video.util;

import android.content.Context;

import java.io.File;

/**
 * Video helpers.
 */
public class Utils {

    /**
     * The folder of the video cache proxy, created when missing.
     */
    public static File getVideoCacheDir(Context context) {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "video-cache");
        dir.mkdirs();
        return dir;
    }
}
