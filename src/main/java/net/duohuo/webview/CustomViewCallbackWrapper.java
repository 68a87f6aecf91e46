/*
 * Passes onCustomViewHidden to the held WebView custom-view callback, so callers can end
 * full-screen content without the kernel's types.
 */
package net.duohuo.webview;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public class CustomViewCallbackWrapper {
    IX5WebChromeClient.CustomViewCallback callback;

    public CustomViewCallbackWrapper(IX5WebChromeClient.CustomViewCallback callback) {
        this.callback = callback;
    }

    public void onCustomViewHidden() {
        callback.onCustomViewHidden();
    }
}
