// Replacement for the maker's updateapp library UpdateConfiguration.
package com.qq.magapp.updateapp.config;

import com.qq.magapp.updateapp.listener.OnDownloadListener;

public class UpdateConfiguration {
    public OnDownloadListener onDownloadListener;
    public boolean jumpInstallPage;

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        onDownloadListener = listener;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean show) {
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jump) {
        jumpInstallPage = jump;
        return this;
    }
}
