/*
 * Holds the WebView kernel's file chooser parameters and passes createIntent and isCaptureEnabled
 * through, so callers can build the picker intent without the kernel's types.
 */
package net.duohuo.webview;

import android.content.Intent;

import com.tencent.smtt.sdk.WebChromeClient;

public class FileChooserParamsWrapper {
    WebChromeClient.FileChooserParams params;

    public FileChooserParamsWrapper(WebChromeClient.FileChooserParams params) {
        this.params = params;
    }

    public Intent createIntent() {
        return params.createIntent();
    }

    public boolean isCaptureEnabled() {
        return params.isCaptureEnabled();
    }
}
