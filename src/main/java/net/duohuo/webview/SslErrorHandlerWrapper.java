/*
 * Passes proceed and cancel to the held SSL error handler, so callers continue or stop the load
 * after a certificate error.
 */
package net.duohuo.webview;

import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class SslErrorHandlerWrapper {
    SslErrorHandler handler;

    public SslErrorHandlerWrapper(SslErrorHandler handler) {
        this.handler = handler;
    }

    public void proceed() {
        handler.proceed();
    }

    public void cancel() {
        handler.cancel();
    }
}
