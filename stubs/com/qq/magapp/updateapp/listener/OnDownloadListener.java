// Replacement for the maker's updateapp library OnDownloadListener.
package com.qq.magapp.updateapp.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
