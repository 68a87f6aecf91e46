// Replacement for the maker's updateapp library UpdateDownloadManager: downloads the apk with okhttp
// (its url through the app's Net url hook) on a worker thread, reports progress to the configured
// listener, then opens the installer.
package com.qq.magapp.updateapp.manager;

import android.content.Context;

import com.qq.magapp.updateapp.config.UpdateConfiguration;
import com.qq.magapp.updateapp.listener.OnDownloadListener;
import com.qq.magapp.updateapp.util.ApkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.duohuo.core.net.Net;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateDownloadManager {
    private static final UpdateDownloadManager instance = new UpdateDownloadManager();
    private String apkName, apkUrl, downloadPath, authorities;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    public static UpdateDownloadManager getInstance() {
        return instance;
    }

    public UpdateDownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public UpdateDownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateDownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public UpdateDownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public UpdateDownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public UpdateDownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download(Context context) {
        final Context app = context.getApplicationContext();
        final UpdateConfiguration config = configuration;
        final File apk = new File(downloadPath, apkName);
        // the apk's url goes through the app's url hook, as the app's own requests do
        final String url = Net.urlChange == null ? apkUrl : Net.urlChange.onChange(apkUrl), auth = authorities;
        new Thread(new Runnable() {
            @Override
            public void run() {
                OnDownloadListener l = config.onDownloadListener;
                if (l != null) l.start();
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    apk.getParentFile().mkdirs();
                    int max = (int) response.body().contentLength();
                    int progress = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(apk)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            progress += n;
                            if (l != null) l.downloading(max, progress);
                        }
                    }
                } catch (Exception e) {
                    if (l != null) l.error(e);
                    return;
                }
                if (l != null) l.done(apk);
                if (config.jumpInstallPage) ApkUtil.installApk(app, auth, apk);
            }
        }).start();
    }
}
