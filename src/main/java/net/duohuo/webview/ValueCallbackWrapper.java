package net.duohuo.webview;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * Hands a WebView value callback to code that need not know the WebView kernel.
 */
public class ValueCallbackWrapper<T> {
    ValueCallback<T> callback;

    public ValueCallbackWrapper(ValueCallback<T> callback) {
        this.callback = callback;
    }

    public void onReceiveValue(T value) {
        callback.onReceiveValue(value);
    }
}
