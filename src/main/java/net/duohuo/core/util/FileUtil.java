/*
 * Resolves the app's directories and creates each one when asked for it, through mk. App-specific
 * external storage is preferred, with internal storage used when external is unavailable. It also
 * names cached pictures and attachments after the md5 of their url, so the same url always maps to
 * the same file, and it provides extension parsing and recursive delete.
 */
package net.duohuo.core.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import net.duohuo.core.ioc.Ioc;

/**
 * 应用的文件目录，都在应用自己的（外部）存储下
 */
public class FileUtil {

    static Context context() {
        return Ioc.getApplication();
    }

    static File mk(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getExternalFilesDir() {
        // getExternalFilesDir returns null when shared storage is not available; the internal
        // files dir is used in that case.
        File dir = context().getExternalFilesDir(null);
        return mk(dir != null ? dir : context().getFilesDir());
    }

    public static File getExternalFilesDir(String type) {
        return mk(new File(getExternalFilesDir(), type));
    }

    public static File getCacheDir() {
        // Uses the same fallback, to the internal cache dir.
        File dir = context().getExternalCacheDir();
        return mk(dir != null ? dir : context().getCacheDir());
    }

    public static File getDir(String name) {
        return getExternalFilesDir(name);
    }

    public static File getDownloadDir() {
        return getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public static File getPictureDir() {
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Unlike the other getters, returns a path string; getDirVideo builds on that string.
     */
    public static String getVideoDir() {
        return getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
    }

    public static File getDirVideo(String name) {
        return mk(new File(getVideoDir(), name));
    }

    public static File getRemoteZipDir() {
        return getDir("remote_zip");
    }

    /**
     * 下载图片保存的文件，以 url 的 md5 命名
     */
    public static File getPictureFile(String url) {
        // The suffix comes from PhotoUtil.getPicSuffix and is ".gif" or ".jpg", so a url and its
        // GIF-ness together fix the file name.
        return new File(getPictureDir(), StrUtil.md5(url) + PhotoUtil.getPicSuffix(url));
    }

    /**
     * 长期保留的图片（如表情），以 url 的 md5 命名
     */
    public static File getPermanentPictureFile(String url) {
        return new File(getDir("permanent_pic"), StrUtil.md5(url) + PhotoUtil.getPicSuffix(url));
    }

    /**
     * 附件：同一 url 总是对应同一个文件
     */
    public static File getAttachFile(String name, String url, String type) {
        // The layout is attach[/type]/md5(url)/name. The url hash keeps same-named files from
        // different urls apart, and the file keeps its given name.
        File dir = getDir("attach" + (TextUtils.isEmpty(type) ? "" : "/" + type));
        return new File(mk(new File(dir, StrUtil.md5(url))), name);
    }

    /**
     * 扩展名（不含 "."），忽略 url 的参数
     */
    public static String getFileType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url.split("[?#]")[0];
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }

    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        // Children go first because File.delete fails on a non-empty directory. listFiles returns
        // null for a plain file, so a file goes straight to delete.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteDir(f);
            }
        }
        dir.delete();
    }

    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            new File(path).delete();
        }
    }
}
