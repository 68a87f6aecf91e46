/*
 * Builds a new .mp4 path inside the app's video folder, creating the folder first.
 */
package net.duohuo.magappx.chat.util;

import java.io.File;

import net.duohuo.core.util.FileUtil;

public class MakeFilePath {
    /**
     * 录制视频的输出文件路径
     */
    public static String createFilePath(int random) {
        File dir = FileUtil.getExternalFilesDir("video");
        dir.mkdirs();
        // The name is the current millis plus a random number below random, e.g. random 1000 gives
        // a suffix from 0 to 999.
        return new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * random) + ".mp4").getAbsolutePath();
    }
}
