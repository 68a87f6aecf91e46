/*
 * Fetches, caches and unpacks a remote resource package, and decides whether it may be used.
 * request() asks the server for the package description, and download() parses it into
 * downloadConfig. If the matching folder is already recorded, download() stops there. Otherwise it
 * downloads the zip and unpacks it on a background thread through upZipFile(), which ends by
 * calling update() to store the unzip path and the validity window in AppPreference.
 * isRemoteValid() reads those preferences back. setLocalConfig() and setRemoteConfig() switch
 * TabConfig's source, and setLocalConfig() also clears the stored package.
 */
package net.duohuo.magappx.remote.viewmodel;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ExecutorManager;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.remote.model.DownloadConfig;

public class TabConfigViewModel extends ViewModel {

    private final String TAG = getClass().getSimpleName();
    
    /**
     * Holds the latest server description. download() replaces it, and upZipFile() gives it the
     * unzip path before update() stores it.
     */
    private DownloadConfig downloadConfig = new DownloadConfig();

    private AppPreference appPreference;
    /**
     * Copy buffer of 1 MiB, allocated again for each file entry.
     */
    private final static int BUFF_SIZE = 1048576; // 1M Byte
    private static String ZIP_SUFFIX = ".zip";

    public TabConfigViewModel() {
        appPreference = Ioc.get(AppPreference.class);
    }

    public void update() {
        LogUtil.d(TAG,"update");
        appPreference.unZipPath = downloadConfig.getUnZipPath();
        appPreference.zipStartTime = downloadConfig.getStartTime();
        appPreference.zipEndTime = downloadConfig.getEndTime();
        appPreference.commit();
    }

