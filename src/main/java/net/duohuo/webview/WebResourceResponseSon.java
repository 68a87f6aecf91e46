package net.duohuo.webview;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.InputStream;

/**
 * A local response for an intercepted WebView request.
 */
public class WebResourceResponseSon extends WebResourceResponse {

    public WebResourceResponseSon(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
