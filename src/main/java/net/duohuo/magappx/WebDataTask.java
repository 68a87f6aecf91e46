/*
 * Renders a server response as HTML inside a MagBizWebView. On success the JSON "data" string is
 * loaded, and otherwise the plain body. Both use the request URL, minus html_response_json=1, as
 * base and history URL. Exceptions blank the page and show the error page; network errors do the
 * same on the UI thread through ShowErrorRunnable.
 */
package net.duohuo.magappx;

import android.app.Activity;

import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.util.UrlUtils;

class WebDataTask extends Task<Result> {

    final MagBizWebView webView;
    final String finalUrl;

    WebDataTask(MagBizWebView webView,String finalUrl){
        this.webView = webView;
        this.finalUrl = finalUrl;
    }

    @Override
    public void onResult(Result r) {
        // The URL comes from the request behind this response rather than from finalUrl.
        String url = r.response.request().url().toString();
        try {
            if (r.success()) {
                webView.loadDataWithBaseURL(UrlUtils.deleteGetUrlParameter(url, "html_response_json=1"), r.jo
                        .getString("data"), "text/html", "utf-8", UrlUtils.deleteGetUrlParameter(url,
                        "html_response_json=1"));
            } else {
                webView.loadDataWithBaseURL(UrlUtils.deleteGetUrlParameter(url, "html_response_json=1"), r
                        .plain(), "text/html", "utf-8", UrlUtils.deleteGetUrlParameter(url,
                        "html_response_json=1"));
            }
        } catch (Exception e) {
            webView.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", UrlUtils.deleteGetUrlParameter(url,
                    "html_response_json=1"));
            if (webView.mWebViewEventCallback != null) {
                webView.mWebViewEventCallback.onShowErrorPage();
            }
        }
    }

    @Override
    public void onError() {
        // The cast needs the view's context to be an Activity, whose UI thread then runs
        // ShowErrorRunnable.
        super.onError();
        ((Activity)webView.getContext()).runOnUiThread(new ShowErrorRunnable(this));

    }
}