    public void upZipFile(File zipFile, String descDir, boolean delete) {
        LogUtil.d(TAG,"upZipFile");
        String name = zipFile.getName();
        // The output folder takes the zip's name minus its extension, so "12abc.zip" is unpacked
        // into descDir/12abc. Names built by download() always end in ".zip".
        String fileName = name.substring(0, name.lastIndexOf("."));
        File file = new File(descDir + "/" + fileName);
        if (!file.exists()) {
            file.mkdirs();
        }
        downloadConfig.setUnZipPath(file.getAbsolutePath());
        try {
            ZipFile zf = new ZipFile(zipFile);
            for (Enumeration entries = zf.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                if (entry.isDirectory()) {
                    String entryName = entry.getName();
                    // The entry name's bytes are read as ISO-8859-1 and decoded again as GB2312,
                    // so names stored in that charset come out as the right characters.
                    String mag = new String(entryName.getBytes("8859_1"), "GB2312");
                    new File(mag).mkdir();
                    continue;
                }
                String str = descDir + "/" + fileName + File.separator + entry.getName();
                str = new String(str.getBytes("8859_1"), "GB2312");
                File desFile = new File(str);
                // An entry whose canonical path falls outside the unzip folder, for example one
                // containing "../", is skipped rather than written.
                if (!isInsideDir(file, desFile)) {
                    LogUtil.d(TAG, "skip entry " + entry.getName());
                    continue;
                }
                InputStream in = zf.getInputStream(entry);
                if (!desFile.exists()) {
                    File fileParentDir = desFile.getParentFile();
                    if (!fileParentDir.exists()) {
                        fileParentDir.mkdirs();
                    }
                    desFile.createNewFile();
                }
                // An existing file is overwritten, and the copy runs until read returns 0 or -1.
                OutputStream out = new FileOutputStream(desFile);
                byte[] buffer = new byte[BUFF_SIZE];
                int realLength;
                while ((realLength = in.read(buffer)) > 0) {
                    out.write(buffer, 0, realLength);
                }
                in.close();
                out.close();
            }
            // download() passes false, so the zip stays on disk and a later download() can
            // recognise it as already fetched.
            if (delete) {
                zipFile.delete();
            }

            // This runs only when every entry was copied without an exception. On failure the
            // catch just logs, and the earlier preferences stay as they were.
            update();

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG,e.getMessage());
        }
    }
    private static boolean isInsideDir(File dir, File target) throws java.io.IOException {
        String base = dir.getCanonicalPath();
        String path = target.getCanonicalPath();
        // The trailing separator stops a sibling such as "/data/pkg2" from matching the base
        // "/data/pkg".
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    public void request() {
        LogUtil.d(TAG, "request");
        Net net = Net.url(API.Common.getLccload);
        net.param("type", TabConfig.getLocalBuildType());
        net.showProgress(false);
        net.showToast(false);
        // Only a successful result reaches download(); a failed request leaves the stored
        // preferences untouched.
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    download(result);
                }

            }
        });
    }

    private void download(Result result) {
        LogUtil.d(TAG,"download start");
        // Missing or empty data means the server offers no package. If the remote config is
        // active, the window is zeroed, so isRemoteValid() returns false from then on.
        if (result.getData() != null && result.getData().size() != 0) {
            downloadConfig = SafeJsonUtil.parseBean(result.getData(), DownloadConfig.class);
            if (downloadConfig != null) {
                if (URLUtil.isNetworkUrl(downloadConfig.getAndroidMaterial())) {
                    String ip = SafeJsonUtil.getString(result.getData(), "id");
                    try {
                        // The local file name is the id, then the MD5 of the material URL, then
                        // ".zip", so a new URL gives a new file. If hashing fails, the name is
                        // just the id plus ".zip".
                        ip = ip + MD5Encoder.encode(downloadConfig.getAndroidMaterial()) + ZIP_SUFFIX;
                    } catch (Exception e) {
                        ip = ip + ZIP_SUFFIX;
                    }
                    File localfile = new File(FileUtil.getRemoteZipDir(), ip);
                    downloadConfig.setZipPath(localfile.getAbsolutePath());
                    try {
                        if (localfile.exists()) {
                            String s = localfile.getName();
                            File file = new File(FileUtil.getRemoteZipDir().getAbsolutePath() + "/" + s.substring(0, s.lastIndexOf(".")));
                            // "Already downloaded" needs three things: the zip exists, its folder
                            // exists, and that folder is the path stored in preferences. In that
                            // case only the time window is refreshed, and only if it changed.
                            if (file.exists() && file.getAbsolutePath().equals(appPreference.unZipPath)) {
                                LogUtil.d(TAG,"have downloaded ");
                                if (appPreference.zipStartTime != downloadConfig.getStartTime() || appPreference.zipEndTime != downloadConfig.getEndTime()) {
                                    appPreference.zipStartTime = downloadConfig.getStartTime();
                                    appPreference.zipEndTime = downloadConfig.getEndTime();
                                    appPreference.commit();
                                }
                                return;
                            }
                        }
                    } catch (Exception exception) {
                    }
                    Net n = Net.url(downloadConfig.getAndroidMaterial()).showProgress(false);
                    n.download(downloadConfig.getZipPath(), new Task<File>() {
                        @Override
                        public void onResult(File file) {
                            if (file != null && file.exists()) {
                                LogUtil.d(TAG,"download end");
                                // Extraction is handed to an ExecutorManager thread instead of
                                // running inside the download callback.
                                ExecutorManager.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        upZipFile(file, FileUtil.getRemoteZipDir().getAbsolutePath(), false);
                                    }
                                });
                            }
                        }
                    });
                }

            }
        } else {
            if (TabConfig.isRemoteConfig() == true) {
                appPreference.zipStartTime = 0;
                appPreference.zipEndTime = 0;
                appPreference.commit();
            }
        }
    }

    public void setLocalConfig() {
        // TabConfig is switched to local before the background cleanup deletes the stored folder
        // and clears the preferences.
        TabConfig.setInstanceFromLocal();
        ExecutorManager.run(() -> {
            try {
                LogUtil.d(TAG,"config  delete");
                appPreference.zipStartTime = 0;
                appPreference.zipEndTime = 0;
                FileUtil.deleteDir(new File(appPreference.unZipPath));
                String s = appPreference.unZipPath.substring(0, appPreference.unZipPath.lastIndexOf("."));
                appPreference.unZipPath = null;
                appPreference.commit();
                new File(s).delete();
            } catch (Exception e) {
            }

        });

    }

    /** 判断文件夹是否过期
     */
    public boolean isRemoteValid() {

        if (appPreference != null && !TextUtils.isEmpty(appPreference.unZipPath)) {
            // The current time in seconds is checked against the stored window, with both bounds
            // exclusive. With start 100 and end 200, only 101 to 199 pass. config.json must also
            // exist in the package's assets.
            long s = System.currentTimeMillis() / 1000;
            if (s < appPreference.zipEndTime && s > appPreference.zipStartTime) {
                File file = new File(appPreference.unZipPath, "/app/src/main/assets/config.json");
                if (file.exists()) {
                    return true;
                }
            }
        }
        return false;

    }

    public void setRemoteConfig() {
        TabConfig.setInstanceFromRemote();
    }

}
