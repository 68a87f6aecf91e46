/*
 * Passes confirm and cancel to the held JavaScript dialog result, without exposing the kernel's
 * types.
 */
package net.duohuo.webview;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class JsResultWrapper {
    JsResult result;

    public JsResultWrapper(JsResult result) {
        this.result = result;
    }

    public void confirm() {
        result.confirm();
    }

    public void cancel() {
        result.cancel();
    }
}
