/*
 * Copies the login background video from the unzipped remote config into the app's files directory
 * and gives the path it is copied to.
 */
package net.duohuo.magappx.common.util;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.model.TabConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 登录页背景视频: 从云端配置包复制到应用目录后播放
 */
public class LoginVideoHelper {

    static final String NAME = "login_bg_video.mp4";

    public static void copyVideo() {
        File src = new File(TabConfig.getUnZipPath() + "/app/src/main/res/raw/" + NAME);
        File dst = new File(getLoginbgVideoPath());
        // Skips the copy when the config is not remote, the source is missing, or the sizes
        // already match. File.length is 0 for a missing file, so a first run copies unless the
        // source is empty.
        if (!TabConfig.isRemoteConfig() || !src.exists() || dst.length() == src.length()) return;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getLoginbgVideoPath() {
        return new File(Ioc.getApplicationContext().getFilesDir(), NAME).getAbsolutePath();
    }
}
